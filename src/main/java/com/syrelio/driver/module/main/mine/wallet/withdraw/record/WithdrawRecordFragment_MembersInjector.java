/*
 * Sets the presenter field on a WithdrawRecordFragment from a provider. The component's inject
 * method goes through injectMembers, which rejects a null fragment; the static injectPresenter
 * does the same assignment for callers that hold the provider directly.
 */
package com.syrelio.driver.module.main.mine.wallet.withdraw.record;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawRecordFragment_MembersInjector
    implements MembersInjector<WithdrawRecordFragment> {
  private final Provider<WithdrawRecordPresenter> presenterProvider;

  public WithdrawRecordFragment_MembersInjector(
      Provider<WithdrawRecordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(WithdrawRecordFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get on every injection, so whether the fragment receives a new or shared presenter
    // depends on the provider supplied.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<WithdrawRecordFragment> create(
      Provider<WithdrawRecordPresenter> presenterProvider) {
    return new WithdrawRecordFragment_MembersInjector(presenterProvider);
  }

  /**
   * Injects the given {@code Provider<WithdrawRecordPresenter>} into the {@code presenter} field.
   */
  public static void injectPresenter(
      WithdrawRecordFragment instance, Provider<WithdrawRecordPresenter> presenterProvider) {
    // Unlike injectMembers, this has no null check, so a null instance fails when the field is
    // assigned.
    instance.presenter = presenterProvider.get();
  }
}
