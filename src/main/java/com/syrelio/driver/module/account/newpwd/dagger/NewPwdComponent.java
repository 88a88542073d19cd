/*
 * Declares the new-password injector, which needs an AppComponent and a NewPwdModule and carries
 * the fragment scope annotation.
 */
package com.syrelio.driver.module.account.newpwd.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.account.newpwd.NewPwdFragment;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = NewPwdModule.class)
public interface NewPwdComponent {
  void inject(NewPwdFragment fragment);
}
