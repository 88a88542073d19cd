/*
 * Adapts WithdrawRecordModule's view method to the Factory interface so the graph can pull the
 * view lazily. Creating the factory only stores the module. Each get() calls the module again and
 * throws NullPointerException with the given message if the view is null. The static proxy calls
 * the module directly and skips that null check.
 */
package com.syrelio.driver.module.main.mine.wallet.withdraw.record.dagger;

import com.syrelio.driver.module.main.mine.wallet.withdraw.record.WithdrawRecordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawRecordModule_ProvideWithdrawRecordContractViewFactory
    implements Factory<WithdrawRecordContract.View> {
  private final WithdrawRecordModule module;

  public WithdrawRecordModule_ProvideWithdrawRecordContractViewFactory(
      WithdrawRecordModule module) {
    this.module = module;
  }

  @Override
  public WithdrawRecordContract.View get() {
    return Preconditions.checkNotNull(
        module.provideWithdrawRecordContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WithdrawRecordContract.View> create(WithdrawRecordModule module) {
    return new WithdrawRecordModule_ProvideWithdrawRecordContractViewFactory(module);
  }

  /** Proxies {@link WithdrawRecordModule#provideWithdrawRecordContractView()}. */
  public static WithdrawRecordContract.View proxyProvideWithdrawRecordContractView(
      WithdrawRecordModule instance) {
    return instance.provideWithdrawRecordContractView();
  }
}
