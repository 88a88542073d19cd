/*
 * Fills SettingFragment's presenter field from a provider. The component calls injectMembers, and
 * injectPresenter makes the same assignment without the null check.
 */
package com.syrelio.driver.module.main.mine.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingFragment_MembersInjector implements MembersInjector<SettingFragment> {
    private final Provider<SettingPresenter> presenterProvider;

    public SettingFragment_MembersInjector(Provider<SettingPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SettingFragment> create(Provider<SettingPresenter> presenterProvider) {
        return new SettingFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SettingFragment instance) {
        // A null fragment is refused with NullPointerException before the provider is asked for a
        // presenter.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // presenter cannot be private, because the injector writes the field directly.
            instance.presenter = presenterProvider.get();
        }
    }

    public static void injectPresenter(SettingFragment instance, Provider<SettingPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
