/*
 * Supplies PrivacyActivity with its presenter. Builder takes a PrivacyModule and an AppComponent,
 * and build insists on both. initialize wires the module's view provider and a ConfigRepository
 * provider backed by the AppComponent into PrivacyPresenter_Factory, whose provider feeds the
 * activity's members injector. That factory constructs a new presenter on each get, so every
 * inject call gives the activity a fresh PrivacyPresenter, built with a view taken from the module
 * at that moment.
 */
package com.syrelio.driver.module.privacy;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.config.ConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPrivacyComponent implements PrivacyComponent {
  private Provider<PrivacyContract.View> providePrivacyContractView$swift_driver_LaoBingHWReleaseProvider;

  private Provider<ConfigRepository> getConfigRepositoryProvider;

  private Provider<PrivacyPresenter> privacyPresenterProvider;

  private MembersInjector<PrivacyActivity> privacyActivityMembersInjector;

  private DaggerPrivacyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order. The presenter factory stores the provider values
   * it is given, so wiring it before the view or repository provider is set would store null.
   */
  private void initialize(final Builder builder) {
    this.providePrivacyContractView$swift_driver_LaoBingHWReleaseProvider =
        PrivacyModule_ProvidePrivacyContractView$swift_driver_LaoBingHWReleaseFactory.create(builder.privacyModule);
    this.getConfigRepositoryProvider =
        new Factory<ConfigRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ConfigRepository get() {
            // Each get asks the AppComponent again and throws NullPointerException if it returns
            // null, so a missing repository surfaces when an activity is injected.
            return Preconditions.checkNotNull(
                appComponent.getConfigRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.privacyPresenterProvider =
        PrivacyPresenter_Factory.create(
            MembersInjectors.noOp(),
            providePrivacyContractView$swift_driver_LaoBingHWReleaseProvider,
            getConfigRepositoryProvider);
    this.privacyActivityMembersInjector = PrivacyActivity_MembersInjector.create(privacyPresenterProvider);
  }

  @Override
  public void inject(PrivacyActivity privacyActivity) {
    privacyActivityMembersInjector.injectMembers(privacyActivity);
  }

  public static final class Builder {
    private PrivacyModule privacyModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * If either part is unset, build throws IllegalStateException naming it, and the module is
     * checked first. The setters already reject null with NullPointerException, so only a skipped
     * setter reaches these checks.
     */
    public PrivacyComponent build() {
      if (privacyModule == null) {
        throw new IllegalStateException(PrivacyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPrivacyComponent(this);
    }

    public Builder privacyModule(PrivacyModule privacyModule) {
      this.privacyModule = Preconditions.checkNotNull(privacyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
