/*
 * Wires a PriceDetailActivity to its presenter through a chain of providers set up once in the
 * constructor. The Builder supplies a PriceDetailModule for the view and an AppComponent for the
 * order, user and config repositories. initialize wraps each source in a provider, hands those
 * providers to the presenter factory, and wraps the presenter provider in the activity members
 * injector. inject is the only entry point that uses the chain.
 */
package com.syrelio.driver.module.order.price.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.order.price.PriceDetailActivity;
import com.syrelio.driver.module.order.price.PriceDetailActivity_MembersInjector;
import com.syrelio.driver.module.order.price.PriceDetailContract;
import com.syrelio.driver.module.order.price.PriceDetailPresenter;
import com.syrelio.driver.module.order.price.PriceDetailPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPriceDetailComponent implements PriceDetailComponent {
  /**
   * Depends on priceDetailPresenterProvider, so it is created last in initialize; it is non-null
   * for any instance that escaped the constructor.
   */
  private MembersInjector<PriceDetailActivity> priceDetailActivityMembersInjector;

  private Provider<PriceDetailContract.View> viewProvider;

  private Provider<OrderRepository> getOrderRepositoryProvider;

  private Provider<UserRepository> getUserRepositoryProvider;

  private Provider<ConfigRepository> getConfigRepositoryProvider;

  private Provider<PriceDetailPresenter> priceDetailPresenterProvider;

  private DaggerPriceDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The module is guaranteed non-null here because build checked it, but provideView is deferred
    // until get() is called.
    this.viewProvider = PriceDetailModule_ProvideViewFactory.create(builder.priceDetailModule);

    this.getOrderRepositoryProvider =
        new Factory<OrderRepository>() {
          // Holds the AppComponent captured at initialize time; get() asks it for the repository
          // on every call and turns a null into a NullPointerException carrying the message.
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

    // Receives the providers, not their values, so the repositories are looked up only when a
    // presenter is built. The argument order (view, order, user, config) must match the factory's
    // parameters, and the assignments above must run first or the factory would hold nulls.
    this.priceDetailPresenterProvider =
        PriceDetailPresenter_Factory.create(
            MembersInjectors.noOp(),
            viewProvider,
            getOrderRepositoryProvider,
            getUserRepositoryProvider,
            getConfigRepositoryProvider);

    this.priceDetailActivityMembersInjector =
        PriceDetailActivity_MembersInjector.create(priceDetailPresenterProvider);
  }

  /**
   * Fills the activity's injected members using the presenter provider chain built in initialize.
   */
  @Override
  public void inject(PriceDetailActivity activity) {
    priceDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PriceDetailModule priceDetailModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Rejects a missing module first, then a missing AppComponent, each with IllegalStateException
     * naming the class, so a partly configured builder never yields a component.
     */
    public PriceDetailComponent build() {
      if (priceDetailModule == null) {
        throw new IllegalStateException(
            PriceDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPriceDetailComponent(this);
    }

    /**
     * Fails immediately on null through checkNotNull, so build's null check only catches a setter
     * that was never called.
     */
    public Builder priceDetailModule(PriceDetailModule priceDetailModule) {
      this.priceDetailModule = Preconditions.checkNotNull(priceDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
