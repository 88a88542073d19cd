/*
 * Dagger component interface that injects the carpool order list fragment, using
 * CarpoolOrderListModule and repositories taken from AppComponent.
 */
package com.syrelio.driver.module.order.carpool;

import com.syrelio.driver.common.dagger.AppComponent;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(modules = {CarpoolOrderListModule.class},dependencies = {AppComponent.class})
public interface CarpoolOrdreListComponent {
    void inject(CarpoolOrderListFragment carpoolOrderListFragment);
}
