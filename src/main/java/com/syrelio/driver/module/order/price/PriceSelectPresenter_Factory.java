/*
 * Creates a new payment-choice presenter on each get call from five providers: the view, the order
 * and user repositories, the map manager and the config repository. It then runs the members
 * injector on the result. Nothing is cached here, so each call yields a distinct presenter. create
 * is a static shorthand for the constructor, taking the same six arguments in the same order.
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

public final class PriceSelectPresenter_Factory implements Factory<PriceSelectPresenter> {
  /**
   * Applied after construction, so any field injection sees a fully built presenter.
   */
  private final MembersInjector<PriceSelectPresenter> membersInjector;

  private final Provider<PriceSelectContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AMapManager> amapManagerProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public PriceSelectPresenter_Factory(
      MembersInjector<PriceSelectPresenter> membersInjector,
      Provider<PriceSelectContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> amapManagerProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.amapManagerProvider = amapManagerProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public PriceSelectPresenter get() {
    // Each call asks every provider again; the argument order must match the presenter's
    // constructor, which takes view, order, user, map manager and config.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PriceSelectPresenter(
            viewProvider.get(),
            orderRepositoryProvider.get(),
            userRepositoryProvider.get(),
            amapManagerProvider.get(),
            configRepositoryProvider.get()));
  }

  /**
   * Takes its arguments in the constructor's order and simply forwards them.
   */
  public static Factory<PriceSelectPresenter> create(
      MembersInjector<PriceSelectPresenter> membersInjector,
      Provider<PriceSelectContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> amapManagerProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new PriceSelectPresenter_Factory(
        membersInjector,
        viewProvider,
        orderRepositoryProvider,
        userRepositoryProvider,
        amapManagerProvider,
        configRepositoryProvider);
  }
}
