/*
 * Supplies NavigationContract.View by calling NavigationModule.provideView on every get and
 * rejecting a null result.
 */
package com.zenmevex.map.navigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationModule_ProvideNavigationContractView$zenmevex_map_releaseFactory
    implements Factory<NavigationContract.View> {
  private final NavigationModule module;

  public NavigationModule_ProvideNavigationContractView$zenmevex_map_releaseFactory(
      NavigationModule module) {
    this.module = module;
  }

  @Override
  public NavigationContract.View get() {
    // Throws NullPointerException with this message when provideView returns null.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NavigationContract.View> create(NavigationModule module) {
    // Same as the constructor; the module is used at each get, not here.
    return new NavigationModule_ProvideNavigationContractView$zenmevex_map_releaseFactory(module);
  }
}
