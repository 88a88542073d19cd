/*
 * Dagger factory for DriverV2Api: get() resolves an SP from spProvider and calls
 * AppModule.provideDriverV2Api with it. It holds no instance, so every call builds a new client.
 * proxyProvideDriverV2Api makes the same module call with an SP passed in directly and skips the
 * null check.
 */
package com.syrelio.driver.common.dagger;

import com.syrelio.driver.api.DriverV2Api;
import com.zenmevex.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProviderDriverV2ApiFactory implements Factory<DriverV2Api> {

    private final AppModule module;
    private final Provider<SP> spProvider;

    public AppModule_ProviderDriverV2ApiFactory(AppModule module,
                                                Provider<SP> spProvider) {
        this.module = module;
        this.spProvider = spProvider;
    }

    public static Factory<DriverV2Api> create(AppModule module,
                                              Provider<SP> spProvider) {
        return new AppModule_ProviderDriverV2ApiFactory(module, spProvider);
    }


    public static DriverV2Api proxyProvideDriverV2Api(AppModule instance, SP sp) {
        return instance.provideDriverV2Api(sp);
    }


    @Override
    public DriverV2Api get() {
        // A null return throws NullPointerException with this message instead of reaching the
        // caller.
        return Preconditions.checkNotNull(
                module.provideDriverV2Api(spProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
