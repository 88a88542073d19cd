package com.syrelio.driver.module.fee.details;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new FeeDetailsPresenter on each get(); nothing is cached.
 */
public final class FeeDetailsPresenter_Factory implements Factory<FeeDetailsPresenter> {
  private final MembersInjector<FeeDetailsPresenter> feeDetailsPresenterMembersInjector;

  private final Provider<FeeDetailsContract.View> viewProvider;

  public FeeDetailsPresenter_Factory(
      MembersInjector<FeeDetailsPresenter> feeDetailsPresenterMembersInjector,
      Provider<FeeDetailsContract.View> viewProvider) {
    this.feeDetailsPresenterMembersInjector = feeDetailsPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public FeeDetailsPresenter get() {
    return MembersInjectors.injectMembers(
        feeDetailsPresenterMembersInjector, new FeeDetailsPresenter(viewProvider.get()));
  }

  public static Factory<FeeDetailsPresenter> create(
      MembersInjector<FeeDetailsPresenter> feeDetailsPresenterMembersInjector,
      Provider<FeeDetailsContract.View> viewProvider) {
    return new FeeDetailsPresenter_Factory(feeDetailsPresenterMembersInjector, viewProvider);
  }
}
