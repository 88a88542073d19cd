/*
 * Declares the component that injects HelpCenterFragment, with bindings from HelpCenterModule and
 * the repositories exposed by AppComponent, in the FragmentScrop scope.
 */
package com.syrelio.driver.module.main.mine.help.dragger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.mine.help.HelpCenterFragment;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = HelpCenterModule.class)
public interface HelpCenterComponent {
  void inject(HelpCenterFragment fragment);
}
