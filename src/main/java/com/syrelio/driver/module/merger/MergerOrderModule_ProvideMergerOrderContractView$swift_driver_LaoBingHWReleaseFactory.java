/*
 * Adapts MergerOrderModule.provideView() to the Factory interface so the view can be pulled
 * lazily.
 */
package com.syrelio.driver.module.merger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MergerOrderModule_ProvideMergerOrderContractView$swift_driver_LaoBingHWReleaseFactory
    implements Factory<MergerOrderContract.View> {
  private final MergerOrderModule module;

  public MergerOrderModule_ProvideMergerOrderContractView$swift_driver_LaoBingHWReleaseFactory(
      MergerOrderModule module) {
    this.module = module;
  }

  /**
   * Calls the module on every request and throws NullPointerException with the given message if
   * provideView() returns null.
   */
  @Override
  public MergerOrderContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module; provideView() is not called until get().
   */
  public static Factory<MergerOrderContract.View> create(MergerOrderModule module) {
    return new MergerOrderModule_ProvideMergerOrderContractView$swift_driver_LaoBingHWReleaseFactory(module);
  }
}
