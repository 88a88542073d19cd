/*
 * Presenter for the task-list screen. getTaskList asks CarpoolRepository for the tasks of one main
 * order, applies RxUtil.applySchedulers, and passes the result to the view. A failure goes to the
 * shared network-error handling instead. The subscription is added to the inherited subscriptions
 * collection, and requestPayment hands its arguments straight to the view.
 */
package com.syrelio.driver.module.task;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.carpool.CarpoolRepository;
import com.zenmevex.utils.RxUtil;

import javax.inject.Inject;

public class TaskListPresenter extends BasePresenter implements TaskListContract.Presenter {
    private final CarpoolRepository carpoolRepository;
    private final TaskListContract.View view;

    @Inject
    public TaskListPresenter(TaskListContract.View view, CarpoolRepository carpoolRepository) {
        this.view = view;
        this.carpoolRepository = carpoolRepository;
    }

    @Override
    public void getTaskList(String orderMainUuid) {
        subscriptions.add(this.carpoolRepository.getTaskList(orderMainUuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(this.view::showTaskList, e -> showNetworkError(e)));
    }

    @Override
    public void requestPayment(String fee, String orderUuid) {
        view.showPayment(fee, orderUuid);
    }

    /**
     * Every failure of the task-list request ends up here and is shown through the base class
     * handler with R.string.network_error.
     */
    private void showNetworkError(Throwable e) {
        handleErrorWithView(e, R.string.network_error, view);
    }
}
