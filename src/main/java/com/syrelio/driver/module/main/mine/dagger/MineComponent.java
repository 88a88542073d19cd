/*
 * Declares the injector for MineFragment under the FragmentScrop scope, taking repositories from
 * AppComponent and the view from MineModule.
 */
package com.syrelio.driver.module.main.mine.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.mine.MineFragment;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = MineModule.class)
public interface MineComponent {

  void inject(MineFragment mineFragment);
}
