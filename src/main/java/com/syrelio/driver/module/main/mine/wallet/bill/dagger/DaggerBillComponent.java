package com.syrelio.driver.module.main.mine.wallet.bill.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.mine.wallet.bill.BillContract;
import com.syrelio.driver.module.main.mine.wallet.bill.BillFragment;
import com.syrelio.driver.module.main.mine.wallet.bill.BillFragment_MembersInjector;
import com.syrelio.driver.module.main.mine.wallet.bill.BillPresenter;
import com.syrelio.driver.module.main.mine.wallet.bill.BillPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBillComponent implements BillComponent {
  private Provider<UserRepository> getUserRepositoryProvider;

  private Provider<BillContract.View> provideBillContractViewProvider;

  private Provider<BillPresenter> billPresenterProvider;

  private MembersInjector<BillFragment> billFragmentMembersInjector;

  private DaggerBillComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getUserRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.provideBillContractViewProvider =
        BillModule_ProvideBillContractViewFactory.create(builder.billModule);
    this.billPresenterProvider =
        BillPresenter_Factory.create(
            MembersInjectors.<BillPresenter>noOp(),
            getUserRepositoryProvider,
            provideBillContractViewProvider);
    this.billFragmentMembersInjector = BillFragment_MembersInjector.create(billPresenterProvider);
  }

  @Override
  public void inject(BillFragment fragment) {
    billFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private BillModule billModule;

    private AppComponent appComponent;

    private Builder() {}

    public BillComponent build() {
      if (billModule == null) {
        throw new IllegalStateException(BillModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBillComponent(this);
    }

    public Builder billModule(BillModule billModule) {
      this.billModule = Preconditions.checkNotNull(billModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
