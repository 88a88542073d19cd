/*
 * Defines how the verification-code screen and its presenter talk. The presenter sends and checks
 * codes, runs an optional face check and reports its result. It drives the view through notice,
 * countdown, input-clearing and navigation callbacks, and reads view state through isFirstLogin
 * and getContext.
 */
package com.syrelio.driver.module.account.code;

import android.content.Context;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.data.entity.FaceVerifyEntity;

/**
 * 验证码-契约类
 */
public interface CodeContract {
    interface View extends IBaseView<Presenter> {
        /**
         * 显示提示信息
         */
        void showNotice();
        void navigateToNewPassword(String verifyToken);

        void clearCodeInput();

        boolean isFirstLogin();

        void showResendCountdown(int seconds);

        Context getContext();
    }

    interface Presenter extends IBasePresenter {
        /**
         * 发送验证码
         * @param phone
         */
        void sendCode(String phone);

        /**
         * 验证验证码
         * @param phone
         * @param code
         */
        void verifyCode(String phone,String code);

        void startFaceVerify(FaceVerifyEntity entity, String code, String phone);
        void informFaceResult(String bizId, int flag);
    }
}
