/*
 * Pairs the payment-choice screen's view and presenter. The presenter loads the order, reports
 * cash receipt and exposes the order's cost. The view shows the fare, asks for cash confirmation
 * and closes on cancellation or payment.
 */
package com.syrelio.driver.module.order.price;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.data.entity.ConfigValueEntity;
import com.syrelio.driver.data.entity.OrderCostEntity;

public interface PriceSelectContract {

    interface Presenter extends IBasePresenter {

        void receiveCash();

        void setOrderUuid(String orderUuid);

        String getOrderUuid();
        
        void onCashClicked();

        /**
         * useCache lets the repository answer from cached order detail rather than a fresh
         * request.
         */
        void refreshOrderDetail(boolean useCache);

        /**
         * Returns cost data for the detail screen, even before any order has loaded.
         */
        OrderCostEntity getOrderCost();
    }

    interface View extends IBaseView<Presenter> {
        void closeScreen();

        void setFare(Double fare);

        void onOrderCanceled();

        /**
         * Receives the driver-pay config so the view can decide per app mode which cash path to
         * take.
         */
        void showCashConfirm(ConfigValueEntity.DriverPayBean driverPayBean);

        void showCashUnavailable();

        void onPaymentCompleted();
    }
}
