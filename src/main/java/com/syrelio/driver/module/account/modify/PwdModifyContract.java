/*
 * Defines the password change screen. The view reports errors, offers a fresh login and navigates
 * to login. The presenter changes the password, logs out and supplies the login and common
 * configuration the view reads to set its input rules.
 */
package com.syrelio.driver.module.account.modify;

import android.content.Context;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.data.entity.ConfigValueEntity;

public interface PwdModifyContract {

    interface View extends IBaseView<Presenter> {
        //重新登陆
        void showReloginDialog();

        void showError(int errorCode, String msg);

        Context getContext();

        void navigateToLogin();
    }

    interface Presenter extends IBasePresenter {
        /**
         * The argument order is the new password first, then the old one.
         */
        void resetPw(String newPwd, String oldPwd);

        void logout();

        // 配置项
        ConfigValueEntity.LoginBean getLoginConfig();

        ConfigValueEntity.CommonBean getCommonConfig();
    }
}
