/*
 * Provides a PriceCheckContract.View by asking the wrapped PriceCheckModule each time it is
 * requested.
 */
package com.syrelio.driver.module.order.price.dagger;

import com.syrelio.driver.module.order.price.PriceCheckContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PriceCheckModule_ProvideViewFactory implements Factory<PriceCheckContract.View> {
  private final PriceCheckModule module;

  public PriceCheckModule_ProvideViewFactory(PriceCheckModule module) {
    this.module = module;
  }

  public static Factory<PriceCheckContract.View> create(PriceCheckModule module) {
    return new PriceCheckModule_ProvideViewFactory(module);
  }

  /**
   * Calls the module directly, with none of the null checking that get() performs.
   */
  public static PriceCheckContract.View provideView(PriceCheckModule instance) {
    return instance.provideView();
  }

  @Override
  public PriceCheckContract.View get() {
    // Throws NullPointerException with this message if the module returns null; whether repeated
    // calls return the same view depends on the module.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
