/*
 * Wires a PriceInputActivity to its presenter using two sources. A PriceInputModule supplies the
 * view, and an AppComponent supplies the order and user repositories. The Builder validates both,
 * and the constructor runs initialize once to chain module and AppComponent providers into the
 * presenter factory and then into the activity members injector. inject hands an activity to that
 * injector.
 */
package com.syrelio.driver.module.order.price.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.order.price.PriceInputActivity;
import com.syrelio.driver.module.order.price.PriceInputActivity_MembersInjector;
import com.syrelio.driver.module.order.price.PriceInputContract;
import com.syrelio.driver.module.order.price.PriceInputPresenter;
import com.syrelio.driver.module.order.price.PriceInputPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPriceInputComponent implements PriceInputComponent {
  /**
   * Created from the presenter provider, so its assignment must stay after
   * priceInputPresenterProvider in initialize.
   */
  private MembersInjector<PriceInputActivity> priceInputActivityMembersInjector;

  private Provider<PriceInputContract.View> viewProvider;

  private Provider<OrderRepository> getOrderRepositoryProvider;

  private Provider<UserRepository> getUserRepositoryProvider;

  private Provider<PriceInputPresenter> priceInputPresenterProvider;

  private DaggerPriceInputComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Defers the module's provideView call until get(); a null view then fails with
    // NullPointerException rather than being injected.
    this.viewProvider = PriceInputModule_ProvideViewFactory.create(builder.priceInputModule);

    this.getOrderRepositoryProvider =
        new Factory<OrderRepository>() {
          // Captured once from the builder, so replacing the builder's AppComponent after build
          // has no effect on this provider.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getUserRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Positional arguments: view, order repository, then user repository, matching the presenter
    // factory's parameters. This must run after those three providers are assigned, or the factory
    // would receive nulls. noOp() injects nothing into the presenter beyond its constructor
    // arguments.
    this.priceInputPresenterProvider =
        PriceInputPresenter_Factory.create(
            MembersInjectors.noOp(),
            viewProvider,
            getOrderRepositoryProvider,
            getUserRepositoryProvider);

    this.priceInputActivityMembersInjector =
        PriceInputActivity_MembersInjector.create(priceInputPresenterProvider);
  }

  /**
   * Delegates entirely to the members injector set up in initialize.
   */
  @Override
  public void inject(PriceInputActivity activity) {
    priceInputActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PriceInputModule priceInputModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException for whichever required part is unset, checking the module
     * first, so the constructor always sees both.
     */
    public PriceInputComponent build() {
      if (priceInputModule == null) {
        throw new IllegalStateException(PriceInputModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPriceInputComponent(this);
    }

    public Builder priceInputModule(PriceInputModule priceInputModule) {
      this.priceInputModule = Preconditions.checkNotNull(priceInputModule);
      return this;
    }

    /**
     * Null is rejected here by checkNotNull, so it cannot slip past build's unset check.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
