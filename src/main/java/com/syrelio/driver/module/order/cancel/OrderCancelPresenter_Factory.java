/*
 * Creates an OrderCancelPresenter for Dagger. get pulls the view, the user repository, the order
 * repository and the map manager from their providers, calls the constructor in that parameter
 * order, and runs the members injector on the new presenter before returning it. Each get call
 * asks every provider again, so whether the presenter's dependencies are shared between instances
 * depends on how those providers are scoped.
 */
package com.syrelio.driver.module.order.cancel;

import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderCancelPresenter_Factory implements Factory<OrderCancelPresenter> {
  private final MembersInjector<OrderCancelPresenter> membersInjector;

  private final Provider<OrderCancelContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AMapManager> mapManagerProvider;

  public OrderCancelPresenter_Factory(
      MembersInjector<OrderCancelPresenter> membersInjector,
      Provider<OrderCancelContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AMapManager> mapManagerProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.mapManagerProvider = mapManagerProvider;
  }

  @Override
  public OrderCancelPresenter get() {
    // Runs member injection on the freshly constructed presenter and returns it, so any field or
    // method injection happens after the constructor arguments are set.
    return MembersInjectors.injectMembers(
        membersInjector,
        new OrderCancelPresenter(
            viewProvider.get(),
            userRepositoryProvider.get(),
            orderRepositoryProvider.get(),
            mapManagerProvider.get()));
  }

  /**
   * Static entry the component uses to build this factory; it forwards all five arguments
   * unchanged to the constructor.
   */
  public static Factory<OrderCancelPresenter> create(
      MembersInjector<OrderCancelPresenter> membersInjector,
      Provider<OrderCancelContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AMapManager> mapManagerProvider) {
    return new OrderCancelPresenter_Factory(
        membersInjector, viewProvider, userRepositoryProvider, orderRepositoryProvider, mapManagerProvider);
  }
}
