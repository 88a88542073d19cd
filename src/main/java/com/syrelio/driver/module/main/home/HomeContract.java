package com.syrelio.driver.module.main.home;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.data.entity.OrderHomeStatusEntity;
import com.syrelio.driver.module.vo.HomePageVO;
import com.syrelio.driver.module.vo.MessageVO;
import com.syrelio.driver.module.vo.OrderSummaryVO;
import com.syrelio.driver.socket.SocketData;

import java.util.List;

/**
 * Pairs the home screen with its presenter. HomeFragment implements View and has HomePresenter
 * injected into it.
 */
public interface HomeContract {

    interface Presenter extends IBasePresenter {

        void registerEvents();

        void onDestroy();

        void reqWorkInfo();

        void getAppointmentList();

        void loadCanGrapOrders();

        void reqHomeStatus();

        void reqOrderDetail(String orderId);

        void refresh();

        void loadMessages();

        void updateMsg(String id, int status);

        void deleteMsg(int position, String msgId);
    }

    interface View extends IBaseView<Presenter> {

        /** NetworkEvent 1/2: network up or down. */
        void setNetworkStatus(boolean connected);

        /** NetworkEvent 3/4: location fix or failure. */
        void updateLocationStatus(boolean locationOk);

        /** NetworkEvent 5/6: socket alive or closed. */
        void updateServerStatus(boolean connected);

        void showLoading(boolean loading);

        void showHeatMapEntry();

        void showHomePage(HomePageVO vo);

        void updateOrderPoolCount(int count);

        void showAppointments(List<OrderSummaryVO> appointments);

        void refreshAppointments();

        void showFirstPageMessages(List<MessageVO> messages);

        void showMoreMessages(List<MessageVO> messages);

        void stopRefreshing();

        void removeMessage(int position);

        void postMsgEvent();

        void handleOrderStatus(OrderHomeStatusEntity res);

        void showSocketDialogWithDetail(SocketData data);

        void showSocketNotice(SocketData data);

        void openOrderDetail(String orderId);

        void openOngoingOrder(String orderUuid);
    }
}
