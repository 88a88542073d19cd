package com.syrelio.driver.module.main.mine.help.dragger;

import com.syrelio.driver.module.main.mine.help.HelpCenterContract;

import dagger.Module;
import dagger.Provides;

/**
 * Holds the fragment as the contract View for the presenter's constructor.
 */
@Module
public class HelpCenterModule {
    private final HelpCenterContract.View view;

    public HelpCenterModule(HelpCenterContract.View view) {
        this.view = view;
    }

    @Provides
    HelpCenterContract.View provideHelpCenterContractView() {
        return view;
    }
}
