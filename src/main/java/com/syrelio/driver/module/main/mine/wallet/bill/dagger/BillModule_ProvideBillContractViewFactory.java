package com.syrelio.driver.module.main.mine.wallet.bill.dagger;

import com.syrelio.driver.module.main.mine.wallet.bill.BillContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BillModule_ProvideBillContractViewFactory implements Factory<BillContract.View> {
  private final BillModule module;

  public BillModule_ProvideBillContractViewFactory(BillModule module) {
    this.module = module;
  }

  @Override
  public BillContract.View get() {
    return Preconditions.checkNotNull(
        module.provideBillContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BillContract.View> create(BillModule module) {
    return new BillModule_ProvideBillContractViewFactory(module);
  }

  public static BillContract.View proxyProvideBillContractView(BillModule instance) {
    return instance.provideBillContractView();
  }
}
