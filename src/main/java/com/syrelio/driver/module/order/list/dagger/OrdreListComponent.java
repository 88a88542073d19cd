/*
 * Declares the fragment-scoped graph for the order list, which takes shared objects from
 * AppComponent and the view from OrderListModule, and injects an OrderListFragment.
 */
package com.syrelio.driver.module.order.list.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.order.list.OrderListFragment;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

/**
 * @ClassName: OrdreListComponent
 */
@FragmentScrop
@Component(dependencies = AppComponent.class,modules = OrderListModule.class)
public interface OrdreListComponent {
     void inject(OrderListFragment fragment);
}
