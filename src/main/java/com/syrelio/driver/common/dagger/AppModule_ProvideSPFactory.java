/*
 * Dagger factory for SP: get() first resolves the Context provider and then calls
 * AppModule.provideSP. That method constructs a new SP, so this factory returns a new one on each
 * call.
 */
package com.syrelio.driver.common.dagger;

import android.content.Context;

import com.zenmevex.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSPFactory implements Factory<SP> {

    private final AppModule module;
    private final Provider<Context> contextProvider;

    public AppModule_ProvideSPFactory(AppModule module,
                                      Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static Factory<SP> create(AppModule module,
                                     Provider<Context> contextProvider) {
        return new AppModule_ProvideSPFactory(module, contextProvider);
    }

    @Override
    public SP get() {
        // A null SP from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideSP(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
