/*
 * Fills the presenter field of a CarpoolPoolFragment from a provider. The instance method rejects
 * a null target with an explicit message, and the static variant does no check. Each call asks the
 * provider again, so with the unscoped presenter provider from DaggerCarpoolPoolComponent each
 * injection yields a new presenter.
 */
package com.syrelio.driver.module.order.carpoolpool;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CarpoolPoolFragment_MembersInjector implements MembersInjector<CarpoolPoolFragment> {
  private final Provider<CarpoolPoolPresenter> presenterProvider;

  public CarpoolPoolFragment_MembersInjector(
      Provider<CarpoolPoolPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CarpoolPoolFragment> create(
      Provider<CarpoolPoolPresenter> presenterProvider) {
    return new CarpoolPoolFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CarpoolPoolFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  // Takes the provider per call instead of the stored one, and a null instance fails on the field
  // write without the explicit message.
  public static void injectPresenter(
      CarpoolPoolFragment instance, Provider<CarpoolPoolPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
