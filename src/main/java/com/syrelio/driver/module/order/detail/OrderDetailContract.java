/*
 * Defines the two sides of the order detail screen. The Presenter holds the order uuid, cost,
 * passenger and settings, and carries out the driver's actions. The View receives text, order data
 * and socket pushes to display, and has dialogs to open or close. View extends IBaseView
 * parameterised by this Presenter, which ties each view to this presenter type; setOrderUuid
 * exists on both sides.
 */
package com.syrelio.driver.module.order.detail;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.data.entity.ConfigValueEntity;
import com.syrelio.driver.data.entity.FaceVerifyEntity;
import com.syrelio.driver.data.entity.OrderCostEntity;
import com.syrelio.driver.module.vo.OrderVO;
import com.syrelio.driver.module.vo.PassengerVO;
import com.syrelio.driver.socket.SocketPushContent;

public interface OrderDetailContract {

    interface Presenter extends IBasePresenter {
        void setOrderUuid(String orderUuid);

        OrderCostEntity getOrderCost();

        boolean isPrivateNumberNoticePending();

        boolean isPayChannelOn();

        String getOrderUuid();

        PassengerVO getPassenger();

        /**
         * 出发去接乘客
         */
        void departForPickUp();

        /**
         * 加载订单详情
         *
         * @param refresh 是否跳过本地缓存、从网络重新获取
         */
        void loadOrderDetail(boolean refresh);

        /**
         * 催促乘客支付
         */
        void remindPayment();

        void reloadOnNextResume();

        String getServiceTel();

        String getPassengerPhone();

        /**
         * 确认已收到现金
         */
        void confirmCashReceived();

        void markPrivateNumberNoticeShown();

        /**
         * 联系乘客
         */
        void callPassenger();

        boolean isPrivacyNumber();

        void showPayOptions();

        /**
         * Takes the current map position together with the face check data.
         */
        void verifyFace(LatLng latLng, FaceVerifyEntity faceVerifyEntity);

        /**
         * Reports the face audit result for the driver account: passed is 1 for a pass and 0
         * otherwise.
         */
        void reportFaceResult(String account, int passed);
    }

    interface View extends IBaseView<Presenter> {

        void showFatalMessage(String message);

        void setOrderUuid(String orderUuid);

        void showPrice(String price);

        void onCashReceived();

        /**
         * Exposes the Android Context through the view interface, so code holding only the
         * contract can reach it.
         */
        Context getContext();

        /**
         * showSocketContent and showPushMessage take the same SocketPushContent type, so a push
         * can be sent to either display.
         */
        void showSocketContent(SocketPushContent socketPushContent);

        void openOngoing(String orderUuid);

        void showCashConfirmDialog();

        void dismissMessageDialog();

        void showPayInfo(ConfigValueEntity.DriverPayBean driverPayBean);

        void showOrderInfo(OrderVO orderVO);

        void confirmDepart();

        void close();

        void showCashUnavailable();

        void showPushMessage(SocketPushContent socketPushContent);
    }
}
