/*
 * Declares the presenter and view interfaces of the duty screen. The view's taps reach the
 * presenter, which drives going on and off duty, order details, face-verification reports and
 * duty-status loading. The presenter answers through the view's show calls and ready-flag setters.
 */
package com.syrelio.driver.module.main.duty;

import android.content.Context;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.data.entity.FaceVerifyEntity;

public interface DutyContract {

    interface Presenter extends IBasePresenter {

        void scheduleOnDuty();

        void goOnDuty();

        void goOffDuty();

        /**
         * 请求订单详情
         */
        void reqOrderDetail(final String orderId, final boolean isNew);

        void reportFaceResult(final String account, final int passed);

        void submitFaceVerify(FaceVerifyEntity entity, String account);

        void loadDutyStatus();

    }

    interface View extends IBaseView<Presenter> {

        Context getContext();

        void showConnecting();

        void showOnDuty();

        void showOffDuty();

        /**
         * Together with the network and speech setters, these flags decide whether an on-duty view
         * looks like it is listening or connecting.
         */
        void setGpsReady(boolean ready);

        void setNetworkReady(boolean ready);

        void setSpeechReady(boolean ready);

        void showOrderPopup(final String orderId, boolean verify);
    }
}
