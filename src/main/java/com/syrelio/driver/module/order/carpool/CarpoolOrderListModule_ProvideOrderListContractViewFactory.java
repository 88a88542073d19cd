/*
 * Generated Dagger factory that supplies the order-list view by calling the module's provider
 * method on each get. A null from the module is rejected rather than passed on to the presenter.
 */
package com.syrelio.driver.module.order.carpool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarpoolOrderListModule_ProvideOrderListContractViewFactory implements Factory<CarpoolOrderListContract.View> {
  private final CarpoolOrderListModule module;

  public CarpoolOrderListModule_ProvideOrderListContractViewFactory(CarpoolOrderListModule module) {
    this.module = module;
  }

  @Override
  public CarpoolOrderListContract.View get() {
    // Each call asks the module again; nothing is cached here.
    return Preconditions.checkNotNull(module.provideOrderListContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CarpoolOrderListContract.View> create(CarpoolOrderListModule module) {
    return new CarpoolOrderListModule_ProvideOrderListContractViewFactory(module);
  }

  /**
   * Static path that skips the null check done in get.
   */
  public static CarpoolOrderListContract.View proxyProvideOrderListContractView(CarpoolOrderListModule instance) {
    return instance.provideOrderListContractView();
  }
}
