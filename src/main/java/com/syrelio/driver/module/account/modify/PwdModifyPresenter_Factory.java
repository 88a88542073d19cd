package com.syrelio.driver.module.account.modify;

import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PwdModifyPresenter_Factory implements Factory<PwdModifyPresenter> {
  private final MembersInjector<PwdModifyPresenter> membersInjector;

  private final Provider<PwdModifyContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public PwdModifyPresenter_Factory(MembersInjector<PwdModifyPresenter> membersInjector,
      Provider<PwdModifyContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public PwdModifyPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new PwdModifyPresenter(viewProvider.get(),
        userRepositoryProvider.get(), configRepositoryProvider.get()));
  }

  public static Factory<PwdModifyPresenter> create(
      MembersInjector<PwdModifyPresenter> membersInjector,
      Provider<PwdModifyContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new PwdModifyPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider,
        configRepositoryProvider);
  }
}
