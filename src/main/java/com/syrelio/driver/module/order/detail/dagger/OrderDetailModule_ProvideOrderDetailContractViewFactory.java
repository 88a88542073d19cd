/*
 * Adapts OrderDetailModule's view-providing method to Dagger's Factory, so the component can pass
 * it wherever a Provider of OrderDetailContract.View is needed; get() turns a null return into
 * NullPointerException.
 */
package com.syrelio.driver.module.order.detail.dagger;

import com.syrelio.driver.module.order.detail.OrderDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderDetailModule_ProvideOrderDetailContractViewFactory implements Factory<OrderDetailContract.View> {
    private final OrderDetailModule module;

    public OrderDetailModule_ProvideOrderDetailContractViewFactory(OrderDetailModule module) {
        this.module = module;
    }

    @Override
    public OrderDetailContract.View get() {
        return Preconditions.checkNotNull(
                module.provideOrderDetailContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OrderDetailContract.View> create(OrderDetailModule module) {
        return new OrderDetailModule_ProvideOrderDetailContractViewFactory(module);
    }

    /**
     * Calls the module directly, without the null check that get() applies.
     */
    public static OrderDetailContract.View provideContractView(OrderDetailModule instance) {
        return instance.provideOrderDetailContractView();
    }
}
