/*
 * Declares the contract of the order settings screen. The Presenter receives user actions such as
 * picking or clearing times, toggling switches and saving, and pushes the resulting state back
 * through the View setters.
 */
package com.syrelio.driver.module.order.setting;

import android.content.Context;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.data.entity.ConfigValueEntity;
import com.syrelio.driver.data.entity.OrderListenerEntity;
import com.syrelio.driver.module.vo.AddressVO;

public interface OrderSettingContract {
    interface View extends IBaseView<Presenter> {
        void onSettingSaved();

        /**
         * Takes a slide switch position from 0 to 2, not a remind type.
         */
        void setSwitchPosition(int index);

        void setStartText(String strTime);

        void setRemindTypeVisibility(int remindType);

        void setEndText(String strTime);

        Context getContext();

        void setSameWayAddress(String address);

        void showListenerState(OrderListenerEntity listenerEntity);

        void setRemainingTimes(Integer sameWayResNum);
    }

    interface Presenter extends IBasePresenter {
        void clearEndTime();

        void saveSettings();

        void pickEndTime();

        void clearStartTime();

        void setRejectStationOrder(int rejectStationOrder);

        void setListenDown(int listenDown);

        void setSameWayModel(int sameWayModel);

        /**
         * The fragment treats a null result as no cloud configuration and leaves the optional rows
         * as laid out.
         */
        ConfigValueEntity.OrderRemind cloudOrderRemind();

        void setRemindType(int type);

        AddressVO getCachedAddress();

        void pickStartTime();
    }
}
