/*
 * Sets CodeFragment's @Inject presenter from a Provider and refuses a null fragment in
 * injectMembers. injectPresenter makes the same assignment statically without the null check.
 */
package com.syrelio.driver.module.account.code;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CodeFragment_MembersInjector implements MembersInjector<CodeFragment> {
  private final Provider<CodePresenter> presenterProvider;

  public CodeFragment_MembersInjector(Provider<CodePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CodeFragment> create(
      Provider<CodePresenter> presenterProvider) {
    return new CodeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CodeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Provider is asked again on each injection, so a provider that builds new objects gives
    // each fragment its own presenter.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      CodeFragment instance, Provider<CodePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
