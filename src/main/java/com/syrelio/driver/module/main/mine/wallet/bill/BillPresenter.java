/*
 * Loads bill pages from UserRepository, maps each response with BillVO.createFrom, and routes the
 * result to the view. reloadBills fetches page 1 into refreshBills, and loadMoreBills fetches the
 * current pageNumber into appendBills. pageNumber is the only shared state: a reload sets it to 1
 * and, after its request ends, to 2, and each successful load-more raises it by one. Failures on
 * both paths go to handleErrorWithRepository with the network error message.
 */
package com.syrelio.driver.module.main.mine.wallet.bill;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.vo.BillVO;
import com.zenmevex.utils.RxUtil;

import javax.inject.Inject;

public class BillPresenter extends BasePresenter implements BillContract.Presenter {
    private BillContract.View view;
    private UserRepository userRepository;

    /**
     * The page that the next loadMoreBills will request; pages are numbered from 1.
     */
    private int pageNumber = 1;

    @Inject
    public BillPresenter(UserRepository userRepository, BillContract.View view) {
        this.userRepository = userRepository;
        this.view = view;
    }

    private void incrementPage() {
        pageNumber = pageNumber + 1;
    }

    private void onBillsLoaded(BillVO billVO) {
        view.appendBills(billVO);
    }

    private void onLoadMoreError(Throwable throwable) {
        handleErrorWithRepository(throwable, R.string.network_error, view, userRepository);
    }

    private void resetPage() {
        pageNumber = 2;
    }

    private void onBillsRefreshed(BillVO billVO) {
        view.refreshBills(billVO);
    }

    private void onRefreshError(Throwable throwable) {
        handleErrorWithRepository(throwable, R.string.network_error, view, userRepository);
    }

    @Override
    public void loadMoreBills(int dateMode, String startDate, String endDate, String billType) {
        // incrementPage runs in doOnNext, before onBillsLoaded, so a failed request leaves the
        // page unchanged. For example, after a reload pageNumber is 2; a successful load-more then
        // requests page 2 and sets it to 3.
        userRepository.reqBills(
                pageNumber,
                dateMode,
                startDate,
                endDate,
                billType
        ).map(BillVO::createFrom)
                .compose(RxUtil.<BillVO>applySchedulers())
                .doOnNext(loaded -> incrementPage())
                .subscribe(this::onBillsLoaded, this::onLoadMoreError);
    }

    @Override
    public void reloadBills(int dateMode, String startDate, String endDate, String billType) {
        pageNumber = 1;
        // doAfterTerminate runs after either success or error, so after any reload the next
        // load-more requests page 2.
        userRepository.reqBills(
                1,
                dateMode,
                startDate,
                endDate,
                billType
        ).map(BillVO::createFrom)
                .compose(RxUtil.<BillVO>applySchedulers())
                .doAfterTerminate(this::resetPage)
                .subscribe(this::onBillsRefreshed, this::onRefreshError);
    }
}
