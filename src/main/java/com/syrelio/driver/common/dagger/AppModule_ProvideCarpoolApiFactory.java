/*
 * Dagger factory for the CarpoolApi binding: get() resolves the SP provider and then calls
 * AppModule.provideCarpoolApi with it. The factory keeps no instance, so every get() builds a new
 * API client, and any caching has to come from the caller. proxyProvideCarpoolApi calls the module
 * method directly with a ready SP and skips the null check.
 */
package com.syrelio.driver.common.dagger;

import com.syrelio.driver.api.CarpoolApi;
import com.zenmevex.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCarpoolApiFactory implements Factory<CarpoolApi> {

    private final AppModule module;
    private final Provider<SP> spProvider;

    public AppModule_ProvideCarpoolApiFactory(AppModule module,
                                              Provider<SP> spProvider) {
        this.module = module;
        this.spProvider = spProvider;
    }

    public static Factory<CarpoolApi> create(AppModule module,
                                             Provider<SP> spProvider) {
        return new AppModule_ProvideCarpoolApiFactory(module, spProvider);
    }


    public static CarpoolApi proxyProvideCarpoolApi(AppModule instance, SP sp) {
        return instance.provideCarpoolApi(sp);
    }

    @Override
    public CarpoolApi get() {
        // If the module returns null, this throws NullPointerException with the message given.
        return Preconditions.checkNotNull(
                module.provideCarpoolApi(spProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
