/*
 * Provides a PriceInputContract.View by delegating to the wrapped PriceInputModule each time it is
 * requested.
 */
package com.syrelio.driver.module.order.price.dagger;

import com.syrelio.driver.module.order.price.PriceInputContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PriceInputModule_ProvideViewFactory implements Factory<PriceInputContract.View> {
  private final PriceInputModule module;

  public PriceInputModule_ProvideViewFactory(PriceInputModule module) {
    this.module = module;
  }

  public static Factory<PriceInputContract.View> create(PriceInputModule module) {
    return new PriceInputModule_ProvideViewFactory(module);
  }

  /**
   * Calls the module directly, with no null check on the returned view, unlike get().
   */
  public static PriceInputContract.View provideView(PriceInputModule instance) {
    return instance.provideView();
  }

  @Override
  public PriceInputContract.View get() {
    // Repeats the module call on every request and turns a null view into NullPointerException
    // with this message.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
