package com.syrelio.driver.module.main.duty.dagger;

import com.syrelio.driver.module.main.duty.DutyContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the duty fragment, as DutyContract.View, to DutyPresenter's constructor.
 */
@Module
public class DutyModule {
    private final DutyContract.View view;

    public DutyModule(DutyContract.View view) {
        this.view = view;
    }

    @Provides
    DutyContract.View provideDutyContractView() {
        return view;
    }
}
