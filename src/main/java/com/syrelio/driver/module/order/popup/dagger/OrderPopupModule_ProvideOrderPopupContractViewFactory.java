/*
 * Wraps OrderPopupModule's provideOrderPopupContractView as a Provider, calling the module again
 * on every get and turning a null result into a NullPointerException with a message. create is the
 * entry used by DaggerOrderPopupComponent, while the proxy method calls the module directly and
 * skips the null check.
 */
package com.syrelio.driver.module.order.popup.dagger;

import com.syrelio.driver.module.order.popup.OrderPopupContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderPopupModule_ProvideOrderPopupContractViewFactory
    implements Factory<OrderPopupContract.View> {
  private final OrderPopupModule module;

  public OrderPopupModule_ProvideOrderPopupContractViewFactory(OrderPopupModule module) {
    this.module = module;
  }

  @Override
  public OrderPopupContract.View get() {
    return Preconditions.checkNotNull(module.provideOrderPopupContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderPopupContract.View> create(OrderPopupModule module) {
    return new OrderPopupModule_ProvideOrderPopupContractViewFactory(module);
  }

  public static OrderPopupContract.View proxyProvideOrderPopupContractView(OrderPopupModule instance) {
    return instance.provideOrderPopupContractView();
  }
}
