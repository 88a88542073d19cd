package com.syrelio.driver.module.order.cancel.dagger;

import com.syrelio.driver.module.order.cancel.OrderCancelContract;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the screen as the contract View for its presenter.
 */
@Module
public class OrderCancelModule {
    private final OrderCancelContract.View view;

    public OrderCancelModule(OrderCancelContract.View view) {
        this.view = view;
    }

    @Provides
    OrderCancelContract.View provideView() {
        return view;
    }
}
