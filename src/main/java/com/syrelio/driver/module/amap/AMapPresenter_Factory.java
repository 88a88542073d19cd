/*
 * Makes a new AMapPresenter on each get from a view provider and a map-manager provider, then runs
 * the given members injector on it before returning it.
 */
package com.syrelio.driver.module.amap;

import com.syrelio.driver.data.amap.AMapManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AMapPresenter_Factory implements Factory<AMapPresenter> {
  /**
   * Applied after construction; a no-op injector leaves the presenter exactly as the constructor
   * built it.
   */
  private final MembersInjector<AMapPresenter> membersInjector;

  private final Provider<AMapContract.View> viewProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  public AMapPresenter_Factory(MembersInjector<AMapPresenter> membersInjector,
      Provider<AMapContract.View> viewProvider, Provider<AMapManager> aMapManagerProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.aMapManagerProvider = aMapManagerProvider;
  }

  @Override
  public AMapPresenter get() {
    // The view is read before the manager, matching the constructor's parameter order.
    return MembersInjectors.injectMembers(membersInjector, new AMapPresenter(viewProvider.get(), aMapManagerProvider.get()));
  }

  /**
   * Static form of the constructor, taking the same three arguments in the same order.
   */
  public static Factory<AMapPresenter> create(MembersInjector<AMapPresenter> membersInjector,
      Provider<AMapContract.View> viewProvider, Provider<AMapManager> aMapManagerProvider) {
    return new AMapPresenter_Factory(membersInjector, viewProvider, aMapManagerProvider);
  }
}
