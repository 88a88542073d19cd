/*
 * Sets the presenter field on a CarpoolQueueFragment from a Provider, which is how the component's
 * inject method fills the fragment. injectMembers rejects a null fragment with
 * NullPointerException, then asks the provider once per injection. The static injectPresenter
 * makes the same assignment without the null check.
 */
package com.syrelio.driver.module.main.home.queue;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class CarpoolQueueFragment_MembersInjector
        implements MembersInjector<CarpoolQueueFragment> {
    private final Provider<CarpoolQueuePresenter> presenterProvider;

    public CarpoolQueueFragment_MembersInjector(
            Provider<CarpoolQueuePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CarpoolQueueFragment> create(
            Provider<CarpoolQueuePresenter> presenterProvider) {
        return new CarpoolQueueFragment_MembersInjector(presenterProvider);
    }

    public static void injectPresenter(
            CarpoolQueueFragment instance, Provider<CarpoolQueuePresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    @Override
    public void injectMembers(CarpoolQueueFragment instance) {
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.presenter = presenterProvider.get();
    }
}
