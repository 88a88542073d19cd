/*
 * Injects CarpoolOrderDetailFragment's presenter field from a Dagger provider. injectMembers
 * rejects a null fragment with NullPointerException, while the static injectPresenter sets the
 * field without that check. Each call takes a value from presenterProvider.get, so whether
 * fragments share a presenter depends on how the provider is scoped.
 */
package com.syrelio.driver.module.order.detail.carpool;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarpoolOrderDetailFragment_MembersInjector implements MembersInjector<CarpoolOrderDetailFragment> {
  private final Provider<CarpoolOrderDetailPresenter> presenterProvider;

  public CarpoolOrderDetailFragment_MembersInjector(Provider<CarpoolOrderDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CarpoolOrderDetailFragment> create(Provider<CarpoolOrderDetailPresenter> presenterProvider) {
    return new CarpoolOrderDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CarpoolOrderDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(CarpoolOrderDetailFragment instance, Provider<CarpoolOrderDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
