/*
 * Supplies the pool view to the Dagger graph. The fragment passes itself here, so the presenter
 * receives the fragment as its view.
 */
package com.syrelio.driver.module.order.carpoolpool;

import dagger.Module;
import dagger.Provides;

@Module
public class CarpoolPoolModule {

    private CarpoolPoolContract.View view;

    public CarpoolPoolModule(CarpoolPoolContract.View view) {
        this.view = view;
    }

    @Provides
    CarpoolPoolContract.View provideView() {
        return view;
    }
}
