package com.syrelio.driver.module.order.carpool;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the screen as the contract View for its presenter.
 */
@Module
public class CarpoolOrderListModule {
    private final CarpoolOrderListContract.View view;

    public CarpoolOrderListModule(CarpoolOrderListContract.View view) {
        this.view = view;
    }

    @Provides
    CarpoolOrderListContract.View provideOrderListContractView() {
        return view;
    }
}
