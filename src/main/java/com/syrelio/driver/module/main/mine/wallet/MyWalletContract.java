/*
 * Pairs a wallet view that renders a MyWalletVO with a presenter that reloads it and answers
 * config questions about withdrawal: whether it is offered, the rule page path, and the allowed
 * weekdays.
 */
package com.syrelio.driver.module.main.mine.wallet;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.module.vo.MyWalletVO;

import java.util.List;

public interface MyWalletContract {

    interface View extends IBaseView<Presenter> {
        void showWallet(MyWalletVO vo);

    }

    interface Presenter extends IBasePresenter {
        void refresh();

        boolean isWithdrawalEnabled();

        String getRuleExplain();

        List<Integer> getWithdrawalPeriod();
    }

}
