/*
 * Supplies the contract view by calling OrderOngoingModule.provideView() each time get() runs.
 */
package com.syrelio.driver.module.order.ongoing.dagger;

import com.syrelio.driver.module.order.ongoing.OrderOngoingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderOngoingModule_ProvideViewFactory implements Factory<OrderOngoingContract.View> {
  private final OrderOngoingModule module;

  public OrderOngoingModule_ProvideViewFactory(OrderOngoingModule module) {
    this.module = module;
  }

  @Override
  public OrderOngoingContract.View get() {
    // A null view from the module throws a NullPointerException here instead of reaching the
    // presenter constructor.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderOngoingContract.View> create(OrderOngoingModule module) {
    return new OrderOngoingModule_ProvideViewFactory(module);
  }

  /**
   * Static variant that returns the module's value without the null check.
   */
  public static OrderOngoingContract.View provideView(OrderOngoingModule instance) {
    return instance.provideView();
  }
}
