/*
 * Assembles the fee-confirmation screen's object graph. A Builder takes a ConfirmFeeModule and an
 * AppComponent, build() rejects a Builder missing either one, and initialize() turns them into
 * providers. The view provider comes from the module, while AMapManager, CarpoolRepository,
 * OrderRepository and ConfigRepository are each read through an AppComponent getter on every
 * get(). These five feed ConfirmFeePresenter_Factory, which in turn feeds the
 * ConfirmFeeActivity_MembersInjector that inject() calls, so each inject() builds a new presenter.
 */
package com.syrelio.driver.module.fee.confirm;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.carpool.CarpoolRepository;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.order.OrderRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerConfirmFeeComponent implements ConfirmFeeComponent {
  private Provider<ConfirmFeeContract.View> confirmationBillContractView;

  private Provider<AMapManager> aMapManager;

  private Provider<CarpoolRepository> carpoolRepository;

  private Provider<OrderRepository> orderRepository;

  private Provider<ConfigRepository> configRepository;

  /**
   * Holds no instance, so each get() constructs another ConfirmFeePresenter.
   */
  private Provider<ConfirmFeePresenter> confirmationBillPresenter;

  private MembersInjector<ConfirmFeeActivity> confirmationBillActivityMembersInjector;

  private DaggerConfirmFeeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: the presenter factory captures the five provider fields as they are at
   * this point, and the members injector needs the presenter provider. For example, moving the
   * presenter assignment above the aMapManager line would capture a null provider, and the first
   * inject() would fail.
   */
  private void initialize(final Builder builder) {

    this.confirmationBillContractView =
        ConfirmFeeModule_ProvideConfirmationBillContractView$swift_driver_LaoBingHWReleaseFactory.create(
            builder.confirmFeeModule);

    this.aMapManager =
        new Factory<AMapManager>() {
          // The AppComponent reference is copied from the Builder when initialize() runs, so the
          // Builder can be reused afterwards without changing this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AMapManager get() {
            return Preconditions.checkNotNull(
                appComponent.getAMapManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.carpoolRepository =
        new Factory<CarpoolRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CarpoolRepository get() {
            // Each call goes back to AppComponent; whether it returns the same repository every
            // time is up to AppComponent.
            return Preconditions.checkNotNull(
                appComponent.getCarpoolRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.orderRepository =
        new Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            // A null from the AppComponent getter throws a NullPointerException with this message
            // instead of reaching the presenter.
            return Preconditions.checkNotNull(
                appComponent.getOrderRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.configRepository =
        new Factory<ConfigRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ConfigRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getConfigRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // noOp() leaves each new presenter untouched after construction, and the providers are passed
    // in the order ConfirmFeePresenter_Factory.create expects.
    this.confirmationBillPresenter =
        ConfirmFeePresenter_Factory.create(
            MembersInjectors.noOp(),
            confirmationBillContractView,
            aMapManager,
            carpoolRepository,
            orderRepository,
            configRepository);

    this.confirmationBillActivityMembersInjector =
        ConfirmFeeActivity_MembersInjector.create(confirmationBillPresenter);
  }

  @Override
  public void inject(ConfirmFeeActivity activity) {
    // Throws a NullPointerException for a null activity; otherwise it sets the activity's
    // mPresenter.
    confirmationBillActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ConfirmFeeModule confirmFeeModule;

    private AppComponent appComponent;

    private Builder() {}

    public ConfirmFeeComponent build() {
      // The checks run in this order, so a Builder missing both inputs reports ConfirmFeeModule
      // first.
      if (confirmFeeModule == null) {
        throw new IllegalStateException(ConfirmFeeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerConfirmFeeComponent(this);
    }

    public Builder confirmFeeModule(ConfirmFeeModule confirmFeeModule) {
      // Null is rejected here, so the checks in build() only catch setters that were never called.
      this.confirmFeeModule = Preconditions.checkNotNull(confirmFeeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
