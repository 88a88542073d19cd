/*
 * Fills a MergerOrderActivity's mPresenter field from the presenter provider it was created with.
 */
package com.syrelio.driver.module.merger;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class MergerOrderActivity_MembersInjector implements MembersInjector<MergerOrderActivity> {
  private final Provider<MergerOrderPresenter> presenterProvider;

  public MergerOrderActivity_MembersInjector(Provider<MergerOrderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MergerOrderActivity instance) {
    // A null activity throws NullPointerException before the provider is asked for anything.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Calls the provider on every injection, so whether activities share a presenter depends on
    // that provider.
    instance.mPresenter = presenterProvider.get();
  }

  public static MembersInjector<MergerOrderActivity> create(
      Provider<MergerOrderPresenter> presenterProvider) {
    return new MergerOrderActivity_MembersInjector(presenterProvider);
  }
}
