/*
 * Sets PriceCheckActivity's presenter field from a Provider, which is why that field is
 * package-private. injectMembers rejects a null activity with NullPointerException, and the static
 * injectPresenter makes the same assignment without that check. Each call asks the provider again.
 */
package com.syrelio.driver.module.order.price;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PriceCheckActivity_MembersInjector implements MembersInjector<PriceCheckActivity> {
  private final Provider<PriceCheckPresenter> presenterProvider;

  public PriceCheckActivity_MembersInjector(Provider<PriceCheckPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PriceCheckActivity> create(
      Provider<PriceCheckPresenter> presenterProvider) {
    return new PriceCheckActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PriceCheckActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      PriceCheckActivity instance, Provider<PriceCheckPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
