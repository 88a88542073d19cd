/*
 * Sets a PwdModifyFragment's package-private presenter field from a Provider, which requires this
 * class to share the fragment's package. injectMembers rejects a null fragment with
 * NullPointerException, while the static injectPresenter skips that check. Each call takes a fresh
 * get() from the provider, so the provider decides whether the presenter is shared.
 */
package com.syrelio.driver.module.account.modify;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PwdModifyFragment_MembersInjector implements MembersInjector<PwdModifyFragment> {
  private final Provider<PwdModifyPresenter> presenterProvider;

  public PwdModifyFragment_MembersInjector(Provider<PwdModifyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PwdModifyFragment> create(
      Provider<PwdModifyPresenter> presenterProvider) {
    return new PwdModifyFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PwdModifyFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(PwdModifyFragment instance,
      Provider<PwdModifyPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
