/*
 * Supplies OrderSettingContract.View to the order-setting graph by calling the stored module's
 * provideView each time a view is requested.
 */
package com.syrelio.driver.module.order.setting.dagger;

import com.syrelio.driver.module.order.setting.OrderSettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderSettingModule_ProvideOrderSettingContractViewFactory
    implements Factory<OrderSettingContract.View> {
  private final OrderSettingModule module;

  public OrderSettingModule_ProvideOrderSettingContractViewFactory(OrderSettingModule module) {
    this.module = module;
  }

  @Override
  public OrderSettingContract.View get() {
    // provideView runs again on every get, so repeated requests see whatever the module returns at
    // that time. A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderSettingContract.View> create(OrderSettingModule module) {
    return new OrderSettingModule_ProvideOrderSettingContractViewFactory(module);
  }

  /** Proxies {@link OrderSettingModule#provideView()}. */
  public static OrderSettingContract.View provideView(OrderSettingModule instance) {
    // Calls the module directly, without the null check that get applies.
    return instance.provideView();
  }
}
