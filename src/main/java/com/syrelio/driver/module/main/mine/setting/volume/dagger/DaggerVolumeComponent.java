/*
 * Assembles the objects VolumeFragment needs from a VolumeModule and an AppComponent. The Builder
 * collects both, build() stops with an IllegalStateException if either is missing, and the
 * constructor wires every provider once in initialize(). The repository comes from AppComponent
 * and the view from the module. Both feed the VolumePresenter factory, whose provider in turn
 * feeds the fragment injector used by inject(). No provider here keeps its result, so each inject
 * call asks the factory for a fresh presenter.
 */
package com.syrelio.driver.module.main.mine.setting.volume.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.mine.setting.volume.VolumeContract;
import com.syrelio.driver.module.main.mine.setting.volume.VolumeFragment;
import com.syrelio.driver.module.main.mine.setting.volume.VolumeFragment_MembersInjector;
import com.syrelio.driver.module.main.mine.setting.volume.VolumePresenter;
import com.syrelio.driver.module.main.mine.setting.volume.VolumePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerVolumeComponent implements VolumeComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<VolumeContract.View> volumeViewProvider;

  private Provider<VolumePresenter> volumePresenterProvider;

  private MembersInjector<VolumeFragment> volumeFragmentInjector;

  private DaggerVolumeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order. The presenter factory takes the repository and view
   * providers, and the fragment injector takes the presenter provider, so moving a line above its
   * inputs would pass along a still-null field.
   */
  private void initialize(final Builder builder) {
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          // The AppComponent reference is read from the builder when initialize runs. A null
          // repository from it fails at get() with a NullPointerException instead of reaching the
          // presenter.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.volumeViewProvider = VolumeModule_ProvideVolumeContractViewFactory.create(builder.volumeModule);
    this.volumePresenterProvider =
        VolumePresenter_Factory.create(
            MembersInjectors.noOp(), userRepositoryProvider, volumeViewProvider);
    this.volumeFragmentInjector =
        VolumeFragment_MembersInjector.create(volumePresenterProvider);
  }

  @Override
  public void inject(VolumeFragment volumeFragment) {
    volumeFragmentInjector.injectMembers(volumeFragment);
  }

  public static final class Builder {
    private VolumeModule volumeModule;

    private AppComponent appComponent;

    private Builder() {}

    public VolumeComponent build() {
      if (volumeModule == null) {
        throw new IllegalStateException(VolumeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVolumeComponent(this);
    }

    public Builder volumeModule(VolumeModule volumeModule) {
      // Each setter rejects null at once with a NullPointerException, so build() only sees null
      // for a setter that was never called.
      this.volumeModule = Preconditions.checkNotNull(volumeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
