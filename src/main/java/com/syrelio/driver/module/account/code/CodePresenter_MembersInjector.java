/*
 * Fills the sp field of an already built CodePresenter from a Provider<SP>; CodePresenter_Factory
 * applies it right after construction.
 */
package com.syrelio.driver.module.account.code;

import com.zenmevex.utils.SP;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class CodePresenter_MembersInjector implements MembersInjector<CodePresenter> {
    private final Provider<SP> spProvider;

    public CodePresenter_MembersInjector(Provider<SP> spProvider) {
        this.spProvider = spProvider;
    }

    @Override
    public void injectMembers(CodePresenter instance) {
        // A null instance fails here with a NullPointerException before the provider is touched.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.sp = spProvider.get();
    }

    public static MembersInjector<CodePresenter> create(Provider<SP> spProvider) {
        return new CodePresenter_MembersInjector(spProvider);
    }

    /**
     * Static variant that sets the same field, with no null check and with the provider passed per
     * call.
     */
    public static void injectPresenter(CodePresenter instance, Provider<SP> spProvider) {
        instance.sp = spProvider.get();
    }
}
