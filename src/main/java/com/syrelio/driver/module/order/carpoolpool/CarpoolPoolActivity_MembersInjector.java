/*
 * Fills the presenter field of a CarpoolPoolActivity from a provider. The instance method rejects
 * a null target with an explicit message, and the static variant does no check. Each call asks the
 * provider again, so whether the presenter is shared depends on the provider passed in.
 */
package com.syrelio.driver.module.order.carpoolpool;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CarpoolPoolActivity_MembersInjector implements MembersInjector<CarpoolPoolActivity> {
  private final Provider<CarpoolPoolPresenter> presenterProvider;

  public CarpoolPoolActivity_MembersInjector(
      Provider<CarpoolPoolPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CarpoolPoolActivity> create(
      Provider<CarpoolPoolPresenter> presenterProvider) {
    return new CarpoolPoolActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CarpoolPoolActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  // Takes the provider per call instead of the stored one, and a null instance fails on the field
  // write without the explicit message.
  public static void injectPresenter(
      CarpoolPoolActivity instance, Provider<CarpoolPoolPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
