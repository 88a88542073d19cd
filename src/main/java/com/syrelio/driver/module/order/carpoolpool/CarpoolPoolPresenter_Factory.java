/*
 * Builds a new CarpoolPoolPresenter on every get from the current view and repository providers,
 * then passes it through a members injector before returning it.
 */
package com.syrelio.driver.module.order.carpoolpool;

import com.syrelio.driver.data.carpool.CarpoolRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CarpoolPoolPresenter_Factory implements Factory<CarpoolPoolPresenter> {
  private final MembersInjector<CarpoolPoolPresenter> membersInjector;

  private final Provider<CarpoolPoolContract.View> viewProvider;

  private final Provider<CarpoolRepository> repositoryProvider;

  public CarpoolPoolPresenter_Factory(
      MembersInjector<CarpoolPoolPresenter> membersInjector,
      Provider<CarpoolPoolContract.View> viewProvider,
      Provider<CarpoolRepository> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CarpoolPoolPresenter get() {
    // Arguments are fetched from the providers at each call, so two gets give two presenters.
    // Those presenters share a view and a repository only if the providers return the same
    // objects. The injection step runs after construction.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CarpoolPoolPresenter(viewProvider.get(), repositoryProvider.get()));
  }

  public static Factory<CarpoolPoolPresenter> create(
      MembersInjector<CarpoolPoolPresenter> membersInjector,
      Provider<CarpoolPoolContract.View> viewProvider,
      Provider<CarpoolRepository> repositoryProvider) {
    return new CarpoolPoolPresenter_Factory(membersInjector, viewProvider, repositoryProvider);
  }
}
