/*
 * Fills in the mPresenter field of a SelectCityActivity from a Provider, calling get() once for
 * each injectMembers call.
 */
package com.syrelio.driver.module.city;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCityActivity_MembersInjector
    implements MembersInjector<SelectCityActivity> {
  private final Provider<SelectCityPresenter> presenterProvider;

  public SelectCityActivity_MembersInjector(Provider<SelectCityPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectCityActivity> create(
      Provider<SelectCityPresenter> presenterProvider) {
    return new SelectCityActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectCityActivity instance) {
    // The null check runs first, so a missing activity fails with a clear message before the
    // provider is asked to build a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is assigned directly, so mPresenter must be visible to this package.
    instance.mPresenter = presenterProvider.get();
  }
}
