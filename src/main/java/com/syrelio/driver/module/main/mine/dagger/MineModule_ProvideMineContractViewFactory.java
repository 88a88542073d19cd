/*
 * Wraps MineModule's view-providing method as a Factory, so the view is asked for only when get()
 * is called and a null result is rejected.
 */
package com.syrelio.driver.module.main.mine.dagger;

import com.syrelio.driver.module.main.mine.MineContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineModule_ProvideMineContractViewFactory implements Factory<MineContract.View> {

  private final MineModule module;

  public MineModule_ProvideMineContractViewFactory(MineModule module) {
    this.module = module;
  }

  @Override
  public MineContract.View get() {
    // Calls the module on every get(), so each caller receives whatever the module returns at that
    // moment; null raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideMineContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MineContract.View> create(MineModule module) {
    return new MineModule_ProvideMineContractViewFactory(module);
  }

  /** Proxies {@link MineModule#provideMineContractView()}. */
  public static MineContract.View provideView(MineModule instance) {
    // Calls the module directly and skips the null check that get() applies.
    return instance.provideMineContractView();
  }
}
