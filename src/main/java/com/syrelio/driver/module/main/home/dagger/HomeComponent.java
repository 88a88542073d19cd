/*
 * Dagger component for the home screen, drawing shared services from AppComponent and the view
 * from HomeModule, with HomeFragment as its only injection target.
 */
package com.syrelio.driver.module.main.home.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.home.HomeFragment;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(
        dependencies = AppComponent.class,
        modules = {HomeModule.class})
public interface HomeComponent {
    void inject(HomeFragment homeFragment);
}
