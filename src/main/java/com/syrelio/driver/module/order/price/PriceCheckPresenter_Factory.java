/*
 * Builds a PriceCheckPresenter on each get call through the Dagger Factory interface. It pulls one
 * instance from each of the five providers, passes them to the @Inject constructor in parameter
 * order, then lets the members injector apply any member injection to the new object. The static
 * create method is a shortcut for the constructor. Whether repeated get calls share dependencies
 * depends on how each Provider is scoped.
 */
package com.syrelio.driver.module.order.price;

import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PriceCheckPresenter_Factory implements Factory<PriceCheckPresenter> {
  /**
   * Runs after the constructor, so any injected members are set on a fully built presenter.
   */
  private final MembersInjector<PriceCheckPresenter> membersInjector;

  private final Provider<PriceCheckContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  public PriceCheckPresenter_Factory(
      MembersInjector<PriceCheckPresenter> membersInjector,
      Provider<PriceCheckContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.aMapManagerProvider = aMapManagerProvider;
  }

  @Override
  public PriceCheckPresenter get() {
    // Provider order must match the constructor's parameters: view, order repository, user
    // repository, config repository, map manager.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PriceCheckPresenter(
            viewProvider.get(),
            orderRepositoryProvider.get(),
            userRepositoryProvider.get(),
            configRepositoryProvider.get(),
            aMapManagerProvider.get()));
  }

  /**
   * Only wraps the constructor, so callers can obtain the factory through its Factory type.
   */
  public static Factory<PriceCheckPresenter> create(
      MembersInjector<PriceCheckPresenter> membersInjector,
      Provider<PriceCheckContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    return new PriceCheckPresenter_Factory(
        membersInjector,
        viewProvider,
        orderRepositoryProvider,
        userRepositoryProvider,
        configRepositoryProvider,
        aMapManagerProvider);
  }
}
