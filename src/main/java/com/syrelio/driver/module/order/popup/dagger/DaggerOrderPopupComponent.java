/*
 * Builds the object graph that gives an OrderPopupFragment its OrderPopupPresenter. Builder
 * collects an OrderPopupModule and an AppComponent, build rejects a missing one, and the
 * constructor wires all providers once in initialize. The view comes from the module, and the
 * order, user and carpool repositories and the AMapManager come from the AppComponent. All five
 * feed the presenter factory, whose provider backs the fragment's members injector. inject only
 * runs that injector, and nothing in this class caches the presenter, so each call asks the
 * presenter provider again.
 */
package com.syrelio.driver.module.order.popup.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.carpool.CarpoolRepository;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.order.popup.OrderPopupContract;
import com.syrelio.driver.module.order.popup.OrderPopupFragment;
import com.syrelio.driver.module.order.popup.OrderPopupFragment_MembersInjector;
import com.syrelio.driver.module.order.popup.OrderPopupPresenter;
import com.syrelio.driver.module.order.popup.OrderPopupPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderPopupComponent implements OrderPopupComponent {
  private Provider<OrderPopupContract.View> viewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<CarpoolRepository> carpoolRepositoryProvider;

  private Provider<AMapManager> aMapManagerProvider;

  private Provider<OrderPopupPresenter> orderPopupPresenterProvider;

  private MembersInjector<OrderPopupFragment> fragmentMembersInjector;

  private DaggerOrderPopupComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider field must be assigned before it is passed on. The view and
   * repository providers come first, then the presenter factory, then the fragment injector;
   * reordering would hand null providers downstream.
   */
  private void initialize(final Builder builder) {

    this.viewProvider =
        OrderPopupModule_ProvideOrderPopupContractViewFactory.create(builder.orderPopupModule);

    // Each anonymous Factory captures builder.appComponent when it is created and defers the
    // lookup to get(), so the AppComponent is queried on each request. A null result fails there
    // with a NullPointerException carrying the message instead of reaching the presenter.
    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.carpoolRepositoryProvider =
        new Factory<CarpoolRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CarpoolRepository get() {
            return Preconditions.checkNotNull(appComponent.getCarpoolRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.aMapManagerProvider =
        new Factory<AMapManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AMapManager get() {
            return Preconditions.checkNotNull(appComponent.getAMapManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // MembersInjectors.noOp() means this graph does no field injection on the presenter after it
    // is built; its dependencies arrive only through the five providers listed.
    this.orderPopupPresenterProvider =
        OrderPopupPresenter_Factory.create(
            MembersInjectors.noOp(),
            viewProvider,
            orderRepositoryProvider,
            userRepositoryProvider,
            carpoolRepositoryProvider,
            aMapManagerProvider);

    this.fragmentMembersInjector =
        OrderPopupFragment_MembersInjector.create(orderPopupPresenterProvider);
  }

  /**
   * Fills the fragment's injected fields from the presenter provider wired in initialize; call it
   * once the fragment exists and before it uses its presenter.
   */
  @Override
  public void inject(OrderPopupFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The setters reject null at once through checkNotNull, while build rejects an unset value with
   * IllegalStateException naming the absent type, so a component exists only when both values were
   * given.
   */
  public static final class Builder {
    private OrderPopupModule orderPopupModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OrderPopupComponent build() {
      // The module is checked first, so when both values are missing the message names
      // OrderPopupModule.
      if (orderPopupModule == null) {
        throw new IllegalStateException(
            OrderPopupModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderPopupComponent(this);
    }

    public Builder orderPopupModule(OrderPopupModule orderPopupModule) {
      this.orderPopupModule = Preconditions.checkNotNull(orderPopupModule);
      return this;
    }
  }
}
