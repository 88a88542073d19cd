/*
 * Loads the rating summary and pages of comments from UserRepository, converts each result to view
 * objects, and hands them to the view on the schedulers RxUtil applies. The two loads are
 * independent. A failure in either sends a blank error first. When the cause is a RequestError, a
 * second error follows with that cause's code and message.
 */
package com.syrelio.driver.module.main.mine.evaluation;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.vo.CommentVO;
import com.syrelio.driver.module.vo.EvaluationVO;
import com.zenmevex.network.RequestError;
import com.zenmevex.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class EvaluationPresenter extends BasePresenter implements EvaluationContract.Presenter {

    private UserRepository userRepository;

    private EvaluationContract.View view;

    @Inject
    EvaluationPresenter(UserRepository userRepository, EvaluationContract.View view) {
        this.userRepository = userRepository;
        this.view = view;
    }

    @Override
    public void loadEvaluates() {
        userRepository.getEvaluates()
                .map(EvaluationVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onEvaluationLoaded, this::onEvaluatesError);
    }

    private void onEvaluationLoaded(EvaluationVO evaluationVO) {
        view.showEvaluation(evaluationVO);
    }

    private void onEvaluatesError(Throwable e) {
        // Evaluation failures go through the repository-aware handler first, with the network
        // error string as its fallback.
        handleErrorWithRepository(e, R.string.network_error, view, userRepository);

        // The blank error makes the view stop its indicators and call setNoMoreData; a
        // RequestError cause then adds a second call with its message.
        view.showError(0, "");

        // Only the wrapped cause is checked, so a RequestError thrown directly rather than as a
        // cause produces just the blank error.
        Throwable cause = e.getCause();
        if (cause instanceof RequestError) {
            RequestError requestError = (RequestError)cause;
            view.showError(requestError.getErrCode(), requestError.getMessage());
        }
    }

    /**
     * Each item of the page is converted on its own and then collected back into one list. An
     * empty page therefore still arrives as an empty list, which the view treats as the end of
     * data.
     */
    @Override
    public void loadComments(int page) {
        // flatten the returned list so each entry is mapped on its own
        userRepository.getYesterdayEvaluates(page)
                .flatMapIterable(list -> list)
                .map(CommentVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onCommentsLoaded, this::onCommentsError);
    }

    private void onCommentsLoaded(List<CommentVO> commentVOList) {
        view.showComments(commentVOList);
    }

    private void onCommentsError(Throwable e) {
        // Unlike evaluation errors, comment errors skip the repository handler and go straight to
        // the view.
        view.showError(0, "");

        Throwable cause = e.getCause();
        if (cause instanceof RequestError) {
            RequestError requestError = (RequestError)cause;
            view.showError(requestError.getErrCode(), requestError.getMessage());
        }
    }
}
