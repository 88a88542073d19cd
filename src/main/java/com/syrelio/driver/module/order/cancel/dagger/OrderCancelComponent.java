/*
 * Declares the cancel-order component: OrderCancelModule supplies the view, AppComponent supplies
 * shared dependencies, and inject() fills an OrderCancelActivity.
 */
package com.syrelio.driver.module.order.cancel.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.order.cancel.OrderCancelActivity;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

@Component(modules = OrderCancelModule.class, dependencies = AppComponent.class)
@FragmentScrop
public interface OrderCancelComponent {
    void inject(OrderCancelActivity activity);
}
