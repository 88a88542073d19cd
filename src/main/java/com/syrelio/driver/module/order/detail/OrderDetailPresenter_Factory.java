/*
 * Builds OrderDetailPresenter objects for dependency injection. Each get() pulls one value from
 * every provider and passes them to the presenter's constructor in a fixed order. It then hands
 * the new object to the members injector, so field injection always runs after construction. The
 * view, repositories, map manager and config all come from providers held by this factory, and the
 * members injector is kept as given.
 */
package com.syrelio.driver.module.order.detail;

import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.duty.DutyRepository;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderDetailPresenter_Factory implements Factory<OrderDetailPresenter> {
  /**
   * Fills the presenter's injected fields after construction, so none of those fields is set yet
   * while the presenter's constructor runs.
   */
  private final MembersInjector<OrderDetailPresenter> membersInjector;

  private final Provider<OrderDetailContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  private final Provider<DutyRepository> dutyRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public OrderDetailPresenter_Factory(
      MembersInjector<OrderDetailPresenter> membersInjector,
      Provider<OrderDetailContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<DutyRepository> dutyRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.aMapManagerProvider = aMapManagerProvider;
    this.dutyRepositoryProvider = dutyRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public OrderDetailPresenter get() {
    // Each call builds a new presenter and asks every provider again, so whether dependencies are
    // shared is up to the providers, not this factory. The argument order must match the
    // constructor's parameter order. injectMembers returns the same instance once its fields are
    // set.
    return MembersInjectors.injectMembers(
        membersInjector,
        new OrderDetailPresenter(
            viewProvider.get(),
            orderRepositoryProvider.get(),
            userRepositoryProvider.get(),
            aMapManagerProvider.get(),
            dutyRepositoryProvider.get(),
            configRepositoryProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor; the argument order is the one get()
   * relies on.
   */
  public static Factory<OrderDetailPresenter> create(
      MembersInjector<OrderDetailPresenter> membersInjector,
      Provider<OrderDetailContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<DutyRepository> dutyRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new OrderDetailPresenter_Factory(
        membersInjector,
        viewProvider,
        orderRepositoryProvider,
        userRepositoryProvider,
        aMapManagerProvider,
        dutyRepositoryProvider,
        configRepositoryProvider);
  }
}
