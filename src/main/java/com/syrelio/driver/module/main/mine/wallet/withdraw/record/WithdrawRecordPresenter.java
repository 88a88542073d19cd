/*
 * Fetches one page of withdrawal records from UserRepository and maps each item to a
 * WithdrawRecordVO. It then hands the whole page to the contract view in one call, and sends
 * failures to the shared error handler with a network-error message.
 */
package com.syrelio.driver.module.main.mine.wallet.withdraw.record;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.vo.WithdrawRecordVO;
import com.zenmevex.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * 提现明细
 */
public class WithdrawRecordPresenter extends BasePresenter implements WithdrawRecordContract.Presenter {

    private UserRepository userRepository;
    private WithdrawRecordContract.View view;

    @Inject
    public WithdrawRecordPresenter(UserRepository userRepository, WithdrawRecordContract.View view) {
        this.userRepository = userRepository;
        this.view = view;
    }

    private void stopRefreshing() {
        // Runs when the request subscribes and calls the view's setLoadingVisible with false.
        view.setLoadingVisible(false);
    }

    private void hideLoading() {
        view.hideLoadingView();
    }

    private void showRecords(List<WithdrawRecordVO> list) {
        view.showRecords(list);
    }

    private void showError(Throwable e) {
        // Passes the repository along with the error to the base presenter's handler, with
        // network_error as the message resource.
        handleErrorWithRepository(e, R.string.network_error, view, userRepository);
    }

    /**
     * flatMapIterable splits the page into single items so each can go through createFrom, and
     * toList gathers them back into one list. An empty page therefore still reaches showRecords as
     * an empty list. doAfterTerminate hides the loading view after success or error alike. The
     * scheduler transformer from RxUtil is applied after the mapping.
     */
    @Override
    public void withdrawRecord(int page) {
        // 1、调用接口
        // 2、映射
        // 3、只通过映射就展示
        userRepository.withdrawRecord(page)
                .flatMapIterable(list -> list)
                .map(WithdrawRecordVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> stopRefreshing())
                .doAfterTerminate(() -> hideLoading())
                .subscribe(
                        list -> showRecords(list),
                        error -> showError(error));
    }
}
