/*
 * Dagger factory for ConfigApi: get() pulls an SP from its provider and hands it to
 * AppModule.provideConfigApi. Nothing is cached here, so repeated calls build separate clients.
 * proxyProvideConfigApi offers the same call with a caller-supplied SP and no null check.
 */
package com.syrelio.driver.common.dagger;

import com.syrelio.driver.api.ConfigApi;
import com.zenmevex.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideConfigApiFactory implements Factory<ConfigApi> {
    private final AppModule module;
    private final Provider<SP> spProvider;

    public AppModule_ProvideConfigApiFactory(AppModule module,
                                             Provider<SP> spProvider) {
        this.module = module;
        this.spProvider = spProvider;
    }

    public static Factory<ConfigApi> create(AppModule module,
                                            Provider<SP> spProvider) {
        return new AppModule_ProvideConfigApiFactory(module, spProvider);
    }


    public static ConfigApi proxyProvideConfigApi(AppModule instance, SP sp) {
        return instance.provideConfigApi(sp);
    }

    @Override
    public ConfigApi get() {
        // A null result throws NullPointerException with this text instead of being returned.
        return Preconditions.checkNotNull(
				module.provideConfigApi(spProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
