/*
 * Creates a new OrderSettingPresenter on every get call. It takes the view and the three
 * repositories from their Providers, passes them to the constructor in order, and then runs the
 * supplied members injector over the new instance. The factory keeps only the providers and never
 * holds a presenter, and create is a static shortcut to the constructor.
 */
package com.syrelio.driver.module.order.setting;

import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.duty.DutyRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderSettingPresenter_Factory implements Factory<OrderSettingPresenter> {
  /**
   * Run over each presenter after its constructor returns.
   */
  private final MembersInjector<OrderSettingPresenter> membersInjector;

  /**
   * Supplies the view passed to the presenter's constructor; get asks it again on every call.
   */
  private final Provider<OrderSettingContract.View> viewProvider;

  private final Provider<DutyRepository> dutyRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public OrderSettingPresenter_Factory(
      MembersInjector<OrderSettingPresenter> membersInjector,
      Provider<OrderSettingContract.View> viewProvider,
      Provider<DutyRepository> dutyRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.dutyRepositoryProvider = dutyRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public OrderSettingPresenter get() {
    // The providers are read in the constructor's parameter order: view, duty, user, then config.
    // Each get therefore yields a presenter built from whatever those providers return at that
    // moment.
    return MembersInjectors.injectMembers(
        membersInjector,
        new OrderSettingPresenter(
            viewProvider.get(),
            dutyRepositoryProvider.get(),
            userRepositoryProvider.get(),
            configRepositoryProvider.get()));
  }

  /**
   * Equivalent to calling the constructor with the same five arguments.
   */
  public static Factory<OrderSettingPresenter> create(
      MembersInjector<OrderSettingPresenter> membersInjector,
      Provider<OrderSettingContract.View> viewProvider,
      Provider<DutyRepository> dutyRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new OrderSettingPresenter_Factory(
        membersInjector,
        viewProvider,
        dutyRepositoryProvider,
        userRepositoryProvider,
        configRepositoryProvider);
  }
}
