/*
 * Creates ConfirmFeePresenter objects on demand from five providers, passing each one through a
 * members injector before returning it. Each get() asks every provider once, in the order view,
 * AMapManager, CarpoolRepository, OrderRepository, ConfigRepository, and builds a new presenter
 * from the results. No instance is kept between calls. DaggerConfirmFeeComponent builds this
 * factory through create() and hands it to ConfirmFeeActivity_MembersInjector.
 */
package com.syrelio.driver.module.fee.confirm;

import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.carpool.CarpoolRepository;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.order.OrderRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ConfirmFeePresenter_Factory implements Factory<ConfirmFeePresenter> {
  /**
   * Applied after the constructor returns. The component wiring supplies MembersInjectors.noOp(),
   * so there the presenter's fields stay as the constructor set them.
   */
  private final MembersInjector<ConfirmFeePresenter> confirmationBillPresenterMembersInjector;

  private final Provider<ConfirmFeeContract.View> viewProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  private final Provider<CarpoolRepository> carpoolRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public ConfirmFeePresenter_Factory(
      MembersInjector<ConfirmFeePresenter> confirmationBillPresenterMembersInjector,
      Provider<ConfirmFeeContract.View> viewProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<CarpoolRepository> carpoolRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.confirmationBillPresenterMembersInjector = confirmationBillPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.aMapManagerProvider = aMapManagerProvider;
    this.carpoolRepositoryProvider = carpoolRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public ConfirmFeePresenter get() {
    // The argument positions must line up with the ConfirmFeePresenter constructor. Providers are
    // evaluated left to right, so if the CarpoolRepository provider throws, the order and config
    // providers are never asked and no presenter is created.
    return MembersInjectors.injectMembers(
        confirmationBillPresenterMembersInjector,
        new ConfirmFeePresenter(
            viewProvider.get(),
            aMapManagerProvider.get(),
            carpoolRepositoryProvider.get(),
            orderRepositoryProvider.get(),
            configRepositoryProvider.get()));
  }

  /**
   * Static creator. Callers must pass the providers in exactly this order, and each must be
   * non-null, because nothing here checks them.
   */
  public static Factory<ConfirmFeePresenter> create(
      MembersInjector<ConfirmFeePresenter> confirmationBillPresenterMembersInjector,
      Provider<ConfirmFeeContract.View> viewProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<CarpoolRepository> carpoolRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new ConfirmFeePresenter_Factory(
        confirmationBillPresenterMembersInjector,
        viewProvider,
        aMapManagerProvider,
        carpoolRepositoryProvider,
        orderRepositoryProvider,
        configRepositoryProvider);
  }
}
