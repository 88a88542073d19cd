/*
 * Supplies the carpool detail view to the injector by asking the wrapped module for it. Both get
 * and the static provideContractView delegate to provideOrderDetailContractView, and only get
 * rejects a null result.
 */
package com.syrelio.driver.module.order.detail.carpool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarpoolOrderDetailModule_ProvideOrderDetailContractViewFactory implements Factory<CarpoolOrderDetailContract.View> {
    private final CarpoolOrderDetailModule module;

    public CarpoolOrderDetailModule_ProvideOrderDetailContractViewFactory(CarpoolOrderDetailModule module) {
        this.module = module;
    }

    public static Factory<CarpoolOrderDetailContract.View> create(CarpoolOrderDetailModule module) {
        return new CarpoolOrderDetailModule_ProvideOrderDetailContractViewFactory(module);
    }

    public static CarpoolOrderDetailContract.View provideContractView(CarpoolOrderDetailModule module) {
        return module.provideOrderDetailContractView();
    }

    @Override
    public CarpoolOrderDetailContract.View get() {
        // The module is asked again on every call, so this returns whatever the module returns
        // each time. A null result throws instead of being handed on.
        return Preconditions.checkNotNull(module.provideOrderDetailContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
