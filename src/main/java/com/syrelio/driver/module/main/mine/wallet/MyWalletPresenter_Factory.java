/*
 * Builds a new MyWalletPresenter on each get from the current values of the view, user-repository
 * and config-repository providers. It then runs the members injector over the presenter before
 * returning it. create only wraps its four arguments, and nothing is cached.
 */
package com.syrelio.driver.module.main.mine.wallet;

import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyWalletPresenter_Factory implements Factory<MyWalletPresenter> {
  private final MembersInjector<MyWalletPresenter> membersInjector;

  private final Provider<MyWalletContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public MyWalletPresenter_Factory(MembersInjector<MyWalletPresenter> membersInjector,
      Provider<MyWalletContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public MyWalletPresenter get() {
    // Providers are read in constructor-argument order: view, user repository, config repository.
    // MembersInjectors.injectMembers runs the injector on the new instance and returns that same
    // instance.
    return MembersInjectors.injectMembers(membersInjector, new MyWalletPresenter(viewProvider.get(), userRepositoryProvider.get(), configRepositoryProvider.get()));
  }

  public static Factory<MyWalletPresenter> create(MembersInjector<MyWalletPresenter> membersInjector,
      Provider<MyWalletContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new MyWalletPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider, configRepositoryProvider);
  }
}
