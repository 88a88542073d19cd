/*
 * Loads assessment statistics from UserRepository for a date range and drives the view's loading
 * indicator, result display and error handling.
 */
package com.syrelio.driver.module.main.mine.statistical;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.vo.AssessmentStatisticalVO;
import com.zenmevex.utils.RxUtil;

import javax.inject.Inject;

public class AssessmentStatisticalPresenter extends BasePresenter
    implements AssessmentStatisticalContract.Presenter {
  UserRepository userRepository;
  AssessmentStatisticalContract.View view;

  @Inject
  public AssessmentStatisticalPresenter(
      UserRepository userRepository, AssessmentStatisticalContract.View view) {
    this.userRepository = userRepository;
    this.view = view;
  }

  /** 展示加载中效果 */
  private void showLoading() {
    view.setLoadingVisible(true);
  }

  /** 隐藏加载中效果 */
  private void hideLoading() {
    view.hideLoadingView();
  }

  /**
   * 展示获取数据结果
   *
   * @param vo 数据Model
   */
  private void showResult(AssessmentStatisticalVO vo) {
    view.showAssessment(vo);
  }

  /**
   * 处理异常
   *
   * @param throwable 异常信息
   */
  private void handleError(Throwable throwable) {
    handleErrorWithRepository(throwable, R.string.network_error, view, userRepository);
  }

  /**
   * The response is mapped to a view object by AssessmentStatisticalVO.createFrom and scheduled
   * through RxUtil.applySchedulers. Loading is shown on subscribe and hidden after success or
   * error. Results go to showAssessment, and failures go to handleErrorWithRepository with the
   * network_error message. Each call starts its own request and subscription.
   */
  @Override
  public void loadAssessment(String startDate, String endDate) {
    userRepository
        .reqAssessment(startDate, endDate)
        .map(AssessmentStatisticalVO::createFrom)
        .compose(RxUtil.applySchedulers())
        .doOnSubscribe(this::showLoading)
        .doAfterTerminate(this::hideLoading)
        .subscribe(this::showResult, this::handleError);
  }
}
