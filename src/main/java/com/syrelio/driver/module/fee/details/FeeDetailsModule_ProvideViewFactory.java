package com.syrelio.driver.module.fee.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the contract view by asking FeeDetailsModule on every call.
 */
public final class FeeDetailsModule_ProvideViewFactory implements Factory<FeeDetailsContract.View> {
  private final FeeDetailsModule module;

  public FeeDetailsModule_ProvideViewFactory(FeeDetailsModule module) {
    this.module = module;
  }

  @Override
  public FeeDetailsContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeeDetailsContract.View> create(FeeDetailsModule module) {
    return new FeeDetailsModule_ProvideViewFactory(module);
  }
}
