/*
 * Declares the identity-check pair: a presenter that verifies a phone and ID card number, and a
 * view that opens the code screen.
 */
package com.syrelio.driver.module.account.identity;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;

public interface IdentifyContract {

    interface Presenter extends IBasePresenter {
        void verifyIdentity(String phone, String idCarNo);
    }

    interface View extends IBaseView<Presenter> {
        void showCodeScreen(String phone, String idCardNo);
    }
}
