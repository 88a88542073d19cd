/*
 * Declares the driver info injector under FragmentScrop, with bindings from DriverInfoMoudle and
 * AppComponent. injectView takes the view by its contract type, not by the concrete fragment
 * class.
 */
package com.syrelio.driver.module.account.info.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.account.info.DriverInfoContract;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

//批注为@scope，自定义scop可以参考
@FragmentScrop
@Component(modules = DriverInfoMoudle.class, dependencies = {AppComponent.class})
public interface DriverInfoComponent {
    void injectView(DriverInfoContract.View view);
}
