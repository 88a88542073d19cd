package com.syrelio.driver.module.main.mine.wallet.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.mine.wallet.MyWalletContract;
import com.syrelio.driver.module.main.mine.wallet.MyWalletFragment;
import com.syrelio.driver.module.main.mine.wallet.MyWalletFragment_MembersInjector;
import com.syrelio.driver.module.main.mine.wallet.MyWalletPresenter;
import com.syrelio.driver.module.main.mine.wallet.MyWalletPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyWalletComponent implements MyWalletComponent {
  private Provider<MyWalletContract.View> provideMyWalletContractViewProvider;

  private Provider<UserRepository> getUserRepositoryProvider;

  private Provider<ConfigRepository> getConfigRepositoryProvider;

  private Provider<MyWalletPresenter> myWalletPresenterProvider;

  private MembersInjector<MyWalletFragment> myWalletFragmentMembersInjector;

  private DaggerMyWalletComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideMyWalletContractViewProvider =
        MyWalletModule_ProvideMyWalletContractViewFactory.create(builder.module);
    this.getUserRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.getConfigRepositoryProvider =
        new Factory<ConfigRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ConfigRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getConfigRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.myWalletPresenterProvider =
        MyWalletPresenter_Factory.create(
            MembersInjectors.<MyWalletPresenter>noOp(),
            provideMyWalletContractViewProvider,
            getUserRepositoryProvider,
            getConfigRepositoryProvider);
    this.myWalletFragmentMembersInjector =
        MyWalletFragment_MembersInjector.create(myWalletPresenterProvider);
  }

  @Override
  public void inject(MyWalletFragment fragment) {
    myWalletFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MyWalletModule module;

    private AppComponent appComponent;

    private Builder() {}

    public MyWalletComponent build() {
      if (module == null) {
        throw new IllegalStateException(MyWalletModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyWalletComponent(this);
    }

    public Builder module(MyWalletModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
