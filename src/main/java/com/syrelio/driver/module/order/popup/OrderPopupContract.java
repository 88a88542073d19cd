/*
 * Defines the view and presenter pair for the order popup: the presenter holds the order and
 * main-order UUIDs, loads details, grabs or ignores the order and plans routes, and sends results
 * to the view through show, hint, countdown and close calls.
 */
package com.syrelio.driver.module.order.popup;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.module.vo.CarpoolOrderVO;
import com.syrelio.driver.module.vo.OrderVO;

public interface OrderPopupContract {

    /**
     * View side, typed to the Presenter below through IBaseView, so each view is paired with this
     * contract's presenter.
     */
    interface View extends IBaseView<Presenter> {

        void showCarpoolOrder(CarpoolOrderVO carpoolOrderVO, LatLng location);

        void showOrder(OrderVO order, LatLng latLng);

        void showSlideUpHint();

        void markAssigned();

        void openOngoingAndClose(String orderUuid);

        void close();

        void showStatus(int seconds, String title, String message);

        void showCountdown(int seconds, int state);

        Context getContext();

        void showMessage(int seconds, String msg);

        void hideIgnoreButton();

        void showDistance(double aimDistance);

        void showSlideDownHint();
    }

    interface Presenter extends IBasePresenter {
        String getOrderUuid();

        void grabOrder();

        void loadOrderDetail();

        void planRoute(LatLng start, LatLng end, String report);

        void ignoreOrder();

        void setOrderUuid(String orderUuid);

        void onDestroy();

        void setMainOrderUuid(String mainOrderUuid);

        String getMainOrderUuid();
    }
}
