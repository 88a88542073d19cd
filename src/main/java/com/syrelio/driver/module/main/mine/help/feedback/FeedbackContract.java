package com.syrelio.driver.module.main.mine.help.feedback;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.module.vo.FeedbackVO;

import java.util.List;

public interface FeedbackContract {

  interface Presenter extends IBasePresenter {

    /**
     * Page numbers start at 1 and go up by one for each further page.
     */
    void loadFeedbacks(int pageCode);

    /**
     * Receives the untrimmed text from the input box.
     */
    void submitFeedback(String JSON);
  }

  interface View extends IBaseView<Presenter> {
    /**
     * show feedbacks to the recycler view
     *
     * @param feedbacks the feedbacks loaded from net
     */
    void showFeedbacks(List<FeedbackVO> feedbacks);

    /** A page failed to load: the spinners stop, and a failed next page is asked for again. */
    void onLoadFailed();

    /**
     * Called after a submit succeeds. The view then reloads from page 1.
     */
    void onPushSuccess();

    /**
     * show an error message
     *
     * @param errCode   the error code
     * @param errString the error message
     */

    void showError(int errCode, String errString);
  }
}
