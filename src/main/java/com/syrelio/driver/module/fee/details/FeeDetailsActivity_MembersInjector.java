package com.syrelio.driver.module.fee.details;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the activity's presenter field from the provider, so each injection gets a new presenter.
 */
public final class FeeDetailsActivity_MembersInjector
    implements MembersInjector<FeeDetailsActivity> {
  private final Provider<FeeDetailsPresenter> mPresenterProvider;

  public FeeDetailsActivity_MembersInjector(Provider<FeeDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FeeDetailsActivity> create(
      Provider<FeeDetailsPresenter> mPresenterProvider) {
    return new FeeDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FeeDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
