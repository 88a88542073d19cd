/*
 * Declares the complaint screen's component, which draws shared dependencies from AppComponent and
 * the view from OrderComplainModule to inject OrderComplainActivity.
 */
package com.syrelio.driver.module.order.complain.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.order.complain.OrderComplainActivity;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = {AppComponent.class},
        modules = { OrderComplainModule.class})
public interface OrderComplainComponent {

    void inject(OrderComplainActivity activity);
}
