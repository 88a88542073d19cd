package com.syrelio.driver.module.order.complain.dagger;

import com.syrelio.driver.module.order.complain.OrderComplainContract;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the screen as the contract View for its presenter.
 */
@Module
public class OrderComplainModule {
    private final OrderComplainContract.View view;

    public OrderComplainModule(OrderComplainContract.View view) {
        this.view = view;
    }

    @Provides
    OrderComplainContract.View provideView() {
        return view;
    }
}
