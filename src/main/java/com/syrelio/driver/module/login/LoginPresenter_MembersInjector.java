/*
 * Sets LoginPresenter's field-injected sp from a provider, which constructor injection does not
 * cover. injectMembers rejects a null presenter with a NullPointerException, while injectSp
 * performs the same assignment from a caller-supplied provider without that check.
 */
package com.syrelio.driver.module.login;

import com.zenmevex.utils.SP;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {

  private final Provider<SP> spProvider;

  public LoginPresenter_MembersInjector(Provider<SP> spProvider) {
    this.spProvider = spProvider;
  }

  public static MembersInjector<LoginPresenter> create(Provider<SP> spProvider) {
    return new LoginPresenter_MembersInjector(spProvider);
  }

  public static void injectSp(LoginPresenter presenter, Provider<SP> spProvider) {
    presenter.sp = spProvider.get();
  }

  @Override
  public void injectMembers(LoginPresenter presenter) {
    Objects.requireNonNull(presenter, "Cannot inject members into a null reference");
    presenter.sp = spProvider.get();
  }
}
