/*
 * Builds DriverCenterPresenter instances for Dagger. get() pulls a view and a UserRepository from
 * their Providers, calls the @Inject constructor, then runs the members injector over the new
 * object before returning it. create() is a static shortcut for the constructor.
 */
package com.syrelio.driver.module.account.center;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DriverCenterPresenter_Factory implements Factory<DriverCenterPresenter> {
  private final MembersInjector<DriverCenterPresenter> membersInjector;

  private final Provider<DriverCenterContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public DriverCenterPresenter_Factory(
      MembersInjector<DriverCenterPresenter> membersInjector,
      Provider<DriverCenterContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public DriverCenterPresenter get() {
    // The constructor arguments are fetched on every get(), so each call yields a new presenter
    // rather than a cached one.
    return MembersInjectors.injectMembers(
        membersInjector,
        new DriverCenterPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<DriverCenterPresenter> create(
      MembersInjector<DriverCenterPresenter> membersInjector,
      Provider<DriverCenterContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new DriverCenterPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
