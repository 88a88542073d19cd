/*
 * Builds the object graph for the new-password screen. A Builder collects a module and an
 * app-level component, initialize wires the providers together once, and inject fills a fragment
 * from them. The repository providers ask the app component on each get, the view comes from the
 * module, and the presenter provider combines all three. No provider in this class is wrapped for
 * caching.
 */
package com.syrelio.driver.module.account.newpwd.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.account.newpwd.NewPwdContract;
import com.syrelio.driver.module.account.newpwd.NewPwdFragment;
import com.syrelio.driver.module.account.newpwd.NewPwdFragment_MembersInjector;
import com.syrelio.driver.module.account.newpwd.NewPwdPresenter;
import com.syrelio.driver.module.account.newpwd.NewPwdPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNewPwdComponent implements NewPwdComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<NewPwdContract.View> viewProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<NewPwdPresenter> presenter;

  private MembersInjector<NewPwdFragment> membersInjector;

  /**
   * Private so that instances come only from Builder.build, which has already checked that both
   * inputs are set.
   */
  private DaggerNewPwdComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the three dependency providers exist before the presenter provider that takes
   * them, and that one before the members injector that takes it. The anonymous factories copy
   * builder.appComponent into their own field, so the builder is not read again after
   * construction.
   */
  private void initialize(final Builder builder) {
    this.userRepositoryProvider = new Factory<UserRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserRepository get() {
        // Each get asks the app component again, and a null result fails here with
        // NullPointerException carrying this message.
        return Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.viewProvider = NewPwdModule_ProvideViewFactory.create(builder.module);
    this.configRepositoryProvider = new Factory<ConfigRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ConfigRepository get() {
        return Preconditions.checkNotNull(appComponent.getConfigRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // A no-op members injector is passed, so the presenter gets only what its constructor
    // receives.
    this.presenter = NewPwdPresenter_Factory.create(
        MembersInjectors.noOp(),
        userRepositoryProvider,
        viewProvider,
        configRepositoryProvider);
    this.membersInjector = NewPwdFragment_MembersInjector.create(presenter);
  }

  @Override
  public void inject(NewPwdFragment fragment) {
    // Delegates to the members injector built in initialize.
    membersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private NewPwdModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both setters must be called first; a missing one fails here with IllegalStateException
     * naming the type, not later at inject time.
     */
    public NewPwdComponent build() {
      if (module == null) {
        throw new IllegalStateException(NewPwdModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewPwdComponent(this);
    }

    public Builder module(NewPwdModule module) {
      // Null is rejected at once, so the checks in build only catch setters that were never
      // called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
