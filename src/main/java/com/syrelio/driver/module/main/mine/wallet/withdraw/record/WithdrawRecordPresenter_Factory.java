/*
 * Creates WithdrawRecordPresenter instances for Dagger. The repository and view come from their
 * providers, and the members injector runs on each new presenter before it is returned.
 */
package com.syrelio.driver.module.main.mine.wallet.withdraw.record;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WithdrawRecordPresenter_Factory implements Factory<WithdrawRecordPresenter> {
  /**
   * Runs after construction on each new presenter, to set any injected fields the constructor does
   * not cover.
   */
  private final MembersInjector<WithdrawRecordPresenter> membersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<WithdrawRecordContract.View> viewProvider;

  public WithdrawRecordPresenter_Factory(
      MembersInjector<WithdrawRecordPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<WithdrawRecordContract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Builds a new presenter on every call, fetching both dependencies from their providers at that
   * moment; nothing here caches or reuses an instance.
   */
  @Override
  public WithdrawRecordPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new WithdrawRecordPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<WithdrawRecordPresenter> create(
      MembersInjector<WithdrawRecordPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<WithdrawRecordContract.View> viewProvider) {
    return new WithdrawRecordPresenter_Factory(membersInjector, userRepositoryProvider, viewProvider);
  }
}
