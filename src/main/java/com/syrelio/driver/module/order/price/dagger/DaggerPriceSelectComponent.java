/*
 * Wires a PriceSelectActivity to its presenter. The Builder requires a PriceSelectModule, which
 * supplies the view, and an AppComponent, which supplies the order, user, map-manager and config
 * dependencies on each lookup. initialize runs once from the constructor and builds the chain in
 * dependency order: source providers, then the presenter factory, then the activity members
 * injector. inject pushes an activity through that chain, and no field changes after construction.
 */
package com.syrelio.driver.module.order.price.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.order.price.PriceSelectActivity;
import com.syrelio.driver.module.order.price.PriceSelectActivity_MembersInjector;
import com.syrelio.driver.module.order.price.PriceSelectContract;
import com.syrelio.driver.module.order.price.PriceSelectPresenter;
import com.syrelio.driver.module.order.price.PriceSelectPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPriceSelectComponent implements PriceSelectComponent {
  /**
   * Built from the presenter provider at the end of initialize; inject assumes it is already set.
   */
  private MembersInjector<PriceSelectActivity> priceSelectActivityMembersInjector;

  private Provider<PriceSelectContract.View> viewProvider;

  private Provider<OrderRepository> getOrderRepositoryProvider;

  private Provider<UserRepository> getUserRepositoryProvider;

  private Provider<AMapManager> getAMapManagerProvider;

  private Provider<ConfigRepository> getConfigRepositoryProvider;

  private Provider<PriceSelectPresenter> priceSelectPresenterProvider;

  /**
   * Reachable only through Builder.build, so builder.priceSelectModule and builder.appComponent
   * are both non-null when initialize reads them.
   */
  private DaggerPriceSelectComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Only stores the module; provideView runs later, on each get() of this provider.
    this.viewProvider = PriceSelectModule_ProvideViewFactory.create(builder.priceSelectModule);

    // Every anonymous factory in initialize copies builder.appComponent into its own field and
    // queries it again on every get(). A null result raises NullPointerException with the message
    // instead of being passed on.
    this.getOrderRepositoryProvider =
        new Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getUserRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getAMapManagerProvider =
        new Factory<AMapManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AMapManager get() {
            return Preconditions.checkNotNull(appComponent.getAMapManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getConfigRepositoryProvider =
        new Factory<ConfigRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ConfigRepository get() {
            return Preconditions.checkNotNull(appComponent.getConfigRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Unlike the price-check wiring, the map manager comes before config here: view, order, user,
    // map manager, config. The arguments are matched by position to the presenter factory, so
    // swapping two of them would mismatch the parameters. All providers must be assigned above
    // this point, and noOp() means the presenter receives no members injection after construction.
    this.priceSelectPresenterProvider =
        PriceSelectPresenter_Factory.create(
            MembersInjectors.noOp(),
            viewProvider,
            getOrderRepositoryProvider,
            getUserRepositoryProvider,
            getAMapManagerProvider,
            getConfigRepositoryProvider);

    this.priceSelectActivityMembersInjector =
        PriceSelectActivity_MembersInjector.create(priceSelectPresenterProvider);
  }

  /**
   * Passes the activity to the members injector, whose only source is
   * priceSelectPresenterProvider.
   */
  @Override
  public void inject(PriceSelectActivity activity) {
    priceSelectActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PriceSelectModule priceSelectModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Validates the module before the AppComponent and throws IllegalStateException naming the
     * first one that is unset.
     */
    public PriceSelectComponent build() {
      if (priceSelectModule == null) {
        throw new IllegalStateException(
            PriceSelectModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPriceSelectComponent(this);
    }

    /**
     * checkNotNull throws on null immediately, so a null module is caught here rather than at
     * build.
     */
    public Builder priceSelectModule(PriceSelectModule priceSelectModule) {
      this.priceSelectModule = Preconditions.checkNotNull(priceSelectModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
