/*
 * Adapts WithdrawDetailsModule.provideView to a Factory so the component can pass the view to the
 * presenter factory. Each get asks the module again, and a null view is rejected at that point
 * rather than when the module is built.
 */
package com.syrelio.driver.module.main.mine.wallet.withdraw.details.dagger;

import com.syrelio.driver.module.main.mine.wallet.withdraw.details.WithdrawDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawDetailsModule_ProvideWithdrawDetailsContractViewFactory
    implements Factory<WithdrawDetailsContract.View> {
  private final WithdrawDetailsModule module;

  public WithdrawDetailsModule_ProvideWithdrawDetailsContractViewFactory(
      WithdrawDetailsModule module) {
    this.module = module;
  }

  @Override
  public WithdrawDetailsContract.View get() {
    // A module constructed with a null view makes every get throw a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WithdrawDetailsContract.View> create(WithdrawDetailsModule module) {
    return new WithdrawDetailsModule_ProvideWithdrawDetailsContractViewFactory(module);
  }

  /**
   * Proxies {@link WithdrawDetailsModule#provideView()}.
   */
  public static WithdrawDetailsContract.View proxyProvideView(WithdrawDetailsModule instance) {
    // Unlike get, this path has no null check and returns whatever the module holds.
    return instance.provideView();
  }
}
