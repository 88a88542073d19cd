/*
 * Pairs the evaluation screen's presenter and view. The presenter loads a rating summary and pages
 * of comments, and the view receives either the results or an error code and message.
 */
package com.syrelio.driver.module.main.mine.evaluation;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.module.vo.CommentVO;
import com.syrelio.driver.module.vo.EvaluationVO;

import java.util.List;

public interface EvaluationContract {

    interface Presenter extends IBasePresenter {

        void loadEvaluates();

        /**
         * Pages count from 1; the view asks for the next number on each load-more.
         */
        void loadComments(int page);

    }

    interface View extends IBaseView<Presenter> {

        void showError(int errCode, String errMsg);

        void showEvaluation(EvaluationVO evaluationVO);

        void showComments(List<CommentVO> commentVOS);
    }
}
