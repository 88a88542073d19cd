/*
 * Provider that reads the view from a TaskModule on each get, throwing a NullPointerException with
 * a message if the module returns null. A static helper calls the module directly.
 */
package com.syrelio.driver.module.task.dagger;

import com.syrelio.driver.module.task.TaskListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskModule_ProvideOrderListContractViewFactory implements Factory<TaskListContract.View> {
  private final TaskModule module;

  public TaskModule_ProvideOrderListContractViewFactory(TaskModule module) {
    this.module = module;
  }

  @Override
  public TaskListContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TaskListContract.View> create(TaskModule module) {
    return new TaskModule_ProvideOrderListContractViewFactory(module);
  }

  /**
   * Calls the module directly, without the null check that get applies.
   */
  public static TaskListContract.View provideView(TaskModule instance) {
    return instance.provideView();
  }
}
