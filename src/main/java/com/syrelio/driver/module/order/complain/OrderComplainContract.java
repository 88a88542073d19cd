package com.syrelio.driver.module.order.complain;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.module.vo.ComplainVO;

import java.util.List;

/**
 * 订单投诉契约
 */
public interface OrderComplainContract {
    /**
     * showComplainResult and showComplainDealing both switch the screen to a one-reason result
     * view that later lists do not replace.
     */
    interface View extends IBaseView<Presenter> {
        /**
         * 投诉理由列表
         */
        void showComplainList(List<ComplainVO> reasons);

        /**
         * 投诉结果
         */
        void showComplainResult(String orderUuid, String result, String detail, boolean haveReview);

        /**
         * 投诉处理中
         */
        void showComplainDealing(String orderUuid, String reason);
    }

    /**
     * The activity calls setOrderUuid with the uuid from its intent. It calls submitComplain with
     * opReplay 1 when the driver consents to recording access and 0 when not.
     */
    interface Presenter extends IBasePresenter {
        void setOrderUuid(String orderUuid);

        void loadComplaintState();

        /**
         * 提交投诉
         */
        void submitComplain(String reason, int opReplay);

        void loadReasons();

        String getOrderUuid();
    }
}
