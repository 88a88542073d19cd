/*
 * Exposes DriverInfoMoudle.provideView as a Factory of the driver info view and calls the module
 * again on every get().
 */
package com.syrelio.driver.module.account.info.dagger;

import com.syrelio.driver.module.account.info.DriverInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DriverInfoMoudle_ProvideDriverInfoContractViewFactory implements Factory<DriverInfoContract.View> {
    private final DriverInfoMoudle module;

    public DriverInfoMoudle_ProvideDriverInfoContractViewFactory(DriverInfoMoudle module) {
        this.module = module;
    }

    @Override
    public DriverInfoContract.View get() {
        // A null from provideView becomes a NullPointerException with this message instead of
        // passing a null view onward.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DriverInfoContract.View> create(DriverInfoMoudle module) {
        return new DriverInfoMoudle_ProvideDriverInfoContractViewFactory(module);
    }

    /**
     * Proxies {@code @Provides} methods.
     */
    public static DriverInfoContract.View proxyProvideView(DriverInfoMoudle instance) {
        // The static proxy calls the module directly and applies no null check.
        return instance.provideView();
    }
}
