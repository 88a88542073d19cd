/*
 * Dagger component that wires a TaskListFragment. The builder collects a TaskModule and an
 * AppComponent, and initialize turns them into a chain of providers: view from the module,
 * repository from the parent component, both feeding the presenter factory. The fragment members
 * injector sits at the end of that chain. presenterProvider is the plain factory with no caching
 * wrapper, so each get on it constructs a fresh presenter.
 */
package com.syrelio.driver.module.task.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.carpool.CarpoolRepository;
import com.syrelio.driver.module.task.TaskListContract;
import com.syrelio.driver.module.task.TaskListFragment;
import com.syrelio.driver.module.task.TaskListFragment_MembersInjector;
import com.syrelio.driver.module.task.TaskListPresenter;
import com.syrelio.driver.module.task.TaskListPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTaskComponent implements TaskComponent {
  private Provider<TaskListContract.View> viewProvider;
  private Provider<CarpoolRepository> carpoolRepositoryProvider;
  private Provider<TaskListPresenter> presenterProvider;
  private MembersInjector<TaskListFragment> fragmentMembersInjector;

  private DaggerTaskComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call captures the provider fields as they are at that moment. The
   * view and repository providers must therefore exist before the presenter factory, and that
   * factory before the fragment injector, or null providers would be captured.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.viewProvider = TaskModule_ProvideOrderListContractViewFactory.create(builder.taskModule);
    // Adapts the parent component's getCarpoolRepository method into a Provider, so the repository
    // is fetched from the parent on each get.
    this.carpoolRepositoryProvider =
        new com_syrelio_driver_common_dagger_AppComponent_carpoolRepository(builder.appComponent);
    // The no-op members injector means the factory does nothing to the presenter after calling its
    // constructor.
    this.presenterProvider =
        TaskListPresenter_Factory.create(
            MembersInjectors.<TaskListPresenter>noOp(),
            viewProvider,
            carpoolRepositoryProvider);
    this.fragmentMembersInjector = TaskListFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(TaskListFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private TaskModule taskModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required; a missing one fails here with an IllegalStateException
     * naming the class, instead of as a null later during injection.
     */
    public TaskComponent build() {
      if (taskModule == null) {
        throw new IllegalStateException(TaskModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTaskComponent(this);
    }

    /**
     * checkNotNull rejects null at once, so the checks in build only catch a setter that was never
     * called.
     */
    public Builder taskModule(TaskModule taskModule) {
      this.taskModule = Preconditions.checkNotNull(taskModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class com_syrelio_driver_common_dagger_AppComponent_carpoolRepository
      implements Factory<CarpoolRepository> {
    private final AppComponent appComponent;

    com_syrelio_driver_common_dagger_AppComponent_carpoolRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * A null from the parent component is turned into a NullPointerException with this message,
     * because the component method is not declared nullable.
     */
    @Override
    public CarpoolRepository get() {
      return Preconditions.checkNotNull(
          appComponent.getCarpoolRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
