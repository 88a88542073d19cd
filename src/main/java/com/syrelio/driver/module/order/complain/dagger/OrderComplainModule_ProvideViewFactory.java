/*
 * Adapts OrderComplainModule.provideView to a Factory: get calls the module on every request and
 * throws if it returns null, while proxyProvideView calls the same method directly without that
 * null check.
 */
package com.syrelio.driver.module.order.complain.dagger;

import com.syrelio.driver.module.order.complain.OrderComplainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderComplainModule_ProvideViewFactory implements Factory<OrderComplainContract.View> {
  private final OrderComplainModule module;

  public OrderComplainModule_ProvideViewFactory(OrderComplainModule module) {
    // The module is stored unchecked; a null module fails only when get is first called.
    this.module = module;
  }

  @Override
  public OrderComplainContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderComplainContract.View> create(OrderComplainModule module) {
    return new OrderComplainModule_ProvideViewFactory(module);
  }

  public static OrderComplainContract.View proxyProvideView(OrderComplainModule instance) {
    return instance.provideView();
  }
}
