/*
 * Declares an injector for PriceSelectActivity, built on the single AppComponent dependency and
 * PriceSelectModule, and marked with FragmentScrop.
 */
package com.syrelio.driver.module.order.price.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.order.price.PriceSelectActivity;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = {AppComponent.class},modules = PriceSelectModule.class)
public interface PriceSelectComponent {
    void inject(PriceSelectActivity activity);
}
