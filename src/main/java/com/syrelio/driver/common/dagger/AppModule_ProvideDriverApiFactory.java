/*
 * Dagger factory for DriverApi: each get() resolves an SP from spProvider and calls
 * AppModule.provideDriverApi with it. The factory stores nothing, so every call returns a newly
 * built client.
 */
package com.syrelio.driver.common.dagger;

import com.syrelio.driver.api.DriverApi;
import com.zenmevex.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDriverApiFactory implements Factory<DriverApi> {

    private final AppModule module;
    private final Provider<SP> spProvider;

    public AppModule_ProvideDriverApiFactory(AppModule module,
                                             Provider<SP> spProvider) {
        this.module = module;
        this.spProvider = spProvider;
    }

    public static Factory<DriverApi> create(AppModule module,
                                            Provider<SP> spProvider) {
        return new AppModule_ProvideDriverApiFactory(module, spProvider);
    }

    @Override
    public DriverApi get() {
        // A null from provideDriverApi throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideDriverApi(spProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
