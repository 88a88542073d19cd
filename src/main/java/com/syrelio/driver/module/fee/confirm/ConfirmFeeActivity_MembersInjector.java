/*
 * Assigns a ConfirmFeePresenter taken from a Provider to the mPresenter field of a
 * ConfirmFeeActivity. DaggerConfirmFeeComponent.inject() routes its calls here.
 */
package com.syrelio.driver.module.fee.confirm;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmFeeActivity_MembersInjector
    implements MembersInjector<ConfirmFeeActivity> {
  private final Provider<ConfirmFeePresenter> presenterProvider;

  public ConfirmFeeActivity_MembersInjector(Provider<ConfirmFeePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConfirmFeeActivity> create(
      Provider<ConfirmFeePresenter> presenterProvider) {
    return new ConfirmFeeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ConfirmFeeActivity instance) {
    // Checked before the provider is touched, so a null activity never causes a presenter to be
    // built.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() once per injection, so injecting the same activity twice replaces its presenter
    // with whatever the provider returns the second time.
    instance.mPresenter = presenterProvider.get();
  }
}
