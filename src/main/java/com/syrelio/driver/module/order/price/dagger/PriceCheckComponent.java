/*
 * Declares an injector for PriceCheckActivity, built on an AppComponent and PriceCheckModule and
 * marked with FragmentScrop.
 */
package com.syrelio.driver.module.order.price.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.order.price.PriceCheckActivity;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = PriceCheckModule.class)
public interface PriceCheckComponent {
    void inject(PriceCheckActivity activity);
}
