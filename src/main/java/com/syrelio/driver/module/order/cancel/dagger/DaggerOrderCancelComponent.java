/*
 * Builds the object graph that gives OrderCancelActivity its presenter. A Builder takes an
 * OrderCancelModule for the view and an AppComponent for the shared repositories and map manager.
 * build() hands both to initialize(), which chains providers: the presenter factory pulls the
 * view, user repository, order repository and map manager, and the activity injector pulls the
 * presenter. inject() then writes into the activity through that injector.
 */
package com.syrelio.driver.module.order.cancel.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.order.cancel.OrderCancelActivity;
import com.syrelio.driver.module.order.cancel.OrderCancelActivity_MembersInjector;
import com.syrelio.driver.module.order.cancel.OrderCancelContract;
import com.syrelio.driver.module.order.cancel.OrderCancelPresenter;
import com.syrelio.driver.module.order.cancel.OrderCancelPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderCancelComponent implements OrderCancelComponent {
  /**
   * Asks the AppComponent for the user repository on each get() rather than holding one instance
   * itself.
   */
  private Provider<UserRepository> aSUserRepositoryProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<AMapManager> aMapManagerProvider;

  private Provider<OrderCancelContract.View> provideViewProvider;

  private Provider<OrderCancelPresenter> orderCancelPresenterProvider;

  private MembersInjector<OrderCancelActivity> orderCancelActivityMembersInjector;

  private DaggerOrderCancelComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider must be assigned before a later factory captures it.
   * create() receives the field's value at that moment, so a field that was still null would be
   * captured as null.
   */
  private void initialize(final Builder builder) {

    this.provideViewProvider =
        OrderCancelModule_ProvideViewFactory.create(builder.orderCancelModule);
    // Each of the three AppComponent-backed factories copies the component reference once and asks
    // it again on every get(). A null answer becomes a NullPointerException carrying the message
    // below.
    this.aSUserRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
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
    this.aMapManagerProvider =
        new Factory<AMapManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AMapManager get() {
            return Preconditions.checkNotNull(
                appComponent.getAMapManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // MembersInjectors.noOp() gives the presenter no field injection after construction, so only
    // its constructor arguments are supplied.
    this.orderCancelPresenterProvider =
        OrderCancelPresenter_Factory.create(
            MembersInjectors.noOp(),
            provideViewProvider,
            aSUserRepositoryProvider,
            orderRepositoryProvider,
            aMapManagerProvider);
    this.orderCancelActivityMembersInjector =
        OrderCancelActivity_MembersInjector.create(orderCancelPresenterProvider);
  }

  @Override
  public void inject(OrderCancelActivity activity) {
    // Delegates to the injector built in initialize(), which fetches the presenter through
    // orderCancelPresenterProvider.
    orderCancelActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private OrderCancelModule orderCancelModule;

    private AppComponent appComponent;

    private Builder() {}

    public OrderCancelComponent build() {
      // Both dependencies are required. The module is checked first, so when neither is set the
      // message names OrderCancelModule.
      if (orderCancelModule == null) {
        throw new IllegalStateException(OrderCancelModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderCancelComponent(this);
    }

    public Builder orderCancelModule(OrderCancelModule orderCancelModule) {
      // Null is rejected here at once, so build() fails only for a setter that was never called.
      this.orderCancelModule = Preconditions.checkNotNull(orderCancelModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
