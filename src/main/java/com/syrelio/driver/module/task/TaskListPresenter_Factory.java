/*
 * Dagger factory that builds a new TaskListPresenter on every get call. It takes a view and a
 * repository from their providers, calls the constructor, then runs the members injector on the
 * new instance before returning it.
 */
package com.syrelio.driver.module.task;

import com.syrelio.driver.data.carpool.CarpoolRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TaskListPresenter_Factory implements Factory<TaskListPresenter> {
  private final MembersInjector<TaskListPresenter> membersInjector;

  private final Provider<TaskListContract.View> viewProvider;

  private final Provider<CarpoolRepository> repositoryProvider;

  public TaskListPresenter_Factory(
      MembersInjector<TaskListPresenter> membersInjector,
      Provider<TaskListContract.View> viewProvider,
      Provider<CarpoolRepository> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TaskListPresenter get() {
    // Both providers are resolved before construction, and member injection runs only afterwards,
    // so injected members are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector, new TaskListPresenter(viewProvider.get(), repositoryProvider.get()));
  }

  /**
   * Only stores the three providers; nothing is resolved until get is called, so the providers may
   * be wired before their sources can produce values.
   */
  public static Factory<TaskListPresenter> create(
      MembersInjector<TaskListPresenter> membersInjector,
      Provider<TaskListContract.View> viewProvider,
      Provider<CarpoolRepository> repositoryProvider) {
    return new TaskListPresenter_Factory(membersInjector, viewProvider, repositoryProvider);
  }
}
