/*
 * Generated Dagger factory that builds a new CarpoolOrderListPresenter on each get. It pulls the
 * view and both repositories from their providers, calls the package-private constructor, and then
 * runs the members injector on the new instance. Nothing is cached, so each get gives a separate
 * presenter.
 */
package com.syrelio.driver.module.order.carpool;

import com.syrelio.driver.data.carpool.CarpoolRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Created through create, which DaggerCarpoolOrdreListComponent calls with a no-op members
 * injector.
 */
public final class CarpoolOrderListPresenter_Factory implements Factory<CarpoolOrderListPresenter> {
  private final MembersInjector<CarpoolOrderListPresenter> membersInjector;

  private final Provider<CarpoolOrderListContract.View> viewProvider;

  private final Provider<CarpoolRepository> carpoolRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public CarpoolOrderListPresenter_Factory(
      MembersInjector<CarpoolOrderListPresenter> membersInjector,
      Provider<CarpoolOrderListContract.View> viewProvider,
      Provider<CarpoolRepository> carpoolRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.carpoolRepositoryProvider = carpoolRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CarpoolOrderListPresenter get() {
    // Constructor arguments come from the providers at call time, so each get asks each provider
    // again.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CarpoolOrderListPresenter(
            viewProvider.get(), carpoolRepositoryProvider.get(), userRepositoryProvider.get()));
  }

  /**
   * Static entry point used by the component; it only stores the four arguments.
   */
  public static Factory<CarpoolOrderListPresenter> create(
      MembersInjector<CarpoolOrderListPresenter> membersInjector,
      Provider<CarpoolOrderListContract.View> viewProvider,
      Provider<CarpoolRepository> carpoolRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new CarpoolOrderListPresenter_Factory(
        membersInjector, viewProvider, carpoolRepositoryProvider, userRepositoryProvider);
  }
}
