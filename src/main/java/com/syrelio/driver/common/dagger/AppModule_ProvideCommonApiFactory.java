/*
 * Dagger factory for CommonApi: each get() asks spProvider for an SP and passes it to
 * AppModule.provideCommonApi. No instance is stored, so every call creates a new client. The
 * static proxyProvideCommonApi skips the provider and the null check and needs an SP supplied
 * directly.
 */
package com.syrelio.driver.common.dagger;

import com.syrelio.driver.api.CommonApi;
import com.zenmevex.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCommonApiFactory implements Factory<CommonApi> {

    private final AppModule module;
    private final Provider<SP> spProvider;

    public AppModule_ProvideCommonApiFactory(AppModule module,
                                             Provider<SP> spProvider) {
        this.module = module;
        this.spProvider = spProvider;
    }

    public static Factory<CommonApi> create(AppModule module,
                                            Provider<SP> spProvider) {
        return new AppModule_ProvideCommonApiFactory(module, spProvider);
    }


    public static CommonApi proxyProvideCommonApi(AppModule instance, SP sp) {
        return instance.provideCommonApi(sp);
    }

    @Override
    public CommonApi get() {
        // A null return from the module method becomes a NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(
				module.provideCommonApi(spProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
