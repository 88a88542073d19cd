package com.syrelio.driver.module.heatmap;

import com.syrelio.driver.common.dagger.AppComponent;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = {AppComponent.class}, modules = HeatMapModule.class)
public interface HeatMapComponent {

    void inject(HeatMapFragment heatMapFragment);

}
