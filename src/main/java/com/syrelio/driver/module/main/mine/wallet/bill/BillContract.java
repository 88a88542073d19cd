/*
 * Pairs the bill screen's view and presenter. The presenter fetches bills for a date mode, a date
 * range and a type code, and returns each page through appendBills for load-more or refreshBills
 * for a reload.
 */
package com.syrelio.driver.module.main.mine.wallet.bill;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.module.vo.BillVO;

public interface BillContract {
    interface View extends IBaseView<Presenter> {
        void appendBills(BillVO billVO);

        void refreshBills(BillVO billVO);
    }

    interface Presenter extends IBasePresenter {
        void loadMoreBills(int dateMode, String start, String end, String type);

        void reloadBills(int dateMode, String start, String end, String type);
    }
}
