/*
 * Dagger component with fragment scope that takes the repository from AppComponent and the view
 * from CarpoolPoolModule to inject a CarpoolPoolFragment's presenter.
 */
package com.syrelio.driver.module.order.carpoolpool;

import com.syrelio.driver.common.dagger.AppComponent;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = CarpoolPoolModule.class)
public interface CarpoolPoolComponent {
    void injectFragment(CarpoolPoolFragment fragment);
}
