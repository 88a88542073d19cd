/*
 * Builds an OrderOngoingPresenter from five constructor dependencies and then passes it to a
 * members injector for field injection. A component keeps one instance of this factory and calls
 * get() whenever a presenter is needed. Each call therefore reads a fresh value from every
 * provider and returns a new presenter. Construction always comes first and field injection
 * second.
 */
package com.syrelio.driver.module.order.ongoing;

import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderOngoingPresenter_Factory implements Factory<OrderOngoingPresenter> {
  /**
   * Runs only after the constructor has returned, so any field it sets, such as sp, is still unset
   * while the OrderOngoingPresenter constructor runs.
   */
  private final MembersInjector<OrderOngoingPresenter> membersInjector;

  private final Provider<OrderOngoingContract.View> viewProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public OrderOngoingPresenter_Factory(
      MembersInjector<OrderOngoingPresenter> membersInjector,
      Provider<OrderOngoingContract.View> viewProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.aMapManagerProvider = aMapManagerProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public OrderOngoingPresenter get() {
    // MembersInjectors.injectMembers returns the same instance it was given, after the injector
    // has filled its fields. The constructor arguments are pulled from the providers in the order
    // the presenter constructor declares them.
    return MembersInjectors.injectMembers(
        membersInjector,
        new OrderOngoingPresenter(
            viewProvider.get(),
            aMapManagerProvider.get(),
            orderRepositoryProvider.get(),
            userRepositoryProvider.get(),
            configRepositoryProvider.get()));
  }

  /**
   * Static entry point used by the component. It only stores the providers, and none of them is
   * called until get().
   */
  public static Factory<OrderOngoingPresenter> create(
      MembersInjector<OrderOngoingPresenter> membersInjector,
      Provider<OrderOngoingContract.View> viewProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new OrderOngoingPresenter_Factory(
        membersInjector,
        viewProvider,
        aMapManagerProvider,
        orderRepositoryProvider,
        userRepositoryProvider,
        configRepositoryProvider);
  }
}
