/*
 * Declares the identity fragment's injector under the FragmentScrop scope, drawing bindings from
 * IdentifyModule and from what AppComponent exposes.
 */
package com.syrelio.driver.module.account.identity.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.account.identity.IdentityFragment;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

@Component(modules = IdentifyModule.class, dependencies = AppComponent.class)
@FragmentScrop
public interface IdentifyComponent {

    void injectFragment(IdentityFragment fragment);
}
