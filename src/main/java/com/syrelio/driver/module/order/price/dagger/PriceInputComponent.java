/*
 * Declares an injector for PriceInputActivity, built on an AppComponent and PriceInputModule and
 * marked with FragmentScrop.
 */
package com.syrelio.driver.module.order.price.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.order.price.PriceInputActivity;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class,modules = PriceInputModule.class)
public interface PriceInputComponent {
    void inject(PriceInputActivity activity);
}
