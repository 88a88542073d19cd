/*
 * Pairs the queue screen's presenter and view as an MVP contract. The presenter side carries user
 * actions and requests: face checks, joining or leaving the queue, status and city loading, and
 * order popups. The view side takes readiness flags for microphone, network and GPS plus
 * duty-state changes, and opens pickers, dialogs and order screens in response.
 */
package com.syrelio.driver.module.main.home.queue;

import android.content.Context;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.data.entity.FaceVerifyEntity;
import com.syrelio.driver.data.entity.QueueCityEntity;

import java.util.List;

public interface CarpoolQueueContract {
    interface Presenter extends IBasePresenter {

        void verifyFace(FaceVerifyEntity entity, String account, String siteKey);

        void reportFaceResult(String account, int passed);

        void reqOffQueue();

        void reqQueueStatus();

        void loadCityList();

        void joinQueue(String siteKey);

        void scheduleJoinQueue(String siteKey);

        void showOrderPopup(String orderUuid, String mainOrderUuid, boolean needPop);
    }
    interface View extends IBaseView<Presenter> {

        Context getContext();

        void setMicReady(boolean value);

        void setConnected(boolean value);

        void setGpsReady(boolean value);

        void showConnecting();

        void showOnDuty();

        void openPopupOrder(String orderUuid, String mainOrderUuid, boolean assign);

        void showCityPicker(List<QueueCityEntity> list);

        void showQueueDialog(String message);

        /**
         * Takes several order ids at once, which the fragment hands to the merged order screen.
         */
        void openOrderList(String[] uuids);

        void showOffDuty();
    }
}
