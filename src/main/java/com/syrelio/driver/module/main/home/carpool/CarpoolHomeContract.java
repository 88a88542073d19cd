package com.syrelio.driver.module.main.home.carpool;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.data.entity.CarpoolHomeOrderEntity;
import com.syrelio.driver.module.vo.HomePageVO;
import com.syrelio.driver.module.vo.MessageVO;
import com.syrelio.driver.socket.SocketData;

import java.util.List;

/**
 * Pairs the carpool home screen with its presenter. CarpoolHomeFragment implements View and has
 * CarpoolHomePresenter injected into it.
 */
public interface CarpoolHomeContract {

    interface Presenter extends IBasePresenter {

        void init();

        void destroy();

        void reqWorkInfo();

        /** The trips on the home list. */
        void loadHomeOrders();

        /** The number of grabbable pool orders. */
        void loadPoolCount();

        void loadUnderwayOrder();

        void reqDetailOrder(String orderUuid);

        void reqStartOrder(String orderUuid);

        void reqCompleteOrder(String orderUuid);

        void refresh();

        void loadMore();

        void updateMsg(String uuid, int status);

        void deleteMessage(int position, String uuid);

        void goOnDuty();
    }

    interface View extends IBaseView<Presenter> {

        /** NetworkEvent 1/2, 3/4, 5/6: network, location, socket. */
        void setNetworkState(boolean connected);

        void setLocationState(boolean located);

        void setConnectState(boolean connected);

        /** NetworkEvent 8: the socket logged in. */
        void onRetry();

        void showHomePage(HomePageVO vo);

        void showOrderPoolCount(int count);

        void showOrderList(List<CarpoolHomeOrderEntity> orders);

        /** The first trip under way. */
        void showUnderwayBanner(CarpoolHomeOrderEntity order);

        void openOrderDetail(String orderUuid);

        void openOngoingOrder(String orderUuid);

        void reloadHomeOrders();

        void refreshMessages(List<MessageVO> messages);

        void appendMessages(List<MessageVO> messages);

        void finishRefresh();

        void removeItem(int position);

        void postMsgEvent();

        void showSocketDialog(SocketData data);

        void showSocketDialogWithContent(SocketData data);
    }
}
