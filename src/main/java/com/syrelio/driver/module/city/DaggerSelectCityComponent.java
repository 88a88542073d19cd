/*
 * Wires the city-selection screen together. A Builder collects a SelectCityModule and an
 * AppComponent, build() checks that both were set, and initialize() turns them into a chain of
 * Providers. The view comes from the module, while ConfigRepository and AMapManager come from
 * AppComponent getters. These three feed SelectCityPresenter_Factory, and its provider feeds the
 * members injector that inject() uses. None of these providers keeps an instance, so each inject()
 * call asks the module and AppComponent again and builds a new presenter.
 */
package com.syrelio.driver.module.city;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.config.ConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSelectCityComponent implements SelectCityComponent {
  private Provider<SelectCityContract.View> selectCityContractView;

  private Provider<ConfigRepository> configRepository;

  private Provider<AMapManager> aMapManager;

  private Provider<SelectCityPresenter> selectCityPresenter;

  private MembersInjector<SelectCityActivity> selectCityActivityMembersInjector;

  private DaggerSelectCityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are built in dependency order, because each one is read from its field when it is
   * passed to the next factory. Moving the presenter line above the aMapManager assignment would
   * store a null provider, and the first inject() would then fail.
   */
  private void initialize(final Builder builder) {

    this.selectCityContractView =
        SelectCityModule_ProvideSelectCityContractView$swift_driver_LaoBingHWReleaseFactory.create(
            builder.selectCityModule);

    this.configRepository =
        new Factory<ConfigRepository>() {
          // The AppComponent reference is copied from the Builder when initialize() runs, so
          // reusing the Builder later does not change this provider.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ConfigRepository get() {
            // If the AppComponent getter returns null, this throws a NullPointerException with the
            // message below, so null never reaches the presenter constructor.
            return Preconditions.checkNotNull(
                appComponent.getConfigRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.aMapManager =
        new Factory<AMapManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AMapManager get() {
            return Preconditions.checkNotNull(
                appComponent.getAMapManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // MembersInjectors.noOp() means the presenter gets no field injection after its constructor
    // runs. All of its dependencies arrive through the constructor.
    this.selectCityPresenter =
        SelectCityPresenter_Factory.create(
            MembersInjectors.noOp(),
            selectCityContractView,
            configRepository,
            aMapManager);

    this.selectCityActivityMembersInjector =
        SelectCityActivity_MembersInjector.create(selectCityPresenter);
  }

  @Override
  public void inject(SelectCityActivity activity) {
    // Throws a NullPointerException for a null activity; otherwise it sets activity.mPresenter.
    selectCityActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SelectCityModule selectCityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required. For example, calling build() without module(...) throws an
     * IllegalStateException that names SelectCityModule, before any provider exists.
     */
    public SelectCityComponent build() {
      if (selectCityModule == null) {
        throw new IllegalStateException(SelectCityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectCityComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected at set time, so build() only has to detect a setter that was never
      // called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder module(SelectCityModule selectCityModule) {
      this.selectCityModule = Preconditions.checkNotNull(selectCityModule);
      return this;
    }
  }
}
