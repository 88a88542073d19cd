/*
 * Wraps LoginModule.provideLoginContractView as a provider so the login component can supply the
 * contract view. get asks the module again on every call and rejects null.
 */
package com.syrelio.driver.module.login.dagger;

import com.syrelio.driver.module.login.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 登录视图生成代码
 */
public final class LoginModule_ProvideLoginContractViewFactory
        implements Factory<LoginContract.View> {
    private final LoginModule module;

    public LoginModule_ProvideLoginContractViewFactory(LoginModule module) {
        this.module = module;
    }

    @Override
    public LoginContract.View get() {
        // A null from the module throws a NullPointerException here instead of reaching the
        // presenter.
        return Preconditions.checkNotNull(
                module.provideLoginContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LoginContract.View> create(LoginModule module) {
        return new LoginModule_ProvideLoginContractViewFactory(module);
    }

    /**
     * Calls the module directly, without the null check that get applies.
     */
    public static LoginContract.View provideLoginContractView(LoginModule instance) {
        return instance.provideLoginContractView();
    }
}
