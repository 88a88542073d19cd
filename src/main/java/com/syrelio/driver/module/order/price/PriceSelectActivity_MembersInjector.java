/*
 * Fills the presenter field of the payment-choice activity from a provider. An injector from
 * create does this through injectMembers with a null check; the static injectPresenter helper does
 * it without one.
 */
package com.syrelio.driver.module.order.price;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PriceSelectActivity_MembersInjector implements MembersInjector<PriceSelectActivity> {
  private final Provider<PriceSelectPresenter> presenterProvider;

  public PriceSelectActivity_MembersInjector(Provider<PriceSelectPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PriceSelectActivity> create(
      Provider<PriceSelectPresenter> presenterProvider) {
    return new PriceSelectActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PriceSelectActivity instance) {
    // A null activity is rejected before any presenter is requested.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      PriceSelectActivity instance, Provider<PriceSelectPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
