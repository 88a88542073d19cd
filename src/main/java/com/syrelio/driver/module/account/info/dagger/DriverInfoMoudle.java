package com.syrelio.driver.module.account.info.dagger;

import com.syrelio.driver.module.account.info.DriverInfoContract;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the driver-info fragment as the contract View.
 */
@Module
public class DriverInfoMoudle {
    private final DriverInfoContract.View view;

    public DriverInfoMoudle(DriverInfoContract.View view) {
        this.view = view;
    }

    @Provides
    DriverInfoContract.View provideView() {
        return view;
    }
}
