/*
 * Builds a HeatMapPresenter for dependency injection from providers of its view, user repository
 * and config repository. Each get call draws fresh values from the three providers and constructs
 * a new presenter. It then passes the presenter through the members injector, so constructor
 * injection always comes before any field or method injection. create is a static shortcut for the
 * constructor.
 */
package com.syrelio.driver.module.heatmap;

import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HeatMapPresenter_Factory implements Factory<HeatMapPresenter> {
  private final MembersInjector<HeatMapPresenter> membersInjector;

  private final Provider<HeatMapContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public HeatMapPresenter_Factory(
      MembersInjector<HeatMapPresenter> membersInjector,
      Provider<HeatMapContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public HeatMapPresenter get() {
    // The providers are called in constructor-argument order: view, user repository, config
    // repository.
    return MembersInjectors.injectMembers(
        membersInjector,
        new HeatMapPresenter(
            viewProvider.get(), userRepositoryProvider.get(), configRepositoryProvider.get()));
  }

  public static Factory<HeatMapPresenter> create(
      MembersInjector<HeatMapPresenter> membersInjector,
      Provider<HeatMapContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new HeatMapPresenter_Factory(
        membersInjector, viewProvider, userRepositoryProvider, configRepositoryProvider);
  }
}
