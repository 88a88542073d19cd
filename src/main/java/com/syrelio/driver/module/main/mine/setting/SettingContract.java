/*
 * Pairs the settings screen's view callbacks with presenter operations for the on/off setting, the
 * about path and logout; onLogoutSuccess is the view's hook after logout.
 */
package com.syrelio.driver.module.main.mine.setting;

import android.content.Context;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;

public interface SettingContract {
    interface View extends IBaseView<Presenter> {
        void initView();

        Context getContext();

        void onLogoutSuccess();
    }

    interface Presenter extends IBasePresenter {
        void setOpened(boolean opened);

        boolean isOpened();

        String getAbout();

        void logout();
    }
}
