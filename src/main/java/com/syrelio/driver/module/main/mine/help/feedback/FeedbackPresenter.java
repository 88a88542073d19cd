/*
 * Fetches feedback pages and submits new feedback through UserRepository, reporting the results to
 * the contract view. Loading flattens a page of results, converts each item to a FeedbackVO and
 * gathers them back into one list for showFeedbacks; an error goes to the shared repository-aware
 * handler and then to onLoadFailed. Submitting reports success through onPushSuccess. On failure
 * it runs the same handler and, when the cause is a RequestError, passes that error's code and
 * message to showError.
 */
package com.syrelio.driver.module.main.mine.help.feedback;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.vo.FeedbackVO;
import com.zenmevex.network.RequestError;
import com.zenmevex.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class FeedbackPresenter extends BasePresenter implements FeedbackContract.Presenter {


  UserRepository userRepository;
  FeedbackContract.View view;

  @Inject
  public FeedbackPresenter(UserRepository userRepository, FeedbackContract.View view) {
    this.userRepository = userRepository;
    this.view = view;
  }

  private void hideRefreshing() {
    view.setLoadingVisible(false);
  }

  private void handleFeedbacks(List<FeedbackVO> feedbacks) {
    view.showFeedbacks(feedbacks);
  }

  private void handleLoadError(Throwable e) {
    handleErrorWithRepository(e, R.string.network_error, view, userRepository);
    view.onLoadFailed();
  }

  @Override
  public void loadFeedbacks(int page) {
    // each page list is flattened into single items before mapping
    userRepository.getFeedbacks(page).flatMapIterable(list -> list)
        .map(FeedbackVO::createFrom)
        .toList()
        .compose(RxUtil.applySchedulers())
        .subscribe(this::handleFeedbacks, this::handleLoadError);
  }

  @Override
  public void submitFeedback(String feedback) {
    // The loading view is hidden once the stream ends, whether it ends in success or in error.
    userRepository.addFeedback(feedback, feedback)
        .compose(RxUtil.applySchedulers())
        .doOnSubscribe(() -> hideRefreshing())
        .doAfterTerminate(() -> hideLoading())
        .subscribe(this::handlePushSuccess, this::handlePushError);
  }

  private void hideLoading() {
    view.hideLoadingView();
  }

  private void handlePushSuccess(String s) {
    view.onPushSuccess();
  }

  private void handlePushError(Throwable throwable) {
    handleErrorWithRepository(throwable, R.string.network_error, view, userRepository);
    // Only the cause is checked, so a RequestError that is not wrapped in another exception gets
    // no showError call.
    Throwable throwable1 = throwable.getCause();
    if (throwable1 instanceof RequestError) {
      RequestError error = (RequestError) throwable1;
      view.showError(error.getErrCode(), error.getMessage());
    }
  }
}
