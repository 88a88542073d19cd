package com.syrelio.driver.module.order.pay.dagger;

import com.syrelio.driver.module.order.pay.OrderPayContract;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the payment screen as the contract View for OrderPayPresenter.
 */
@Module
public class OrderPayModule {
    private final OrderPayContract.View view;

    public OrderPayModule(OrderPayContract.View view) {
        this.view = view;
    }

    @Provides
    OrderPayContract.View provideView() {
        return view;
    }
}
