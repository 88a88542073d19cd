package com.syrelio.driver.module.order.price.dagger;

import com.syrelio.driver.module.order.price.PriceDetailContract;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the screen as the contract View for its presenter.
 */
@Module
public class PriceDetailModule {
    private final PriceDetailContract.View view;

    public PriceDetailModule(PriceDetailContract.View view) {
        this.view = view;
    }

    @Provides
    PriceDetailContract.View provideView() {
        return view;
    }
}
