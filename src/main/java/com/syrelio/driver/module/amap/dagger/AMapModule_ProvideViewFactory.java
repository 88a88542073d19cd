/*
 * Supplies AMapContract.View by delegating to AMapModule.provideView(). get() rejects a null
 * result, while proxyProvideView returns the module's value unchecked.
 */
package com.syrelio.driver.module.amap.dagger;

import com.syrelio.driver.module.amap.AMapContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AMapModule_ProvideViewFactory implements Factory<AMapContract.View> {

    private final AMapModule module;

    public AMapModule_ProvideViewFactory(AMapModule module) {
        this.module = module;
    }

    public static Factory<AMapContract.View> create(AMapModule module) {
        return new AMapModule_ProvideViewFactory(module);
    }

    public static AMapContract.View proxyProvideView(AMapModule instance) {
        return instance.provideView();
    }

    @Override
    public AMapContract.View get() {
        // A null view from the module throws NullPointerException here, so this factory never
        // hands a missing view to the presenter.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
