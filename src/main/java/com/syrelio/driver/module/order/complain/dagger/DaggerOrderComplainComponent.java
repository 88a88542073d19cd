/*
 * Wires the order complaint screen's object graph: the builder requires an OrderComplainModule and
 * an AppComponent, and initialize turns them into providers. The view comes from the module, both
 * repositories come from the parent AppComponent, and the presenter provider is built from those
 * three. The private constructor runs initialize once, so every provider field is set before
 * inject hands the presenter provider's output to the activity.
 */
package com.syrelio.driver.module.order.complain.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.order.complain.OrderComplainActivity;
import com.syrelio.driver.module.order.complain.OrderComplainActivity_MembersInjector;
import com.syrelio.driver.module.order.complain.OrderComplainContract;
import com.syrelio.driver.module.order.complain.OrderComplainPresenter;
import com.syrelio.driver.module.order.complain.OrderComplainPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderComplainComponent implements OrderComplainComponent {
  private Provider<OrderComplainContract.View> viewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<OrderComplainPresenter> orderComplainPresenterProvider;

  private MembersInjector<OrderComplainActivity> orderComplainActivityMembersInjector;

  private DaggerOrderComplainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each get on this provider calls module.provideView again and rejects a null result, so the
    // module must be able to supply the view for as long as the component is used.
    this.viewProvider = OrderComplainModule_ProvideViewFactory.create(builder.module);

    // The anonymous factory copies the AppComponent into its own field once; each get then asks
    // the parent for the repository and throws NullPointerException with the given message if it
    // returns null.
    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getOrderRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Order matters: the view and both repository providers must already be assigned above, since
    // they are the presenter's inputs here. The no-op members injector adds no field injection to
    // the presenter.
    this.orderComplainPresenterProvider =
        OrderComplainPresenter_Factory.create(
            MembersInjectors.<OrderComplainPresenter>noOp(),
            viewProvider,
            orderRepositoryProvider,
            userRepositoryProvider);

    // Built last because it needs the finished presenter provider.
    this.orderComplainActivityMembersInjector =
        OrderComplainActivity_MembersInjector.create(orderComplainPresenterProvider);
  }

  @Override
  public void inject(OrderComplainActivity activity) {
    orderComplainActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private OrderComplainModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters already reject null, so these checks only catch a setter that was never called;
     * either gap stops the build with IllegalStateException naming the missing type.
     */
    public OrderComplainComponent build() {
      if (module == null) {
        throw new IllegalStateException(OrderComplainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderComplainComponent(this);
    }

    public Builder module(OrderComplainModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
