/*
 * Builds LoginPresenter instances for Dagger. get() takes a view and both repositories from their
 * providers, calls the constructor, and then runs the members injector so that field sp is set
 * before the presenter is returned. Each get() call produces a new presenter.
 */
package com.syrelio.driver.module.login;

import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {

  private final MembersInjector<LoginPresenter> membersInjector;
  private final Provider<LoginContract.View> viewProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<ConfigRepository> configRepositoryProvider;

  public LoginPresenter_Factory(MembersInjector<LoginPresenter> membersInjector,
      Provider<LoginContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> membersInjector,
      Provider<LoginContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new LoginPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider,
        configRepositoryProvider);
  }

  /**
   * The order matters here: the presenter must exist before injectMembers can assign its field, so
   * sp is null only during construction.
   */
  @Override
  public LoginPresenter get() {
    return MembersInjectors.injectMembers(membersInjector,
        new LoginPresenter(viewProvider.get(), userRepositoryProvider.get(),
            configRepositoryProvider.get()));
  }
}
