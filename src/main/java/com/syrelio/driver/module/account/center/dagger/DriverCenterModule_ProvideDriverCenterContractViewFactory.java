/*
 * Turns DriverCenterModule's provideDriverCenterContractView() into a Factory. get() calls the
 * module method each time and rejects a null result with the given message. The static proxy calls
 * the same method without that check.
 */
package com.syrelio.driver.module.account.center.dagger;

import com.syrelio.driver.module.account.center.DriverCenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DriverCenterModule_ProvideDriverCenterContractViewFactory
    implements Factory<DriverCenterContract.View> {
  private final DriverCenterModule module;

  public DriverCenterModule_ProvideDriverCenterContractViewFactory(DriverCenterModule module) {
    this.module = module;
  }

  @Override
  public DriverCenterContract.View get() {
    // Null is refused here because the @Provides method is not marked @Nullable.
    return Preconditions.checkNotNull(module.provideDriverCenterContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DriverCenterContract.View> create(DriverCenterModule module) {
    return new DriverCenterModule_ProvideDriverCenterContractViewFactory(module);
  }

  /**
   * Proxies {@link DriverCenterModule#provideDriverCenterContractView()}.
   */
  public static DriverCenterContract.View proxyProvideDriverCenterContractView(
      DriverCenterModule instance) {
    return instance.provideDriverCenterContractView();
  }
}
