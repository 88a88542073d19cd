/*
 * Dagger factory for OrderLocalSource: each get() builds a new instance through the no-argument
 * constructor, then hands it to the members injector so mSP is set before the instance is
 * returned.
 */
package com.syrelio.driver.data.order.local;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OrderLocalSource_Factory implements Factory<OrderLocalSource> {

    private final MembersInjector<OrderLocalSource> orderLocalSourceMembersInjector;

    public OrderLocalSource_Factory(
            MembersInjector<OrderLocalSource> orderLocalSourceMembersInjector) {
        this.orderLocalSourceMembersInjector = orderLocalSourceMembersInjector;
    }

    @Override
    public OrderLocalSource get() {
        // Injection runs on the fresh object before it leaves this call, so callers never receive
        // it with a null mSP.
        return MembersInjectors.injectMembers(
                orderLocalSourceMembersInjector, new OrderLocalSource());
    }

    public static Factory<OrderLocalSource> create(
            MembersInjector<OrderLocalSource> orderLocalSourceMembersInjector) {
        return new OrderLocalSource_Factory(orderLocalSourceMembersInjector);
    }
}
