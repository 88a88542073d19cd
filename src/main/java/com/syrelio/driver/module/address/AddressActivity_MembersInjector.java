/*
 * Fills the address activity's mPresenter field from a presenter provider.
 */
package com.syrelio.driver.module.address;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class AddressActivity_MembersInjector implements MembersInjector<AddressActivity> {
  private final Provider<AddressPresenter> presenterProvider;

  public AddressActivity_MembersInjector(Provider<AddressPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddressActivity> create(
      Provider<AddressPresenter> presenterProvider) {
    return new AddressActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddressActivity instance) {
    // A null activity fails here before the provider is touched, so no presenter is made for it.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The field is written directly, so mPresenter must not be private.
    instance.mPresenter = presenterProvider.get();
  }
}
