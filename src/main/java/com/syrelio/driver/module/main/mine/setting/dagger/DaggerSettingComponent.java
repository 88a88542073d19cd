/*
 * Assembles the settings screen's dependency graph and injects SettingFragment. The Builder must
 * receive both a SettingModule and the parent AppComponent before build(). initialize then wraps
 * the module's view factory and adapts three AppComponent getters into providers that reject null.
 * It feeds all four into the SettingPresenter factory and hands that factory to the fragment's
 * members injector. Providers are stored, not called, during initialize, so objects are created
 * only when inject runs.
 */
package com.syrelio.driver.module.main.mine.setting.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.mine.setting.SettingContract;
import com.syrelio.driver.module.main.mine.setting.SettingFragment;
import com.syrelio.driver.module.main.mine.setting.SettingFragment_MembersInjector;
import com.syrelio.driver.module.main.mine.setting.SettingPresenter;
import com.syrelio.driver.module.main.mine.setting.SettingPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSettingComponent implements SettingComponent {
  private Provider<SettingContract.View> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AMapManager> aMapManagerProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<SettingPresenter> settingPresenterProvider;

  private MembersInjector<SettingFragment> fragmentMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already checked both inputs.
   */
  private DaggerSettingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Module-backed provider for the view; it asks the module again each time it is called.
    this.viewProvider =
        SettingModule_ProvideSettingContractViewFactory.create(builder.settingModule);

    // Each anonymous Factory captures the AppComponent at initialize time and asks it on every
    // get(), throwing NullPointerException if the getter returns null.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.aMapManagerProvider =
        new Factory<AMapManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AMapManager get() {
            return Preconditions.checkNotNull(
                appComponent.getAMapManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.configRepositoryProvider =
        new Factory<ConfigRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ConfigRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getConfigRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // No-op members injector, because the presenter receives everything through its constructor.
    this.settingPresenterProvider =
        SettingPresenter_Factory.create(
            MembersInjectors.noOp(),
            viewProvider,
            userRepositoryProvider,
            aMapManagerProvider,
            configRepositoryProvider);

    // The fragment injector pulls one presenter per injectMembers call, and the factory builds a
    // new one each time, since nothing here caches it.
    this.fragmentMembersInjector =
        SettingFragment_MembersInjector.create(settingPresenterProvider);
  }

  @Override
  public void inject(SettingFragment fragment) {
    // Each call assigns the fragment's injected fields again, so a second call gives the fragment
    // a second presenter.
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private SettingModule settingModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required, and a missing one throws IllegalStateException naming the class; a
     * builder with only setAppComponent called fails on SettingModule, which is checked first.
     */
    public SettingComponent build() {
      if (settingModule == null) {
        throw new IllegalStateException(SettingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingComponent(this);
    }

    public Builder setSettingModule(SettingModule settingModule) {
      // Null is rejected here at set time, before build runs.
      this.settingModule = Preconditions.checkNotNull(settingModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
