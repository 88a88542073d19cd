/*
 * Dagger factory for OrderApi: get() takes an SP from its provider and passes it to
 * AppModule.provideOrderApi. No result is kept, so each call builds a fresh client.
 */
package com.syrelio.driver.common.dagger;

import com.syrelio.driver.api.OrderApi;
import com.zenmevex.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideOrderApiFactory implements Factory<OrderApi> {

    private final AppModule module;
    private final Provider<SP> spProvider;

    public AppModule_ProvideOrderApiFactory(AppModule module,
                                            Provider<SP> spProvider) {
        this.module = module;
        this.spProvider = spProvider;
    }

    public static Factory<OrderApi> create(AppModule module,
                                           Provider<SP> spProvider) {
        return new AppModule_ProvideOrderApiFactory(module, spProvider);
    }

    @Override
    public OrderApi get() {
        // A null result is turned into a NullPointerException with this message.
        return Preconditions.checkNotNull(
				module.provideOrderApi(spProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
