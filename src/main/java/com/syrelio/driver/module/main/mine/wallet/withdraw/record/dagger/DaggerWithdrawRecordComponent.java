/*
 * Builds the objects that a WithdrawRecordFragment needs and injects them into it. The Builder
 * collects a WithdrawRecordModule and an AppComponent, and build() refuses to continue unless both
 * are set. initialize then wires the providers once: the user repository comes from the
 * AppComponent, the view comes from the module, and both feed the presenter factory. The fragment
 * injector hands that factory's presenter to the fragment when inject is called.
 */
package com.syrelio.driver.module.main.mine.wallet.withdraw.record.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.mine.wallet.withdraw.record.WithdrawRecordContract;
import com.syrelio.driver.module.main.mine.wallet.withdraw.record.WithdrawRecordFragment;
import com.syrelio.driver.module.main.mine.wallet.withdraw.record.WithdrawRecordFragment_MembersInjector;
import com.syrelio.driver.module.main.mine.wallet.withdraw.record.WithdrawRecordPresenter;
import com.syrelio.driver.module.main.mine.wallet.withdraw.record.WithdrawRecordPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWithdrawRecordComponent implements WithdrawRecordComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<WithdrawRecordContract.View> viewProvider;

  private Provider<WithdrawRecordPresenter> presenterProvider;

  private MembersInjector<WithdrawRecordFragment> membersInjector;

  private DaggerWithdrawRecordComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once, from the constructor. The order matters: the presenter provider captures the
   * repository and view providers, so they must already be assigned, and the members injector
   * captures the presenter provider in turn.
   */
  private void initialize(final Builder builder) {

    // The AppComponent is captured when the provider is built, but getUserRepository() is called
    // again on every get(). A null result throws NullPointerException with the message shown.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent;

          {
            this.appComponent = builder.appComponent;
          }

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.viewProvider = WithdrawRecordModule_ProvideWithdrawRecordContractViewFactory.create(builder.module);

    this.presenterProvider =
        WithdrawRecordPresenter_Factory.create(MembersInjectors.noOp(), userRepositoryProvider, viewProvider);

    this.membersInjector = WithdrawRecordFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(WithdrawRecordFragment fragment) {
    membersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private WithdrawRecordModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Rejects null at once through checkNotNull, so build()'s checks only catch setters that were
     * never called.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks the module first. For example, calling only appComponent(...) and then build() throws
     * IllegalStateException naming WithdrawRecordModule.
     */
    public WithdrawRecordComponent build() {
      if (module == null) {
        throw new IllegalStateException(WithdrawRecordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWithdrawRecordComponent(this);
    }

    public Builder module(WithdrawRecordModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
