package com.syrelio.driver.module.login.dagger;

import com.syrelio.driver.module.login.LoginContract;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the login fragment as the contract View for LoginPresenter.
 */
@Module
public class LoginModule {
    private final LoginContract.View view;

    public LoginModule(LoginContract.View view) {
        this.view = view;
    }

    @Provides
    LoginContract.View provideLoginContractView() {
        return view;
    }
}
