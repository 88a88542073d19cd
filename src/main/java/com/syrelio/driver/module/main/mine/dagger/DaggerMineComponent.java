/*
 * Builds what a MineFragment needs and injects it. A Builder collects a MineModule and an
 * AppComponent, and build() will not go on until both are set. The constructor then wires every
 * provider once, in initialize. The view comes from the module and the two repositories are asked
 * from the AppComponent on each request. All three feed the presenter factory, and the fragment's
 * members injector writes that presenter into the fragment when inject is called.
 */
package com.syrelio.driver.module.main.mine.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.mine.MineContract;
import com.syrelio.driver.module.main.mine.MineFragment;
import com.syrelio.driver.module.main.mine.MineFragment_MembersInjector;
import com.syrelio.driver.module.main.mine.MinePresenter;
import com.syrelio.driver.module.main.mine.MinePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMineComponent implements MineComponent {
  private Provider<MineContract.View> mineView;

  private Provider<UserRepository> userRepository;

  private Provider<ConfigRepository> configRepository;

  private Provider<MinePresenter> presenter;

  private MembersInjector<MineFragment> membersInjector;

  private DaggerMineComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // None of these providers is wrapped for reuse here, so how often a value is rebuilt depends
    // on each source's own get().
    this.mineView = MineModule_ProvideMineContractViewFactory.create(builder.mineModule);
    this.userRepository =
        new Factory<UserRepository>() {
          // Copies the builder's AppComponent when the anonymous factory is created, so the
          // factory no longer needs the builder afterwards.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            // A null returned by the AppComponent raises a NullPointerException with this message
            // instead of reaching the presenter.
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.configRepository =
        new Factory<ConfigRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ConfigRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getConfigRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The no-op injector means nothing is injected into the presenter after it is built; all of
    // its inputs come through the three providers passed here.
    this.presenter =
        MinePresenter_Factory.create(
            MembersInjectors.noOp(), mineView, userRepository, configRepository);
    // Must come after the presenter is assigned, because the fragment injector is built from that
    // provider.
    this.membersInjector = MineFragment_MembersInjector.create(presenter);
  }

  @Override
  public void inject(MineFragment mineFragment) {
    membersInjector.injectMembers(mineFragment);
  }

  public static final class Builder {
    private MineModule mineModule;

    private AppComponent appComponent;

    private Builder() {}

    public MineComponent build() {
      // Both checks run at build time, so a missing dependency fails here rather than on the first
      // inject.
      if (mineModule == null) {
        throw new IllegalStateException(MineModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineComponent(this);
    }

    public Builder setMineModule(MineModule mineModule) {
      // Null is rejected at once, so build() only finds a null field when a setter was never
      // called.
      this.mineModule = Preconditions.checkNotNull(mineModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
