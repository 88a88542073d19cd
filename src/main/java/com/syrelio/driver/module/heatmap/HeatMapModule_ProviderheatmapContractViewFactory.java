/*
 * Supplies HeatMapContract.View from a HeatMapModule to dependency injection. get asks the module
 * on each call and throws a NullPointerException with the given message if the module returns
 * null. proxyProvideView calls the module directly without that check.
 */
package com.syrelio.driver.module.heatmap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HeatMapModule_ProviderheatmapContractViewFactory
    implements Factory<HeatMapContract.View> {
  private final HeatMapModule module;

  public HeatMapModule_ProviderheatmapContractViewFactory(HeatMapModule module) {
    this.module = module;
  }

  @Override
  public HeatMapContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HeatMapContract.View> create(HeatMapModule module) {
    return new HeatMapModule_ProviderheatmapContractViewFactory(module);
  }

  public static HeatMapContract.View proxyProvideView(HeatMapModule instance) {
    return instance.provideView();
  }
}
