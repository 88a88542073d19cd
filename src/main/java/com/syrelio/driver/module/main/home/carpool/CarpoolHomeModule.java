package com.syrelio.driver.module.main.home.carpool;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the carpool home fragment, as CarpoolHomeContract.View, to CarpoolHomePresenter's
 * constructor.
 */
@Module
public class CarpoolHomeModule {
    private final CarpoolHomeContract.View view;

    public CarpoolHomeModule(CarpoolHomeContract.View view) {
        this.view = view;
    }

    @Provides
    CarpoolHomeContract.View provideHomeContractView() {
        return view;
    }
}
