/*
 * Builds the object graph for the order list screen and injects its presenter into an
 * OrderListFragment. The Builder must receive both an OrderListModule and an AppComponent before
 * build(). initialize then chains providers: the view comes from the module, the two repositories
 * come from the AppComponent, the presenter factory combines all three, and the fragment's members
 * injector pulls from the presenter provider. After construction, inject is the only entry point.
 */
package com.syrelio.driver.module.order.list.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.order.list.OrderListContract;
import com.syrelio.driver.module.order.list.OrderListFragment;
import com.syrelio.driver.module.order.list.OrderListFragment_MembersInjector;
import com.syrelio.driver.module.order.list.OrderListPresenter;
import com.syrelio.driver.module.order.list.OrderListPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @ClassName: DaggerOrdreListComponent
 */
public final class DaggerOrdreListComponent implements OrdreListComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<OrderListContract.View> orderListViewProvider;

  private Provider<OrderListPresenter> orderListPresenterProvider;

  private MembersInjector<OrderListFragment> orderListFragmentMembersInjector;

  private DaggerOrdreListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Providers are created in dependency order, because the presenter factory below takes the
    // view and repository providers and each must be assigned before it is passed on.
    this.orderListViewProvider =
        OrderListModule_ProvideOrderListContractViewFactory.create(builder.orderListModule);

    // Captures the builder's AppComponent and asks it for the repository on every get(). A null
    // return throws a NullPointerException with the given message instead of reaching the
    // presenter.
    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // With the no-op members injector, the presenter gets nothing beyond its constructor
    // arguments: the view, the order repository and the user repository, in that order.
    this.orderListPresenterProvider =
        OrderListPresenter_Factory.create(
            MembersInjectors.<OrderListPresenter>noOp(),
            orderListViewProvider,
            orderRepositoryProvider,
            userRepositoryProvider);

    this.orderListFragmentMembersInjector =
        OrderListFragment_MembersInjector.create(orderListPresenterProvider);
  }

  @Override
  public void inject(OrderListFragment fragment) {
    orderListFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private OrderListModule orderListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The setters already reject null, so these checks only catch a setter that was never called.
     * A missing module or component then fails here rather than later during injection.
     */
    public OrdreListComponent build() {
      if (orderListModule == null) {
        throw new IllegalStateException(OrderListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrdreListComponent(this);
    }

    public Builder setOrderListModule(OrderListModule orderListModule) {
      this.orderListModule = Preconditions.checkNotNull(orderListModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
