/*
 * Wraps ConfirmFeeModule.provideView() as a Factory, so the ConfirmFee component can supply the
 * view to ConfirmFeePresenter_Factory through a Provider. Each get() calls the module again.
 */
package com.syrelio.driver.module.fee.confirm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfirmFeeModule_ProvideConfirmationBillContractView$swift_driver_LaoBingHWReleaseFactory
    implements Factory<ConfirmFeeContract.View> {
  private final ConfirmFeeModule module;

  public ConfirmFeeModule_ProvideConfirmationBillContractView$swift_driver_LaoBingHWReleaseFactory(
      ConfirmFeeModule module) {
    this.module = module;
  }

  @Override
  public ConfirmFeeContract.View get() {
    // A null view from the module becomes an immediate NullPointerException carrying the message
    // below, instead of a null passed to the presenter.
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator that DaggerConfirmFeeComponent.initialize() calls with the Builder's module.
   */
  public static Factory<ConfirmFeeContract.View> create(ConfirmFeeModule module) {
    return new ConfirmFeeModule_ProvideConfirmationBillContractView$swift_driver_LaoBingHWReleaseFactory(module);
  }
}
