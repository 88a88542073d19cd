/*
 * Defines the two sides of the order list screen: the view shows, appends and opens orders, and
 * the presenter loads the first page with summary figures, further pages, and one order's detail.
 */
package com.syrelio.driver.module.order.list;

import android.widget.TextView;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.module.vo.OrderSummaryVO;

import java.util.List;

public interface OrderListContract {

    interface View extends IBaseView<Presenter> {

        void showOrderList(List<OrderSummaryVO> dataList);

        void appendOrderList(List<OrderSummaryVO> dataList);

        void reloadOrders();

        void openOngoingOrder(String uuid);

        void openOrderDetail(String uuid);
    }

    interface Presenter extends IBasePresenter {

        /**
         * Takes the four summary text views directly, because the presenter writes the counts and
         * amounts into them itself.
         */
        void loadOrderSummary(int rangeType, int userId, TextView orderNumberTextView, TextView orderAmountTextView, TextView unpaidOrderNumberTextView, TextView unpaidOrderAmountTextView);

        void loadMoreOrders(int rangeType, int userId);

        void reqOrderDetail(String uuid);
    }
}
