/*
 * Provides a PriceSelectContract.View by delegating to the wrapped PriceSelectModule each time it
 * is requested.
 */
package com.syrelio.driver.module.order.price.dagger;

import com.syrelio.driver.module.order.price.PriceSelectContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PriceSelectModule_ProvideViewFactory implements Factory<PriceSelectContract.View> {
  private final PriceSelectModule module;

  public PriceSelectModule_ProvideViewFactory(PriceSelectModule module) {
    this.module = module;
  }

  public static Factory<PriceSelectContract.View> create(PriceSelectModule module) {
    return new PriceSelectModule_ProvideViewFactory(module);
  }

  /**
   * Calls the module directly, so a null view passes through unchecked, unlike in get().
   */
  public static PriceSelectContract.View provideView(PriceSelectModule instance) {
    return instance.provideView();
  }

  @Override
  public PriceSelectContract.View get() {
    // Calls the module again on each request and throws NullPointerException with this message
    // when the result is null.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
