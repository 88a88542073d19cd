/*
 * Declares the injector interface for AMapFragment, fed by AMapModule and the app-wide
 * AppComponent; DaggerAMapComponent implements it.
 */
package com.syrelio.driver.module.amap.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.amap.AMapFragment;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = {AppComponent.class}, modules = AMapModule.class)
public interface AMapComponent {

    void inject(AMapFragment aMapFragment);

}
