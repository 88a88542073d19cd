/*
 * Provides a PriceDetailContract.View by asking the wrapped PriceDetailModule each time it is
 * requested.
 */
package com.syrelio.driver.module.order.price.dagger;

import com.syrelio.driver.module.order.price.PriceDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PriceDetailModule_ProvideViewFactory implements Factory<PriceDetailContract.View> {
  private final PriceDetailModule module;

  public PriceDetailModule_ProvideViewFactory(PriceDetailModule module) {
    this.module = module;
  }

  public static Factory<PriceDetailContract.View> create(PriceDetailModule module) {
    return new PriceDetailModule_ProvideViewFactory(module);
  }

  /**
   * Calls the module directly, so a null view passes through unchecked, unlike in get().
   */
  public static PriceDetailContract.View provideView(PriceDetailModule instance) {
    return instance.provideView();
  }

  @Override
  public PriceDetailContract.View get() {
    // Asks the module on every call and throws NullPointerException with this message if it
    // returns null.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
