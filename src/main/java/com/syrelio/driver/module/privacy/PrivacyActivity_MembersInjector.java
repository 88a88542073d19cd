/*
 * Sets PrivacyActivity's mPresenter field from a presenter provider each time injectMembers is
 * called.
 */
package com.syrelio.driver.module.privacy;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class PrivacyActivity_MembersInjector implements MembersInjector<PrivacyActivity> {
  private final Provider<PrivacyPresenter> presenterProvider;

  public PrivacyActivity_MembersInjector(Provider<PrivacyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PrivacyActivity> create(
      Provider<PrivacyPresenter> presenterProvider) {
    return new PrivacyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PrivacyActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // A null activity has already been rejected above. Each call does a new get, and with
    // PrivacyPresenter_Factory as the provider this builds a fresh presenter every time.
    instance.mPresenter = presenterProvider.get();
  }
}
