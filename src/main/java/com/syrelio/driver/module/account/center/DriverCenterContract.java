/*
 * Pairs the driver-center view and presenter interfaces so each side depends only on the other's
 * contract. The view is tied to this Presenter type through IBaseView.
 */
package com.syrelio.driver.module.account.center;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;

public interface DriverCenterContract {
    interface View extends IBaseView<Presenter> {
        void showMessage2(String message);
    }
    interface Presenter extends IBasePresenter {
        void loadDriverInfo();

        void clearState();
    }
}
