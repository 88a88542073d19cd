/*
 * Pairs the price-input screen's view and presenter. The presenter keeps the order id and sends
 * fares, and the view shows the fares after a successful update.
 */
package com.syrelio.driver.module.order.price;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;

public interface PriceInputContract {

    interface View extends IBaseView<Presenter> {
        /**
         * additionalFare is boxed and so may be null, unlike meterFare.
         */
        void showFare(String orderUuid, double meterFare, Double additionalFare);
    }

    interface Presenter extends IBasePresenter {
        void setOrderUuid(String orderUuid);

        String getOrderUuid();

        void updateFare(double meterFare, Double additionalFare);
    }
}
