/*
 * Adapts SelectCityModule.provideView() into a Factory so the component can pass the view on as a
 * Provider. Each get() calls the module again.
 */
package com.syrelio.driver.module.city;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectCityModule_ProvideSelectCityContractView$swift_driver_LaoBingHWReleaseFactory
    implements Factory<SelectCityContract.View> {
  private final SelectCityModule module;

  public SelectCityModule_ProvideSelectCityContractView$swift_driver_LaoBingHWReleaseFactory(
      SelectCityModule module) {
    this.module = module;
  }

  @Override
  public SelectCityContract.View get() {
    // A null from provideView() raises a NullPointerException here instead of reaching the
    // SelectCityPresenter constructor.
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The component passes in the Builder's module, which was already null-checked. This method and
   * the constructor store it without checking it again.
   */
  public static Factory<SelectCityContract.View> create(SelectCityModule module) {
    return new SelectCityModule_ProvideSelectCityContractView$swift_driver_LaoBingHWReleaseFactory(module);
  }
}
