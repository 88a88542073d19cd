/*
 * Wraps OrderCancelModule.provideView() as a Factory so the component can pass the view on to the
 * presenter factory.
 */
package com.syrelio.driver.module.order.cancel.dagger;

import com.syrelio.driver.module.order.cancel.OrderCancelContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderCancelModule_ProvideViewFactory implements Factory<OrderCancelContract.View> {
  private final OrderCancelModule module;

  public OrderCancelModule_ProvideViewFactory(OrderCancelModule module) {
    this.module = module;
  }

  /**
   * Calls the module on every get() and turns a null view into a NullPointerException.
   */
  @Override
  public OrderCancelContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderCancelContract.View> create(OrderCancelModule module) {
    return new OrderCancelModule_ProvideViewFactory(module);
  }

  /** Proxies {@link OrderCancelModule#provideView()}. */
  public static OrderCancelContract.View provideView(OrderCancelModule instance) {
    return instance.provideView();
  }
}
