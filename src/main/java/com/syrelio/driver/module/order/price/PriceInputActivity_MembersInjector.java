/*
 * Fills the presenter field of the price-input activity from a provider. An injector built by
 * create does this through injectMembers, which checks for null first. The static injectPresenter
 * helper does the same assignment without that check.
 */
package com.syrelio.driver.module.order.price;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PriceInputActivity_MembersInjector implements MembersInjector<PriceInputActivity> {
  private final Provider<PriceInputPresenter> presenterProvider;

  public PriceInputActivity_MembersInjector(Provider<PriceInputPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PriceInputActivity> create(
      Provider<PriceInputPresenter> presenterProvider) {
    return new PriceInputActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PriceInputActivity instance) {
    // A null activity is rejected before the provider is asked, so no presenter is built for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      PriceInputActivity instance, Provider<PriceInputPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
