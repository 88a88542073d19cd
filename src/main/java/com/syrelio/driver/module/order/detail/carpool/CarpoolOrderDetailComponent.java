package com.syrelio.driver.module.order.detail.carpool;

import com.syrelio.driver.common.dagger.AppComponent;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

/**
 * Dagger component for the carpool detail screen, built on AppComponent plus
 * CarpoolOrderDetailModule under FragmentScrop, whose inject fills the fragment's injected fields.
 */
@FragmentScrop
@Component(dependencies = AppComponent.class, modules = CarpoolOrderDetailModule.class)
public interface CarpoolOrderDetailComponent {
    void inject(CarpoolOrderDetailFragment fragment);
}
