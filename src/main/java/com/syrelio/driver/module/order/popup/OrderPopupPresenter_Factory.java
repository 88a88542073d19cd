/*
 * Supplies a new OrderPopupPresenter on each get call. It pulls each constructor dependency from
 * its own Provider at that moment, builds the presenter, then hands it to the members injector
 * before returning it. The static create method only wraps the constructor, so the providers are
 * stored and not resolved until get runs.
 */
package com.syrelio.driver.module.order.popup;

import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.carpool.CarpoolRepository;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderPopupPresenter_Factory implements Factory<OrderPopupPresenter> {
  /**
   * Applied to the presenter after its constructor has run, so whatever it injects is available
   * only once get returns, not inside the constructor.
   */
  private final MembersInjector<OrderPopupPresenter> orderPopupPresenterMembersInjector;

  private final Provider<OrderPopupContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CarpoolRepository> carpoolRepositoryProvider;

  private final Provider<AMapManager> mapManagerProvider;

  public OrderPopupPresenter_Factory(
      MembersInjector<OrderPopupPresenter> orderPopupPresenterMembersInjector,
      Provider<OrderPopupContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CarpoolRepository> carpoolRepositoryProvider,
      Provider<AMapManager> mapManagerProvider) {
    this.orderPopupPresenterMembersInjector = orderPopupPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.carpoolRepositoryProvider = carpoolRepositoryProvider;
    this.mapManagerProvider = mapManagerProvider;
  }

  @Override
  public OrderPopupPresenter get() {
    // The providers are called again on every get, so whether the repositories and map manager are
    // shared between presenters depends on their bindings; this factory caches nothing.
    return MembersInjectors.injectMembers(
        orderPopupPresenterMembersInjector,
        new OrderPopupPresenter(
            viewProvider.get(),
            orderRepositoryProvider.get(),
            userRepositoryProvider.get(),
            carpoolRepositoryProvider.get(),
            mapManagerProvider.get()));
  }

  public static Factory<OrderPopupPresenter> create(
      MembersInjector<OrderPopupPresenter> orderPopupPresenterMembersInjector,
      Provider<OrderPopupContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CarpoolRepository> carpoolRepositoryProvider,
      Provider<AMapManager> mapManagerProvider) {
    return new OrderPopupPresenter_Factory(
        orderPopupPresenterMembersInjector,
        viewProvider,
        orderRepositoryProvider,
        userRepositoryProvider,
        carpoolRepositoryProvider,
        mapManagerProvider);
  }
}
