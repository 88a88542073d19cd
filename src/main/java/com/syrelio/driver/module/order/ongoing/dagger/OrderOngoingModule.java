package com.syrelio.driver.module.order.ongoing.dagger;

import com.syrelio.driver.module.order.ongoing.OrderOngoingContract;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the screen as the contract View for its presenter.
 */
@Module
public class OrderOngoingModule {
    private final OrderOngoingContract.View view;

    public OrderOngoingModule(OrderOngoingContract.View view) {
        this.view = view;
    }

    @Provides
    OrderOngoingContract.View provideView() {
        return view;
    }
}
