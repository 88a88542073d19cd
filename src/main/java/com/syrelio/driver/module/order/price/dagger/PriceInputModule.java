package com.syrelio.driver.module.order.price.dagger;

import com.syrelio.driver.module.order.price.PriceInputContract;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the screen as the contract View for its presenter.
 */
@Module
public class PriceInputModule {
    private final PriceInputContract.View view;

    public PriceInputModule(PriceInputContract.View view) {
        this.view = view;
    }

    @Provides
    PriceInputContract.View provideView() {
        return view;
    }
}
