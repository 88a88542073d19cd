package com.syrelio.driver.module.account.modify.dagger;

import com.syrelio.driver.module.account.modify.PwdModifyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PwdModifyModule_ProvideViewFactory implements Factory<PwdModifyContract.View> {
  private final PwdModifyModule module;

  public PwdModifyModule_ProvideViewFactory(PwdModifyModule module) {
    this.module = module;
  }

  @Override
  public PwdModifyContract.View get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PwdModifyContract.View> create(PwdModifyModule module) {
    return new PwdModifyModule_ProvideViewFactory(module);
  }
}
