/*
 * Pairs the carpool order list screen with its presenter. The presenter queries and pages orders,
 * and the view shows, appends or reloads them and opens a detail screen.
 */
package com.syrelio.driver.module.order.carpool;

import android.widget.TextView;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.data.entity.CarpoolOrderListEntity;

import java.util.List;

public interface CarpoolOrderListContract {
    interface View extends IBaseView<Presenter> {
        void showOrders(List<CarpoolOrderListEntity> items);

        void appendOrders(List<CarpoolOrderListEntity> items);

        void reload();

        void openOrderDetail(String orderUuid);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Receives the fragment's four summary text views directly, along with the date type and
         * range.
         */
        void queryOrderStats(int dateType, TextView orderCount, TextView orderAmount, TextView unpaidCount, TextView unpaidAmount, String startDate, String endDate);

        void start();

        void destroy();

        void reqOrderDetail(String mainOrderUuid);

        void loadOrders(int orderType, String startDate, String endDate);
    }
}
