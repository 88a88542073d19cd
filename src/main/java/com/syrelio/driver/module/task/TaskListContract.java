/*
 * Pairs a task-list view, which shows tasks, opens a payment sheet and triggers refreshes, with a
 * presenter that loads tasks for a main order and requests payment for a fee and an order.
 */
package com.syrelio.driver.module.task;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.data.entity.TaskEntity;

import java.util.List;

public interface TaskListContract {
    interface View extends IBaseView<Presenter> {
        void showTaskList(List<TaskEntity> mOrderListEntities);

        void showPayment(String fee, String orderUuid);

        void refreshTasks();
    }

    interface Presenter extends IBasePresenter {
        void requestPayment(String fee, String orderUuid);

        void getTaskList(String mainOrderUuid);
    }
}
