/*
 * Builds the object graph for the address screen. The Builder takes an AddressModule and an
 * AppComponent. initialize then chains the providers: the view from the module, the duty
 * repository and the map manager from the app component, the presenter factory over those three,
 * and a members injector over the presenter. inject hands an activity to that injector, which sets
 * its mPresenter from the presenter provider.
 */
package com.syrelio.driver.module.address;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.duty.DutyRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAddressComponent implements AddressComponent {
  private Provider<AddressContract.View> view;

  private Provider<DutyRepository> dutyRepository;

  private Provider<AMapManager> aMapManager;

  private Provider<AddressPresenter> presenter;

  private MembersInjector<AddressActivity> membersInjector;

  private DaggerAddressComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must exist before the one that takes it; reordering these statements would store
   * nulls in the later factories.
   */
  private void initialize(final Builder builder) {
    this.view = AddressModule_ProvideAddressContractView$swift_driver_LaoBingHWReleaseFactory.create(builder.module);
    this.dutyRepository = new Factory<DutyRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public DutyRepository get() {
        // Asks the app component on every get; a null repository fails with NullPointerException.
        return Preconditions.checkNotNull(appComponent.getDutyRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.aMapManager = new Factory<AMapManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AMapManager get() {
        return Preconditions.checkNotNull(appComponent.getAMapManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // With a no-op injector, the presenter gets only its constructor arguments.
    this.presenter = AddressPresenter_Factory.create(MembersInjectors.noOp(), view, dutyRepository, aMapManager);
    this.membersInjector = AddressActivity_MembersInjector.create(presenter);
  }

  @Override
  public void inject(AddressActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AddressModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both inputs are required; a missing one fails here with IllegalStateException.
     */
    public AddressComponent build() {
      if (module == null) {
        throw new IllegalStateException(AddressModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddressComponent(this);
    }

    public Builder module(AddressModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
