/*
 * Fills the presenter field of OrderOngoingFragment with one value taken from the supplied
 * provider.
 */
package com.syrelio.driver.module.order.ongoing;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

/**
 * @ClassName: OrderOngoingFragment_MembersInjector
 */
public final class OrderOngoingFragment_MembersInjector implements MembersInjector<OrderOngoingFragment> {
    private final Provider<OrderOngoingPresenter> presenterProvider;

    public OrderOngoingFragment_MembersInjector(Provider<OrderOngoingPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * A null fragment fails with a NullPointerException before anything is assigned; otherwise
     * presenterProvider.get() is called once for each injection.
     */
    @Override
    public void injectMembers(OrderOngoingFragment instance) {
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<OrderOngoingFragment> create(Provider<OrderOngoingPresenter> presenterProvider) {
        return new OrderOngoingFragment_MembersInjector(presenterProvider);
    }

    /**
     * Static form of the same assignment, without the null check on the instance.
     */
    public static void injectPresenter(OrderOngoingFragment instance, Provider<OrderOngoingPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
