/*
 * Dagger component that combines CodeModule with the bindings AppComponent exposes, and offers one
 * method that fills a CodeFragment's injected fields.
 */
package com.syrelio.driver.module.account.code.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.account.code.CodeFragment;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

@Component(modules = CodeModule.class, dependencies = AppComponent.class)
@FragmentScrop
public interface CodeComponent {
    void inject(CodeFragment target);
}
