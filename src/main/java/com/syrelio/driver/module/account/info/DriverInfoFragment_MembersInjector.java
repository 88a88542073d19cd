/*
 * Sets a DriverInfoFragment's package-private presenter field from a Provider, which is why this
 * class sits in the fragment's package. injectMembers rejects a null fragment with
 * NullPointerException, while the static injectPresenter skips that check. Each call asks the
 * provider again, so the provider alone decides whether presenters are shared.
 */
package com.syrelio.driver.module.account.info;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DriverInfoFragment_MembersInjector implements MembersInjector<DriverInfoFragment> {
  private final Provider<DriverInfoPresenter> presenterProvider;

  public DriverInfoFragment_MembersInjector(Provider<DriverInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DriverInfoFragment> create(
      Provider<DriverInfoPresenter> presenterProvider) {
    return new DriverInfoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DriverInfoFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(DriverInfoFragment instance,
      Provider<DriverInfoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
