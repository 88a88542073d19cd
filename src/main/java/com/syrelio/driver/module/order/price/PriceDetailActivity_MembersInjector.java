/*
 * Sets the presenter field on a PriceDetailActivity from a provider; the activity's component uses
 * it when onCreate calls inject(this). injectMembers rejects a null activity with a
 * NullPointerException, while the static injectPresenter does no such check.
 */
package com.syrelio.driver.module.order.price;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class PriceDetailActivity_MembersInjector implements MembersInjector<PriceDetailActivity> {
  private final Provider<PriceDetailPresenter> presenterProvider;

  public PriceDetailActivity_MembersInjector(Provider<PriceDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PriceDetailActivity> create(Provider<PriceDetailPresenter> presenterProvider) {
    return new PriceDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PriceDetailActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Calls get on the provider once per injection, so whether the presenter is new depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(PriceDetailActivity instance, Provider<PriceDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
