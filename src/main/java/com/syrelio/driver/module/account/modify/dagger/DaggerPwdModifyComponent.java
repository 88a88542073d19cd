package com.syrelio.driver.module.account.modify.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.account.modify.PwdModifyContract;
import com.syrelio.driver.module.account.modify.PwdModifyFragment;
import com.syrelio.driver.module.account.modify.PwdModifyFragment_MembersInjector;
import com.syrelio.driver.module.account.modify.PwdModifyPresenter;
import com.syrelio.driver.module.account.modify.PwdModifyPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPwdModifyComponent implements PwdModifyComponent {
  private Provider<PwdModifyContract.View> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<PwdModifyPresenter> presenterProvider;

  private MembersInjector<PwdModifyFragment> pwdModifyFragmentMembersInjector;

  private DaggerPwdModifyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.viewProvider = PwdModifyModule_ProvideViewFactory.create(builder.module);
    this.userRepositoryProvider = new Factory<UserRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.configRepositoryProvider = new Factory<ConfigRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ConfigRepository get() {
        return Preconditions.checkNotNull(appComponent.getConfigRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.presenterProvider = PwdModifyPresenter_Factory.create(MembersInjectors.noOp(),
        viewProvider, userRepositoryProvider, configRepositoryProvider);
    this.pwdModifyFragmentMembersInjector = PwdModifyFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void injectFragment(PwdModifyFragment fragment) {
    pwdModifyFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private PwdModifyModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public PwdModifyComponent build() {
      if (module == null) {
        throw new IllegalStateException(PwdModifyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPwdModifyComponent(this);
    }

    public Builder module(PwdModifyModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
