/*
 * Builds SettingPresenter instances for the dependency graph. Each get() pulls a view, a user
 * repository, a map manager and a config repository from its providers, constructs the presenter
 * and runs the members injector over it. The settings component wires this factory with a no-op
 * injector.
 */
package com.syrelio.driver.module.main.mine.setting;

import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final MembersInjector<SettingPresenter> membersInjector;

  private final Provider<SettingContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public SettingPresenter_Factory(
      MembersInjector<SettingPresenter> membersInjector,
      Provider<SettingContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.aMapManagerProvider = aMapManagerProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public SettingPresenter get() {
    // Provider order must match the SettingPresenter constructor: view, user repository, map
    // manager, config repository. Nothing is cached, so each call builds a new presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SettingPresenter(
            viewProvider.get(),
            userRepositoryProvider.get(),
            aMapManagerProvider.get(),
            configRepositoryProvider.get()));
  }

  /**
   * Static entry used by DaggerSettingComponent; it only stores the providers and calls none of
   * them.
   */
  public static Factory<SettingPresenter> create(
      MembersInjector<SettingPresenter> membersInjector,
      Provider<SettingContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new SettingPresenter_Factory(
        membersInjector,
        viewProvider,
        userRepositoryProvider,
        aMapManagerProvider,
        configRepositoryProvider);
  }
}
