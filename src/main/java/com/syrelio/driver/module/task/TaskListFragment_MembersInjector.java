/*
 * Assigns TaskListFragment's presenter field from a Provider, either through an instance from
 * create or through the static injectPresenter. Because it writes the field directly from another
 * class, the field must stay visible within the package.
 */
package com.syrelio.driver.module.task;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class TaskListFragment_MembersInjector implements MembersInjector<TaskListFragment> {
  private final Provider<TaskListPresenter> presenterProvider;

  public TaskListFragment_MembersInjector(Provider<TaskListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TaskListFragment> create(
      Provider<TaskListPresenter> presenterProvider) {
    return new TaskListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TaskListFragment instance) {
    // A null fragment fails at once with a NullPointerException carrying this message.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(TaskListFragment instance,
      Provider<TaskListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
