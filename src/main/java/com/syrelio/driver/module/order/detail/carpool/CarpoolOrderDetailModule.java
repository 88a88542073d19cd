package com.syrelio.driver.module.order.detail.carpool;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the detail fragment to the presenter as its view.
 */
@Module
public class CarpoolOrderDetailModule {
    private final CarpoolOrderDetailContract.View mView;

    public CarpoolOrderDetailModule(CarpoolOrderDetailContract.View view) {
        mView = view;
    }

    @Provides
    CarpoolOrderDetailContract.View provideOrderDetailContractView() {
        return mView;
    }
}
