/*
 * Declares an injector for PriceDetailActivity, built on an AppComponent and PriceDetailModule and
 * marked with FragmentScrop.
 */
package com.syrelio.driver.module.order.price.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.order.price.PriceDetailActivity;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class,modules = PriceDetailModule.class)
public interface PriceDetailComponent {
    void inject(PriceDetailActivity activity);
}
