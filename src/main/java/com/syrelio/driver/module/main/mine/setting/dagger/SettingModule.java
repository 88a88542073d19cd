package com.syrelio.driver.module.main.mine.setting.dagger;

import com.syrelio.driver.module.main.mine.setting.SettingContract;

import dagger.Module;
import dagger.Provides;

/**
 * Holds the fragment as the contract View for the presenter's constructor.
 */
@Module
public class SettingModule {
    private final SettingContract.View view;

    public SettingModule(SettingContract.View view) {
        this.view = view;
    }

    @Provides
    SettingContract.View provideSettingContractView() {
        return view;
    }
}
