/*
 * Assigns NewPwdFragment.presenter from a Provider. This works because the field is
 * package-private and this class sits in the same package. injectMembers rejects a null fragment,
 * while the static injectPresenter makes the same assignment without that check.
 */
package com.syrelio.driver.module.account.newpwd;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class NewPwdFragment_MembersInjector implements MembersInjector<NewPwdFragment> {
  private final Provider<NewPwdPresenter> presenterProvider;

  public NewPwdFragment_MembersInjector(Provider<NewPwdPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewPwdFragment> create(
      Provider<NewPwdPresenter> presenterProvider) {
    return new NewPwdFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewPwdFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Each call takes a new value from the provider; whether that is a new presenter depends on
    // the provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(NewPwdFragment instance,
      Provider<NewPwdPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
