package com.syrelio.driver.module.fee.details;

import com.syrelio.driver.common.dagger.AppComponent;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Connects FeeDetailsActivity to a FeeDetailsPresenter, which gets its view from
 * FeeDetailsModule. AppComponent is required but supplies nothing the presenter needs.
 */
public final class DaggerFeeDetailsComponent implements FeeDetailsComponent {
  private Provider<FeeDetailsContract.View> provideViewProvider;

  private Provider<FeeDetailsPresenter> feeDetailsPresenterProvider;

  private MembersInjector<FeeDetailsActivity> feeDetailsActivityMembersInjector;

  private DaggerFeeDetailsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideViewProvider = FeeDetailsModule_ProvideViewFactory.create(builder.feeDetailsModule);

    this.feeDetailsPresenterProvider =
        FeeDetailsPresenter_Factory.create(
            MembersInjectors.<FeeDetailsPresenter>noOp(), provideViewProvider);

    this.feeDetailsActivityMembersInjector =
        FeeDetailsActivity_MembersInjector.create(feeDetailsPresenterProvider);
  }

  @Override
  public void inject(FeeDetailsActivity activity) {
    feeDetailsActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private FeeDetailsModule feeDetailsModule;

    private AppComponent appComponent;

    private Builder() {}

    public FeeDetailsComponent build() {
      if (feeDetailsModule == null) {
        throw new IllegalStateException(FeeDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeeDetailsComponent(this);
    }

    public Builder feeDetailsModule(FeeDetailsModule feeDetailsModule) {
      this.feeDetailsModule = Preconditions.checkNotNull(feeDetailsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
