/*
 * Supplies HomePresenter instances for injection. It holds one provider per constructor argument
 * plus a members injector. Each get call reads a current value from every provider, builds a new
 * presenter through the constructor, and then passes it to MembersInjectors.injectMembers so that
 * any member injection runs afterwards. The static create method only wraps the six arguments in a
 * factory, and nothing is resolved until get is called.
 */
package com.syrelio.driver.module.main.home;

import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  /**
   * Applied to each new presenter only after its constructor has finished.
   */
  private final MembersInjector<HomePresenter> membersInjector;

  private final Provider<HomeContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> membersInjector,
      Provider<HomeContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.aMapManagerProvider = aMapManagerProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public HomePresenter get() {
    // The provider order must match the constructor's parameter order: view, order repository,
    // user repository, map manager, config repository.
    return MembersInjectors.injectMembers(
        membersInjector,
        new HomePresenter(
            viewProvider.get(),
            orderRepositoryProvider.get(),
            userRepositoryProvider.get(),
            aMapManagerProvider.get(),
            configRepositoryProvider.get()));
  }

  /**
   * Equivalent to calling the constructor directly, with the arguments in the same order.
   */
  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> membersInjector,
      Provider<HomeContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new HomePresenter_Factory(
        membersInjector,
        viewProvider,
        orderRepositoryProvider,
        userRepositoryProvider,
        aMapManagerProvider,
        configRepositoryProvider);
  }
}
