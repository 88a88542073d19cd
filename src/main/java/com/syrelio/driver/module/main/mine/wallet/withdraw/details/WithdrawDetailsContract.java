package com.syrelio.driver.module.main.mine.wallet.withdraw.details;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.data.entity.WithdrawDetailsEntity;

/**
 * 提现详情
 */
public interface WithdrawDetailsContract {

    interface View extends IBaseView<Presenter> {
        void showDetails(WithdrawDetailsEntity details);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Loads the withdrawal with this cashUuid (token/user/cashInfo).
         */
        void loadDetails(String cashUuid);
    }
}
