package com.syrelio.driver.module.account.newpwd.dagger;

import com.syrelio.driver.module.account.newpwd.NewPwdContract;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the new-password fragment as the contract View for NewPwdPresenter.
 */
@Module
public class NewPwdModule {
    private final NewPwdContract.View view;

    public NewPwdModule(NewPwdContract.View view) {
        this.view = view;
    }

    @Provides
    NewPwdContract.View provideView() {
        return view;
    }
}
