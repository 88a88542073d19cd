/*
 * Pairs the withdrawal-record screen with its presenter. The fragment implements View to receive
 * lists, and the presenter implements Presenter to fetch them page by page.
 */
package com.syrelio.driver.module.main.mine.wallet.withdraw.record;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.module.vo.WithdrawRecordVO;

import java.util.List;

/**
 * 提现明细
 */
public interface WithdrawRecordContract {

    interface View extends IBaseView<Presenter> {

        void showRecords(List<WithdrawRecordVO> list);

    }

    interface Presenter extends IBasePresenter {

        void withdrawRecord(int page);
    }

}
