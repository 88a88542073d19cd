package com.syrelio.driver.module.account.center.dagger;

import com.syrelio.driver.module.account.center.DriverCenterContract;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the driver-centre fragment as the contract View.
 */
@Module
public class DriverCenterModule {
    private final DriverCenterContract.View view;

    public DriverCenterModule(DriverCenterContract.View view) {
        this.view = view;
    }

    @Provides
    DriverCenterContract.View provideDriverCenterContractView() {
        return view;
    }
}
