/*
 * Gives an OrderDetailFragment its presenter: injectMembers rejects a null fragment with a
 * NullPointerException, then takes one presenter from the provider and writes it into the
 * fragment's package-visible field.
 */
package com.syrelio.driver.module.order.detail;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class OrderDetailFragment_MembersInjector implements MembersInjector<OrderDetailFragment> {
    private final Provider<OrderDetailPresenter> presenterProvider;

    public OrderDetailFragment_MembersInjector(Provider<OrderDetailPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<OrderDetailFragment> create(Provider<OrderDetailPresenter> presenterProvider) {
        return new OrderDetailFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(OrderDetailFragment instance) {
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.presenter = presenterProvider.get();
    }

    /**
     * Unlike injectMembers, this static form does not check the instance for null.
     */
    public static void injectPresenter(OrderDetailFragment instance, Provider<OrderDetailPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
