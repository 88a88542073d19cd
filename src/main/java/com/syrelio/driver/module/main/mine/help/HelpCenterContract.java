/*
 * Pairs the help center view, which displays a list of FAQ entries, with its presenter, which
 * loads those entries and supplies the customer service phone number.
 */
package com.syrelio.driver.module.main.mine.help;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.module.vo.FaqVO;

import java.util.List;

public interface HelpCenterContract {
    interface View extends IBaseView<Presenter> {

        void showFaqs(List<FaqVO> faqs);
    }

    interface Presenter extends IBasePresenter {

        void loadFaqs();

        String getServiceTel();
    }
}
