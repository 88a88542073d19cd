package com.syrelio.driver.module.order.price.dagger;

import com.syrelio.driver.module.order.price.PriceSelectContract;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the screen as the contract View for its presenter.
 */
@Module
public class PriceSelectModule {
    private final PriceSelectContract.View view;

    public PriceSelectModule(PriceSelectContract.View view) {
        this.view = view;
    }

    @Provides
    PriceSelectContract.View provideView() {
        return view;
    }
}
