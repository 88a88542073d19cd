/*
 * Dagger module that keeps the view given to its constructor and supplies that same instance
 * whenever the view contract is requested.
 */
package com.syrelio.driver.module.task.dagger;

import com.syrelio.driver.module.task.TaskListContract;

import dagger.Module;
import dagger.Provides;

@Module
public class TaskModule {
    private TaskListContract.View mView;

    public TaskModule(TaskListContract.View view) {
        mView = view;
    }

    @Provides
    TaskListContract.View provideView() {
        return mView;
    }
}
