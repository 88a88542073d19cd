/*
 * Supplies PrivacyContract.View by calling provideView on the PrivacyModule stored at creation,
 * once for every get.
 */
package com.syrelio.driver.module.privacy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrivacyModule_ProvidePrivacyContractView$swift_driver_LaoBingHWReleaseFactory
    implements Factory<PrivacyContract.View> {
  private final PrivacyModule module;

  public PrivacyModule_ProvidePrivacyContractView$swift_driver_LaoBingHWReleaseFactory(PrivacyModule module) {
    this.module = module;
  }

  @Override
  public PrivacyContract.View get() {
    // A null view throws NullPointerException with this message, so a presenter is never
    // constructed with a null view.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PrivacyContract.View> create(PrivacyModule module) {
    return new PrivacyModule_ProvidePrivacyContractView$swift_driver_LaoBingHWReleaseFactory(module);
  }
}
