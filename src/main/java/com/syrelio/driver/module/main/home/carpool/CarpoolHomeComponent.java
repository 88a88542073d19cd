package com.syrelio.driver.module.main.home.carpool;

import com.syrelio.driver.common.dagger.AppComponent;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

/**
 * Fragment-scoped component: the view from CarpoolHomeModule, the repositories and map manager
 * from AppComponent.
 */
@FragmentScrop
@Component(dependencies = AppComponent.class, modules = CarpoolHomeModule.class)
public interface CarpoolHomeComponent {
    void inject(CarpoolHomeFragment fragment);
}
