/*
 * Hands the view given at construction to dependency injection as HeatMapContract.View, so the
 * presenter receives that same instance.
 */
package com.syrelio.driver.module.heatmap;

import dagger.Module;
import dagger.Provides;

@Module
public class HeatMapModule {

  private HeatMapContract.View view;

  public HeatMapModule(HeatMapContract.View view) {
    this.view = view;
  }

  @Provides
  HeatMapContract.View provideView() {
    return this.view;
  }
}
