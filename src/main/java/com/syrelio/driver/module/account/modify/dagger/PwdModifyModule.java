package com.syrelio.driver.module.account.modify.dagger;

import com.syrelio.driver.module.account.modify.PwdModifyContract;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the change-password fragment as the contract View for PwdModifyPresenter.
 */
@Module
public class PwdModifyModule {
    private final PwdModifyContract.View view;

    public PwdModifyModule(PwdModifyContract.View view) {
        this.view = view;
    }

    @Provides
    PwdModifyContract.View provideView() {
        return view;
    }
}
