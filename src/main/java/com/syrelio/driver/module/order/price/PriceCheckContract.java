/*
 * Pairs the price-check screen with its presenter. The presenter takes the order id, reloads,
 * submits the three extra fees as nullable Integers, and supplies the service phone and rule text.
 * The view shows costs, resets the slider or finishes the check.
 */
package com.syrelio.driver.module.order.price;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.data.entity.OrderCostEntity;

public interface PriceCheckContract {

    interface View extends IBaseView<Presenter> {
        void finishPriceCheck();

        void resetSlideView();

        void showOrderCost(OrderCostEntity orderCost);
    }

    interface Presenter extends IBasePresenter {
        void setOrderUuid(String uuid);

        void reloadOrder();

        void submitExtraFees(Integer highSpeedFee,
                             Integer parkingFee,
                             Integer otherFee);

        String getOrderUuid();

        String getServiceTel();

        String getRuleText();
    }
}
