/*
 * Dagger component for the task screen: it combines TaskModule with the parent AppComponent to
 * inject a TaskListFragment, under the FragmentScrop annotation.
 */
package com.syrelio.driver.module.task.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.task.TaskListFragment;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(modules = TaskModule.class, dependencies = AppComponent.class)
public interface TaskComponent {
    void inject(TaskListFragment taskListFragment);
}
