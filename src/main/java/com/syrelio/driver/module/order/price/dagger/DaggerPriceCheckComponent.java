/*
 * Wires a PriceCheckActivity to its presenter. The Builder collects a PriceCheckModule and an
 * AppComponent, and build() checks that both are present before passing itself to the constructor.
 * initialize then turns them into providers: the view comes from the module, while the order,
 * user, config and map-manager dependencies are fetched from the AppComponent on each get(). These
 * five providers feed the presenter factory, and its provider feeds the members injector that
 * inject uses. All fields are assigned once, inside the constructor, and never change afterwards.
 */
package com.syrelio.driver.module.order.price.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.order.price.PriceCheckActivity;
import com.syrelio.driver.module.order.price.PriceCheckActivity_MembersInjector;
import com.syrelio.driver.module.order.price.PriceCheckContract;
import com.syrelio.driver.module.order.price.PriceCheckPresenter;
import com.syrelio.driver.module.order.price.PriceCheckPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPriceCheckComponent implements PriceCheckComponent {
  /**
   * Assigned last in initialize, because it is built from the presenter provider; inject can rely
   * on it being non-null once the constructor has returned.
   */
  private MembersInjector<PriceCheckActivity> priceCheckActivityMembersInjector;

  private Provider<PriceCheckContract.View> viewProvider;

  private Provider<OrderRepository> getOrderRepositoryProvider;

  private Provider<UserRepository> getUserRepositoryProvider;

  private Provider<ConfigRepository> getConfigRepositoryProvider;

  private Provider<AMapManager> getAMapManagerProvider;

  private Provider<PriceCheckPresenter> priceCheckPresenterProvider;

  /**
   * Private, so instances come only from Builder.build, which has already rejected a missing
   * module or AppComponent.
   */
  private DaggerPriceCheckComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Only wraps the module here; provideView is not called until something calls get() on this
    // provider.
    this.viewProvider = PriceCheckModule_ProvideViewFactory.create(builder.priceCheckModule);

    // Each anonymous factory below captures builder.appComponent when initialize runs, so later
    // get() calls ask that same instance. A null answer throws NullPointerException with the given
    // message instead of reaching the presenter.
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

    this.getConfigRepositoryProvider =
        new Factory<ConfigRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ConfigRepository get() {
            return Preconditions.checkNotNull(appComponent.getConfigRepository(), "Cannot return null from a non-@Nullable component method");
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

    // Must follow the five provider assignments above, since the factory receives their current
    // references and would get nulls if called earlier. The arguments are positional: view, order,
    // user, config, then map manager, and must match the presenter factory's parameter order.
    // noOp() leaves the presenter with no members injected after construction.
    this.priceCheckPresenterProvider =
        PriceCheckPresenter_Factory.create(
            MembersInjectors.noOp(),
          viewProvider,
            getOrderRepositoryProvider,
            getUserRepositoryProvider,
            getConfigRepositoryProvider,
            getAMapManagerProvider);

    this.priceCheckActivityMembersInjector =
        PriceCheckActivity_MembersInjector.create(priceCheckPresenterProvider);
  }

  /**
   * Delegates to the members injector, which can only obtain the activity's dependency from
   * priceCheckPresenterProvider.
   */
  @Override
  public void inject(PriceCheckActivity activity) {
    priceCheckActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Both setters must be called before build. Each setter rejects null at once through
   * checkNotNull. build throws IllegalStateException naming the first missing part, checking the
   * module before the AppComponent.
   */
  public static final class Builder {
    private PriceCheckModule priceCheckModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public PriceCheckComponent build() {
      if (priceCheckModule == null) {
        throw new IllegalStateException(PriceCheckModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPriceCheckComponent(this);
    }

    public Builder priceCheckModule(PriceCheckModule priceCheckModule) {
      this.priceCheckModule = Preconditions.checkNotNull(priceCheckModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
