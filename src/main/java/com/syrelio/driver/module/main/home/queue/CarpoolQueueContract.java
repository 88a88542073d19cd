package com.syrelio.driver.module.main.home.queue;

import android.content.Context;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.data.entity.FaceVerifyEntity;
import com.syrelio.driver.data.entity.QueueCityEntity;

import java.util.List;

/**
 * Contract between the carpool queue screen and its presenter.
 */
public interface CarpoolQueueContract {
    interface Presenter extends IBasePresenter {

        void verifyFace(FaceVerifyEntity entity, String first, String second);

        void reportFaceResult(String account, int passed);

        void reqOffQueue();

        void reqQueueStatus();

        void stopRecording();

        void selectCity(String cityUuid);

        void selectLine(String line);

        void startQueue(String first, String second, boolean flag);
    }
    interface View extends IBaseView<Presenter> {

        Context getContext();

        /**
         * Mic, connection and GPS readiness arrive separately. The fragment shows listening only
         * when all three are true and it is on duty.
         */
        void setMicReady(boolean value);

        void setConnected(boolean value);

        void setGpsReady(boolean value);

        void showConnecting();

        void showOnDuty();

        void openPopupOrder(String line, String driver, boolean b);

        void showCityPicker(List<QueueCityEntity> list);

        void showQueueDialog(String message);

        /**
         * The fragment passes these uuids straight to MergerOrderActivity.
         */
        void openOrderList(String[] uuids);

        void showOffDuty();
    }
}
