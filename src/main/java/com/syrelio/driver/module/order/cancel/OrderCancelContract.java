/*
 * Pairs the cancel screen's view and presenter interfaces. The presenter keeps the order uuid,
 * loads the reasons and the description, and cancels the order. The view receives the reason list,
 * the description and the success callback.
 */
package com.syrelio.driver.module.order.cancel;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.module.vo.CancelDesVO;
import com.syrelio.driver.module.vo.CancelReasonVO;

import java.util.List;

public interface OrderCancelContract {
    interface View extends IBaseView<Presenter> {
        void showReasons(List<CancelReasonVO> reasons);

        void onCancelSuccess(String orderUuid);

        void showDescription(CancelDesVO description);

    }

    interface Presenter extends IBasePresenter {

        void setOrderUuid(String orderUuid);

        String getOrderUuid();

        void loadCancelDescription();

        void loadCancelReasons();

        /**
         * 取消订单
         */
        void cancelOrder(String message);
    }
}
