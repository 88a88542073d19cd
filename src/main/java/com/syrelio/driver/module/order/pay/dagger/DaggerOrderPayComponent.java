package com.syrelio.driver.module.order.pay.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.order.pay.OrderPayActivity;
import com.syrelio.driver.module.order.pay.OrderPayActivity_MembersInjector;
import com.syrelio.driver.module.order.pay.OrderPayContract;
import com.syrelio.driver.module.order.pay.OrderPayPresenter;
import com.syrelio.driver.module.order.pay.OrderPayPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the presenter for OrderPayActivity from the view in OrderPayModule and the order, user
 * and config repositories exposed by AppComponent.
 */
public final class DaggerOrderPayComponent implements OrderPayComponent {
  private Provider<OrderPayContract.View> viewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<OrderPayPresenter> orderPayPresenterProvider;

  private MembersInjector<OrderPayActivity> orderPayActivityMembersInjector;

  private DaggerOrderPayComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.viewProvider =
        new Factory<OrderPayContract.View>() {
          private final OrderPayModule module = builder.module;

          @Override
          public OrderPayContract.View get() {
            return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
          }
        };

    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getOrderRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.configRepositoryProvider =
        new Factory<ConfigRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ConfigRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getConfigRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.orderPayPresenterProvider =
        OrderPayPresenter_Factory.create(
            MembersInjectors.<OrderPayPresenter>noOp(),
            viewProvider,
            orderRepositoryProvider,
            userRepositoryProvider,
            configRepositoryProvider);

    this.orderPayActivityMembersInjector =
        OrderPayActivity_MembersInjector.create(orderPayPresenterProvider);
  }

  @Override
  public void inject(OrderPayActivity activity) {
    orderPayActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private OrderPayModule module;

    private AppComponent appComponent;

    private Builder() {}

    public OrderPayComponent build() {
      if (module == null) {
        throw new IllegalStateException(OrderPayModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderPayComponent(this);
    }

    public Builder module(OrderPayModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
