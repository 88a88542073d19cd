package com.syrelio.driver.module.order.pay.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.order.pay.OrderPayActivity;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

/**
 * AppComponent supplies the repositories; OrderPayModule supplies the view.
 */
@Component(modules = OrderPayModule.class, dependencies = AppComponent.class)
@FragmentScrop
public interface OrderPayComponent {
    void inject(OrderPayActivity activity);
}
