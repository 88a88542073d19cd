/*
 * Supplies ANavigateContract.View to the navigation presenter by calling
 * ANavigateModule.provideView(). The static proxy returns the module's value directly, without the
 * null check done in get().
 */
package com.syrelio.driver.module.amap.dagger;

import com.syrelio.driver.module.amap.ANavigateContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ANavigateModule_ProvideViewFactory implements Factory<ANavigateContract.View> {

    private final ANavigateModule module;

    public ANavigateModule_ProvideViewFactory(ANavigateModule module) {
        this.module = module;
    }

    public static Factory<ANavigateContract.View> create(ANavigateModule module) {
        return new ANavigateModule_ProvideViewFactory(module);
    }

    public static ANavigateContract.View proxyProvideView(ANavigateModule instance) {
        return instance.provideView();
    }

    @Override
    public ANavigateContract.View get() {
        // Fails fast with NullPointerException when the module returns null, instead of passing
        // null on to the presenter provider.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
