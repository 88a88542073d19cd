/*
 * Supplies the address view by calling the module's provideView on every get; a null result fails
 * with NullPointerException instead of reaching the presenter.
 */
package com.syrelio.driver.module.address;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressModule_ProvideAddressContractView$swift_driver_LaoBingHWReleaseFactory implements Factory<AddressContract.View> {
  private final AddressModule module;

  public AddressModule_ProvideAddressContractView$swift_driver_LaoBingHWReleaseFactory(
      AddressModule module) {
    this.module = module;
  }

  @Override
  public AddressContract.View get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Called from DaggerAddressComponent.initialize with the builder's module.
   */
  public static Factory<AddressContract.View> create(AddressModule module) {
    return new AddressModule_ProvideAddressContractView$swift_driver_LaoBingHWReleaseFactory(module);
  }
}
