package com.syrelio.driver.module.main.home.queue;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the queue fragment, as CarpoolQueueContract.View, to CarpoolQueuePresenter's constructor.
 */
@Module
public class CarpoolQueueModule {
    private final CarpoolQueueContract.View view;

    public CarpoolQueueModule(CarpoolQueueContract.View view) {
        this.view = view;
    }

    @Provides
    CarpoolQueueContract.View provideCarpoolDutyContractView() {
        return view;
    }
}
