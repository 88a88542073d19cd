/*
 * Pairs the statistics view, which displays an AssessmentStatisticalVO, with a presenter that
 * loads one for a start and end date given as strings.
 */
package com.syrelio.driver.module.main.mine.statistical;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.module.vo.AssessmentStatisticalVO;

public interface AssessmentStatisticalContract {
    interface View extends IBaseView<Presenter> {
        void showAssessment(AssessmentStatisticalVO vo);
    }

    interface Presenter extends IBasePresenter {
        void loadAssessment(String startDate, String endDate);
    }
}
