/*
 * Defines the two sides of the reset screen: the view handles navigation after a successful reset,
 * and the presenter submits the reset and exposes the login configuration that sets the password
 * rules.
 */
package com.syrelio.driver.module.account.newpwd;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.data.entity.ConfigValueEntity;

public interface NewPwdContract {

    interface View extends IBaseView<Presenter> {

        /**
         * 重置密码后的页面跳转
         * @param hasTempDriver 是否存在临时司机信息
         */
        void navigateAfterReset(boolean hasTempDriver);

    }

    interface Presenter extends IBasePresenter {

        void resetPwd(String phone, String code, String idCard,String newPwd);

        /**
         * May return null; both the fragment and the presenter treat null as complexity rules
         * turned on.
         */
        ConfigValueEntity.LoginBean getLoginConfig();
    }
}
