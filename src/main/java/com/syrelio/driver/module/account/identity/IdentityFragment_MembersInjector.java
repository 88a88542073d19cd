/*
 * Sets IdentityFragment's presenter field from a provider. It writes the field directly, so that
 * field cannot be private.
 */
package com.syrelio.driver.module.account.identity;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class IdentityFragment_MembersInjector
        implements MembersInjector<IdentityFragment> {
    private final Provider<IdentifyPresenter> presenterProvider;

    public IdentityFragment_MembersInjector(Provider<IdentifyPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(IdentityFragment instance) {
        // A null fragment fails at once with this message.
        Objects.requireNonNull(instance, 
            "Cannot inject members into a null reference");
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<IdentityFragment> create(
            Provider<IdentifyPresenter> presenterProvider) {
        return new IdentityFragment_MembersInjector(presenterProvider);
    }

    /**
     * Static variant that takes the provider as an argument and does no null check.
     */
    public static void injectPresenter(IdentityFragment instance,
            Provider<IdentifyPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
