/*
 * Declares the fragment-scoped Dagger component for the driver center, with one inject entry
 * point. It depends on AppComponent for shared bindings and on DriverCenterModule for the view.
 */
package com.syrelio.driver.module.account.center.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.account.center.DriverCenterContract;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = DriverCenterModule.class)
public interface DriverCenterComponent {
    void inject(DriverCenterContract.View view);
}
