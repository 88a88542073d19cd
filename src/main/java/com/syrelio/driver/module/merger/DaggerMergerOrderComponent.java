/*
 * Builds the objects that a MergerOrderActivity needs and injects them. The Builder must receive
 * both a MergerOrderModule and an AppComponent. initialize then takes the view provider from the
 * module and the carpool repository from the AppComponent, and passes both to the presenter
 * factory. The activity injector assigns whatever presenter that factory produces.
 */
package com.syrelio.driver.module.merger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.carpool.CarpoolRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMergerOrderComponent implements MergerOrderComponent {
  private Provider<MergerOrderContract.View> viewProvider;

  private Provider<CarpoolRepository> carpoolRepositoryProvider;

  private Provider<MergerOrderPresenter> presenterProvider;

  private MembersInjector<MergerOrderActivity> membersInjector;

  private DaggerMergerOrderComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The view and repository providers must exist before the presenter factory captures them. The
   * presenter provider in turn must exist before the injector is created.
   */
  private void initialize(final Builder builder) {

    this.viewProvider = MergerOrderModule_ProvideMergerOrderContractView$swift_driver_LaoBingHWReleaseFactory.create(builder.module);

    // Each get() asks the captured AppComponent again and throws NullPointerException if
    // getCarpoolRepository() returns null.
    this.carpoolRepositoryProvider =
        new Factory<CarpoolRepository>() {
          private final AppComponent appComponent;

          {
            this.appComponent = builder.appComponent;
          }

          @Override
          public CarpoolRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getCarpoolRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The argument order, view provider then repository provider, matches the MergerOrderPresenter
    // constructor call inside MergerOrderPresenter_Factory.get().
    this.presenterProvider =
        MergerOrderPresenter_Factory.create(
            MembersInjectors.noOp(), viewProvider, carpoolRepositoryProvider);

    this.membersInjector = MergerOrderActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(MergerOrderActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MergerOrderModule module;

    private AppComponent appComponent;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * A missing module is reported before a missing AppComponent. Each case throws
     * IllegalStateException naming the type that was not set.
     */
    public MergerOrderComponent build() {
      if (module == null) {
        throw new IllegalStateException(MergerOrderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMergerOrderComponent(this);
    }

    public Builder module(MergerOrderModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
