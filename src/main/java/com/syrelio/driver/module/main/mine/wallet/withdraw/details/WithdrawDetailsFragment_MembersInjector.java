package com.syrelio.driver.module.main.mine.wallet.withdraw.details;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawDetailsFragment_MembersInjector
    implements MembersInjector<WithdrawDetailsFragment> {
  private final Provider<WithdrawDetailsPresenter> presenterProvider;

  public WithdrawDetailsFragment_MembersInjector(
      Provider<WithdrawDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(WithdrawDetailsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<WithdrawDetailsFragment> create(
      Provider<WithdrawDetailsPresenter> presenterProvider) {
    return new WithdrawDetailsFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(
      WithdrawDetailsFragment instance, Provider<WithdrawDetailsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
