/*
 * Pairs a driver info view, which declares nothing beyond IBaseView, with a presenter that is told
 * when the page becomes visible or hidden.
 */
package com.syrelio.driver.module.account.info;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.module.account.center.DriverCenterContract;

public interface DriverInfoContract {
    interface View extends IBaseView<DriverCenterContract.Presenter> {
    }

    interface Presenter extends IBasePresenter {
        //可见
        void onPageVisible();
        /*
         * 页面隐藏
         * */
        void onPageHidden();
    }

}
