/*
 * Builds a NewPwdPresenter for injection. get takes a user repository, a view and a config
 * repository from their providers, calls the constructor, then runs the members injector on the
 * result. Each get call builds a new presenter, since nothing is cached here.
 */
package com.syrelio.driver.module.account.newpwd;

import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NewPwdPresenter_Factory implements Factory<NewPwdPresenter> {
  /**
   * Applied after construction; MembersInjectors.injectMembers returns the same instance it was
   * given.
   */
  private final MembersInjector<NewPwdPresenter> membersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NewPwdContract.View> viewProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public NewPwdPresenter_Factory(MembersInjector<NewPwdPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NewPwdContract.View> viewProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public NewPwdPresenter get() {
    // The argument order (user repository, view, config repository) must match NewPwdPresenter's
    // constructor.
    return MembersInjectors.injectMembers(membersInjector, new NewPwdPresenter(userRepositoryProvider.get(), viewProvider.get(), configRepositoryProvider.get()));
  }

  /**
   * Equivalent to calling the constructor directly.
   */
  public static Factory<NewPwdPresenter> create(MembersInjector<NewPwdPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NewPwdContract.View> viewProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new NewPwdPresenter_Factory(membersInjector, userRepositoryProvider, viewProvider, configRepositoryProvider);
  }
}
