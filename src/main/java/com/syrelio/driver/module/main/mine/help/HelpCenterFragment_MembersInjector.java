/*
 * Fills the presenter field of a HelpCenterFragment from a presenter provider, taking a fresh
 * value from the provider on every injection.
 */
package com.syrelio.driver.module.main.mine.help;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class HelpCenterFragment_MembersInjector
        implements MembersInjector<HelpCenterFragment> {
    private final Provider<HelpCenterPresenter> presenterProvider;

    public HelpCenterFragment_MembersInjector(Provider<HelpCenterPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(HelpCenterFragment instance) {
        // A null fragment fails at once with a NullPointerException carrying this message, before
        // the provider is asked for anything.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<HelpCenterFragment> create(
            Provider<HelpCenterPresenter> presenterProvider) {
        return new HelpCenterFragment_MembersInjector(presenterProvider);
    }

    /**
     * This static helper makes the same assignment but skips the null check on the fragment.
     */
    public static void injectPresenter(
            HelpCenterFragment instance, Provider<HelpCenterPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
