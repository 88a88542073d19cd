package com.syrelio.driver.module.account.identity.dagger;

import com.syrelio.driver.module.account.identity.IdentifyContract;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the identity fragment as the contract View for IdentifyPresenter.
 */
@Module
public class IdentifyModule {
    private final IdentifyContract.View view;

    public IdentifyModule(IdentifyContract.View view) {
        this.view = view;
    }

    @Provides
    IdentifyContract.View provideView() {
        return view;
    }
}
