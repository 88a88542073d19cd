package com.syrelio.driver.module.amap;

import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds ANavigatePresenter from a view, a UserRepository and an AMapManager, in that constructor
 * order.
 */
public final class ANavigatePresenter_Factory implements Factory<ANavigatePresenter> {
  private final MembersInjector<ANavigatePresenter> membersInjector;

  private final Provider<ANavigateContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  public ANavigatePresenter_Factory(MembersInjector<ANavigatePresenter> membersInjector,
      Provider<ANavigateContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.aMapManagerProvider = aMapManagerProvider;
  }

  @Override
  public ANavigatePresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new ANavigatePresenter(viewProvider.get(),
        userRepositoryProvider.get(), aMapManagerProvider.get()));
  }

  public static Factory<ANavigatePresenter> create(MembersInjector<ANavigatePresenter> membersInjector,
      Provider<ANavigateContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    return new ANavigatePresenter_Factory(membersInjector, viewProvider, userRepositoryProvider,
        aMapManagerProvider);
  }
}
