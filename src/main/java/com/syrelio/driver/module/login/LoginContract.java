/*
 * Declares the two sides of the login screen's view-presenter pair. View lists what the presenter
 * may ask the screen to do: navigate, show dialogs, and change the password field. Presenter lists
 * what the screen calls: login, face-verification reporting, agreement lookup, configuration,
 * cached phone and service number. LoginFragment implements View and holds a LoginPresenter.
 */
package com.syrelio.driver.module.login;

import android.content.Context;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.config.H5Type;
import com.syrelio.driver.data.entity.ConfigValueEntity;
import com.syrelio.driver.data.entity.DriverEntity;
import com.syrelio.driver.data.entity.FaceVerifyEntity;

/**
 * 登录契约类
 */

public interface LoginContract {

    interface View extends IBaseView<Presenter> {
        /**
         * 去实名认证
         */
        void openIdentity(String phone);

        /**
         * 去到首页面
         */
        void navigateToMain();

        /**
         * 打开用户协议或隐私政策
         */
        void openAgreementPage(H5Type type, String serviceAgreement);

        /**
         * 设置密码是否可见
         */
        void setPasswordVisible(boolean show);

        /**
         * 获取页面
         */
        Context getContext();

        /**
         * 清除已输入的登录密码框
         */
        void clearPassword();

        /**
         * 该账号被封
         */
        void showAccountBanned(String account);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Only the signature is set here; the meaning of passed is left to the implementation.
         */
        void reportFaceResult(String account, int passed);

        /**
         * 登录
         *
         * @param phone 手机号码
         * @param pwd   用户密码
         */
        void login(String phone, String pwd, boolean verified);

        /**
         * 查看协议
         */
        void openAgreement(H5Type type);

        /**
         * 获取登录配置
         */
        ConfigValueEntity.LoginBean getLoginConfig();

        /**
         * 获取通用配置
         */
        ConfigValueEntity.CommonBean getCommonConfig();

        void submitFaceVerify(FaceVerifyEntity faceVerifyEntity, DriverEntity driverEntity, String phone);

        void savePhone(String phone);

        /**
         * 获取已缓存手机号
         */
        String getCachedPhone();

        /**
         * 获取客服电话
         */
        String getServiceTel();

    }
}
