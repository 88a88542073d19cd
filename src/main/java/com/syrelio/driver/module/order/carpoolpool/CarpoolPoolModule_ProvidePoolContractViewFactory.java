/*
 * Dagger factory that returns the module's view on each get and throws NullPointerException if the
 * module holds null. create binds a factory to one module.
 */
package com.syrelio.driver.module.order.carpoolpool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CarpoolPoolModule_ProvidePoolContractViewFactory implements Factory<CarpoolPoolContract.View> {
  private final CarpoolPoolModule module;

  public CarpoolPoolModule_ProvidePoolContractViewFactory(CarpoolPoolModule module) {
    this.module = module;
  }

  @Override
  public CarpoolPoolContract.View get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CarpoolPoolContract.View> create(CarpoolPoolModule module) {
    return new CarpoolPoolModule_ProvidePoolContractViewFactory(module);
  }

  /** Proxies {@link CarpoolPoolModule#provideView()}. */
  public static CarpoolPoolContract.View proxyProvideView(CarpoolPoolModule instance) {
    return instance.provideView();
  }
}
