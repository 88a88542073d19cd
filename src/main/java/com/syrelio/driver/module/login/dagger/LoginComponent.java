/*
 * Declares the login injection component, scoped with FragmentScrop, which uses LoginModule and
 * takes shared objects from AppComponent.
 */
package com.syrelio.driver.module.login.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.login.LoginFragment;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

/**
 * 登录组建
 */
@FragmentScrop
@Component(modules = LoginModule.class, dependencies = AppComponent.class)
public interface LoginComponent {
    /**
     * Fills the fragment's injected fields, and must run before the fragment uses them.
     */
    void inject(LoginFragment loginFragment);
}
