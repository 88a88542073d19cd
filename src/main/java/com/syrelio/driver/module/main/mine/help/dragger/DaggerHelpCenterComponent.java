/*
 * Builds the object graph that gives a HelpCenterFragment its presenter. The builder collects a
 * HelpCenterModule and an AppComponent, and both are required. initialize then chains the
 * providers: the repository providers read from the AppComponent, the view provider reads from the
 * module, and the presenter provider combines all three. inject hands the fragment to a members
 * injector backed by that presenter provider, so build must finish before inject is called.
 */
package com.syrelio.driver.module.main.mine.help.dragger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.mine.help.HelpCenterContract;
import com.syrelio.driver.module.main.mine.help.HelpCenterFragment;
import com.syrelio.driver.module.main.mine.help.HelpCenterFragment_MembersInjector;
import com.syrelio.driver.module.main.mine.help.HelpCenterPresenter;
import com.syrelio.driver.module.main.mine.help.HelpCenterPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHelpCenterComponent implements HelpCenterComponent {

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<HelpCenterContract.View> contractViewProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<HelpCenterPresenter> presenterProvider;

  private MembersInjector<HelpCenterFragment> helpCenterFragmentMembersInjector;

  /**
   * Construction goes only through Builder.build, which has already checked that both dependencies
   * are set, so initialize reads them without further checks.
   */
  private DaggerHelpCenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each get asks the AppComponent again, so the repository is whatever that component hands out
    // at that moment; a null result fails at once with a NullPointerException carrying this
    // message instead of reaching the presenter.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          // Reads the component once, when the factory is made, so later changes to the builder do
          // not affect this provider.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.contractViewProvider = HelpCenterModule_ProvideHelpCenterContractViewFactory.create(builder.helpCenterModule);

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

    // The order of assignments matters: the presenter factory receives the three providers as they
    // stand here, so they must already be set. The noOp injector means nothing is injected into
    // the presenter's fields after it is constructed.
    this.presenterProvider = HelpCenterPresenter_Factory.create(MembersInjectors.noOp(),
        userRepositoryProvider, contractViewProvider, configRepositoryProvider);

    // Assigned last because it needs presenterProvider to exist.
    this.helpCenterFragmentMembersInjector =
        HelpCenterFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(HelpCenterFragment helpCenterFragment) {
    // Fills the fragment's injected fields from presenterProvider; this must run before the
    // fragment uses its presenter.
    helpCenterFragmentMembersInjector.injectMembers(helpCenterFragment);
  }

  public static final class Builder {
    private HelpCenterModule helpCenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must be called before this; a missing one gives an IllegalStateException naming
     * the class, for example the canonical name of HelpCenterModule followed by " must be set".
     */
    public HelpCenterComponent build() {
      if (helpCenterModule == null) {
        throw new IllegalStateException(HelpCenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHelpCenterComponent(this);
    }

    public Builder setHelpCenterModule(HelpCenterModule helpCenterModule) {
      // Rejects null at set time, so the null checks in build only catch a setter that was never
      // called.
      this.helpCenterModule = Preconditions.checkNotNull(helpCenterModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
