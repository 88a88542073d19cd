/*
 * Supplies OrderListContract.View to the order list graph by calling provideOrderListContractView
 * on the module it was created with.
 */
package com.syrelio.driver.module.order.list.dagger;

import com.syrelio.driver.module.order.list.OrderListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * @ClassName: OrderListModule_ProvideOrderListContractViewFactory
 */
public final class OrderListModule_ProvideOrderListContractViewFactory
    implements Factory<OrderListContract.View> {
  private final OrderListModule module;

  public OrderListModule_ProvideOrderListContractViewFactory(OrderListModule module) {
    this.module = module;
  }

  /**
   * Calls the module again on each request and throws if it returns null, so a null view never
   * reaches the presenter.
   */
  @Override
  public OrderListContract.View get() {
    return Preconditions.checkNotNull(
        module.provideOrderListContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * DaggerOrdreListComponent.initialize calls this with the builder's module.
   */
  public static Factory<OrderListContract.View> create(OrderListModule module) {
    return new OrderListModule_ProvideOrderListContractViewFactory(module);
  }

  /** Proxies {@link OrderListModule#provideOrderListContractView()}. */
  public static OrderListContract.View provideOrderListContractView(OrderListModule instance) {
    return instance.provideOrderListContractView();
  }
}
