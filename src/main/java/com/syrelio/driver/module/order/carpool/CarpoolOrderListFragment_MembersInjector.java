/*
 * Writes a CarpoolOrderListPresenter into a fragment's package-visible presenter field, taking it
 * from the provider given at construction.
 */
package com.syrelio.driver.module.order.carpool;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarpoolOrderListFragment_MembersInjector
    implements MembersInjector<CarpoolOrderListFragment> {
  private final Provider<CarpoolOrderListPresenter> presenterProvider;

  public CarpoolOrderListFragment_MembersInjector(
      Provider<CarpoolOrderListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CarpoolOrderListFragment> create(
      Provider<CarpoolOrderListPresenter> presenterProvider) {
    return new CarpoolOrderListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CarpoolOrderListFragment instance) {
    // A null fragment fails with NullPointerException before the provider is asked. Each call asks
    // the provider once.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Makes the same assignment for one fragment with an explicitly passed provider, without the
   * null check.
   */
  public static void injectPresenter(
      CarpoolOrderListFragment instance,
      Provider<CarpoolOrderListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
