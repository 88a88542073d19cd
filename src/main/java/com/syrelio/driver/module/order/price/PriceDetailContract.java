/*
 * Pairs the price-detail view with its presenter. The presenter offers three fare loads, each
 * keyed by the order UUID set beforehand, plus the price-rule path. The view receives every result
 * through showCostDetail.
 */
package com.syrelio.driver.module.order.price;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.data.entity.OrderCostEntity;

public interface PriceDetailContract {

    interface Presenter extends IBasePresenter {
        void loadFareItems();
        void loadOrderFare();
        void loadRealtimeFare();
        void setOrderUuid(String orderUuid);
        String getOrderUuid();
        String getPriceRules();
    }

    interface View extends IBaseView<Presenter> {
        void showCostDetail(OrderCostEntity costFee);
    }

}
