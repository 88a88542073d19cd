/*
 * Builds a BillPresenter from the UserRepository and BillContract.View providers, then runs the
 * members injector on it before returning it. get creates a new presenter on every call and reads
 * both providers each time. create is a static shortcut to the constructor.
 */
package com.syrelio.driver.module.main.mine.wallet.bill;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BillPresenter_Factory implements Factory<BillPresenter> {
  private final MembersInjector<BillPresenter> membersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<BillContract.View> viewProvider;

  public BillPresenter_Factory(
      MembersInjector<BillPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BillContract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public BillPresenter get() {
    // The presenter is constructed with both dependencies first; member injection then runs on
    // that object, which is the value returned.
    return MembersInjectors.injectMembers(membersInjector,
        new BillPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<BillPresenter> create(
      MembersInjector<BillPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BillContract.View> viewProvider) {
    return new BillPresenter_Factory(membersInjector, userRepositoryProvider, viewProvider);
  }
}
