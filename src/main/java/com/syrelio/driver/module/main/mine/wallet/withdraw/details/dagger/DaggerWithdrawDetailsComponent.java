/*
 * Builds the object graph for the withdrawal-details screen and injects a presenter into the
 * fragment. Builder collects a WithdrawDetailsModule and an AppComponent, and build refuses to
 * proceed unless both are set. The constructor then wires providers in a fixed chain: the user
 * repository comes from the AppComponent, the contract view comes from the module, both feed the
 * presenter factory, and the presenter provider feeds the fragment's members injector. inject only
 * delegates to that injector, so every provider must already exist, which initialize guarantees
 * before the constructor returns.
 */
package com.syrelio.driver.module.main.mine.wallet.withdraw.details.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.mine.wallet.withdraw.details.WithdrawDetailsContract;
import com.syrelio.driver.module.main.mine.wallet.withdraw.details.WithdrawDetailsFragment;
import com.syrelio.driver.module.main.mine.wallet.withdraw.details.WithdrawDetailsFragment_MembersInjector;
import com.syrelio.driver.module.main.mine.wallet.withdraw.details.WithdrawDetailsPresenter;
import com.syrelio.driver.module.main.mine.wallet.withdraw.details.WithdrawDetailsPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWithdrawDetailsComponent implements WithdrawDetailsComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<WithdrawDetailsContract.View> provideWithdrawDetailsContractViewProvider;

  private Provider<WithdrawDetailsPresenter> withdrawDetailsPresenterProvider;

  private MembersInjector<WithdrawDetailsFragment> withdrawDetailsFragmentMembersInjector;

  private DaggerWithdrawDetailsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Copies the AppComponent into its own field when the provider is created, then asks it for
    // the repository on every get and throws a NullPointerException with the given message if it
    // returns null.
    this.userRepositoryProvider = new Factory<UserRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNull(
            appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.provideWithdrawDetailsContractViewProvider =
        WithdrawDetailsModule_ProvideWithdrawDetailsContractViewFactory.create(builder.module);
    // Must come after the two providers above, because create receives the current field values;
    // moving it earlier would hand it null providers. The no-op injector means nothing is set on
    // the presenter after construction.
    this.withdrawDetailsPresenterProvider =
        WithdrawDetailsPresenter_Factory.create(
            MembersInjectors.noOp(),
            userRepositoryProvider,
            provideWithdrawDetailsContractViewProvider);
    // Depends on the presenter provider, so it has to be assigned last.
    this.withdrawDetailsFragmentMembersInjector =
        WithdrawDetailsFragment_MembersInjector.create(withdrawDetailsPresenterProvider);
  }

  @Override
  public void inject(WithdrawDetailsFragment fragment) {
    withdrawDetailsFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private WithdrawDetailsModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with an IllegalStateException naming the missing type if either dependency was never
     * supplied. The module is checked first, so with both missing the message names the module.
     */
    public WithdrawDetailsComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            WithdrawDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWithdrawDetailsComponent(this);
    }

    /**
     * checkNotNull makes a null argument fail here with a NullPointerException rather than later
     * inside build.
     */
    public Builder module(WithdrawDetailsModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
