/*
 * Creates a MergerOrderPresenter on demand from a view and a carpool repository, then runs a
 * members injector over the new instance. The providers are stored when the factory is built and
 * are only called inside get(), so their values are read at request time.
 */
package com.syrelio.driver.module.merger;

import com.syrelio.driver.data.carpool.CarpoolRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MergerOrderPresenter_Factory implements Factory<MergerOrderPresenter> {
  private final MembersInjector<MergerOrderPresenter> membersInjector;

  private final Provider<MergerOrderContract.View> viewProvider;

  private final Provider<CarpoolRepository> carpoolRepositoryProvider;

  public MergerOrderPresenter_Factory(
      MembersInjector<MergerOrderPresenter> membersInjector,
      Provider<MergerOrderContract.View> viewProvider,
      Provider<CarpoolRepository> carpoolRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.carpoolRepositoryProvider = carpoolRepositoryProvider;
  }

  @Override
  public MergerOrderPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new MergerOrderPresenter(viewProvider.get(), carpoolRepositoryProvider.get()));
  }

  /**
   * Equivalent to the constructor; the providers are stored in the same order and are not called
   * yet.
   */
  public static Factory<MergerOrderPresenter> create(
      MembersInjector<MergerOrderPresenter> membersInjector,
      Provider<MergerOrderContract.View> viewProvider,
      Provider<CarpoolRepository> carpoolRepositoryProvider) {
    return new MergerOrderPresenter_Factory(
        membersInjector, viewProvider, carpoolRepositoryProvider);
  }
}
