/*
 * Fills DriverCenterFragment's @Inject presenter field from a Provider. injectMembers rejects a
 * null target, while injectPresenter makes the same assignment statically without that check.
 */
package com.syrelio.driver.module.account.center;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverCenterFragment_MembersInjector
    implements MembersInjector<DriverCenterFragment> {

  private final Provider<DriverCenterPresenter> presenterProvider;

  public DriverCenterFragment_MembersInjector(Provider<DriverCenterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DriverCenterFragment> create(
      Provider<DriverCenterPresenter> presenterProvider) {
    return new DriverCenterFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DriverCenterFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called again on every injection, so whether two fragments share a presenter depends
    // on the Provider handed in.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      DriverCenterFragment instance, Provider<DriverCenterPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
