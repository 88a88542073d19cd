/*
 * Declares the injector interface for ANavigateFragment, combining ANavigateModule with the
 * application-level AppComponent; DaggerANavigateComponent supplies the implementation.
 */
package com.syrelio.driver.module.amap.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.amap.ANavigateFragment;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = {AppComponent.class}, modules = ANavigateModule.class)
public interface ANavigateComponent {

    void inject(ANavigateFragment aMapFragment);

}
