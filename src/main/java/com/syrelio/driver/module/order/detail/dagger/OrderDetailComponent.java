/*
 * Declares the fragment-scoped component that draws on AppComponent's exposed objects and
 * OrderDetailModule's bindings to inject an OrderDetailFragment.
 */
package com.syrelio.driver.module.order.detail.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.order.detail.OrderDetailFragment;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class,modules = OrderDetailModule.class)
public interface OrderDetailComponent {

    void inject(OrderDetailFragment fragment);

}
