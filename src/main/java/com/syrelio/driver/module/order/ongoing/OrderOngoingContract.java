/*
 * Defines the two sides of the ongoing-order screen: the View that OrderOngoingFragment implements
 * and the Presenter it calls. The presenter pushes fare, order state, remaining distance and
 * socket messages into the view. The view forwards driver actions, such as confirming a status
 * change or calling the passenger.
 */
package com.syrelio.driver.module.order.ongoing;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.module.vo.AddressVO;
import com.syrelio.driver.module.vo.OrderVO;
import com.syrelio.driver.socket.SocketPushContent;

/**
 * @ClassName: OrderOngoingContract
 * @Description: 进行中订单契约
 */
public interface OrderOngoingContract {
    interface View extends IBaseView<Presenter> {
        /**
         * 显示车费
         */
        void showFare(double fare);

        /**
         * 更新持续时间
         */
        void updateDuration(double duration);

        /**
         * 显示推送消息
         */
        void showPushMessage(SocketPushContent content);

        /**
         * 显示对话框
         */
        void showMessageDialog(String content);
        Context getContext();

        /**
         * 显示订单信息
         */
        void showOrderInfo(OrderVO vo);
        void navigateToOrderDetail(String orderUuid);
        void finish();
        /**
         * The fragment only draws this once the order reaches the subStatus 300 stage; before that
         * the value is dropped.
         */
        void setPrice(double price);
        void resetSlider();
        /**
         * The fragment reads distance as metres and time as seconds, and shows 0 for a null value.
         */
        void showRemainingInfo(Integer distance, Integer time);
    }

    interface Presenter extends IBasePresenter {
        /**
         * 设置订单 uuid
         */
        void setOrderUuid(String orderUuid);

        /**
         * 初始化数据
         */
        void initData();
        LatLng getCurrentLatLng();
        void onDestroy();
        void loadRealtimeFare(String tag);
        void confirmStatusChange();
        String getServiceTel();
        void callPassenger();
        AddressVO getCurrentAddress();
        String getPassengerPhone();
        /**
         * When this is true, the fragment opens the private number dialog and calls
         * markPrivateNumberShown right away; otherwise it calls callPassenger directly.
         */
        boolean canUsePrivateNumber();
        boolean isPrivacyNumber();
        void markPrivateNumberShown();
    }

}
