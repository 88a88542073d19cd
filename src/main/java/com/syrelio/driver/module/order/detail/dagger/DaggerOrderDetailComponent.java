/*
 * Assembles the order-detail dependency graph: initialize wraps each object AppComponent exposes
 * in a Factory, combines them with the view from OrderDetailModule into the presenter provider,
 * and feeds that into the members injector that inject uses. The Builder requires both the module
 * and AppComponent before build. Each Factory here fetches on every get(), and a null from
 * AppComponent or the module raises NullPointerException at that moment rather than at build time.
 */
package com.syrelio.driver.module.order.detail.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.duty.DutyRepository;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.order.detail.OrderDetailContract;
import com.syrelio.driver.module.order.detail.OrderDetailFragment;
import com.syrelio.driver.module.order.detail.OrderDetailFragment_MembersInjector;
import com.syrelio.driver.module.order.detail.OrderDetailPresenter;
import com.syrelio.driver.module.order.detail.OrderDetailPresenter_Factory;
import com.syrelio.driver.module.order.detail.OrderDetailPresenter_MembersInjector;
import com.zenmevex.utils.SP;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderDetailComponent implements OrderDetailComponent {
    private Provider<SP> spProvider;
    private Provider<OrderDetailContract.View> contractViewProvider;
    private Provider<OrderRepository> orderRepositoryProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<AMapManager> aMapManagerProvider;
    private Provider<DutyRepository> dutyRepositoryProvider;
    private Provider<ConfigRepository> configRepositoryProvider;
    private Provider<OrderDetailPresenter> orderDetailPresenterProvider;
    private MembersInjector<OrderDetailPresenter> orderDetailPresenterMembersInjector;
    private MembersInjector<OrderDetailFragment> orderDetailFragmentMembersInjector;

    /**
     * The Builder's presence checks have already run; providers are created here, but nothing is
     * fetched until a provider's get() runs.
     */
    private DaggerOrderDetailComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.spProvider = new Factory<SP>() {
            // Captures the component from the Builder when initialize runs, so later setter calls
            // on that Builder do not reach this graph.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public SP get() {
                // Calls AppComponent on every get() with no caching here; a null result throws
                // NullPointerException with this message.
                return Preconditions.checkNotNull(
                        appComponent.getSP(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Supplies the presenter's SP member from the provider above, after the presenter is
        // constructed.
        this.orderDetailPresenterMembersInjector = OrderDetailPresenter_MembersInjector.create(
                spProvider);
        this.contractViewProvider = OrderDetailModule_ProvideOrderDetailContractViewFactory.create(
                builder.orderDetailModule);
        this.orderRepositoryProvider = new Factory<OrderRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public OrderRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.getOrderRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.userRepositoryProvider = new Factory<UserRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UserRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.getUserRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.aMapManagerProvider = new Factory<AMapManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public AMapManager get() {
                return Preconditions.checkNotNull(
                        appComponent.getAMapManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.dutyRepositoryProvider = new Factory<DutyRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public DutyRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.getDutyRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.configRepositoryProvider = new Factory<ConfigRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public ConfigRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.getConfigRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // The members injector goes first, then the contract view and the five AppComponent-backed
        // providers.
        this.orderDetailPresenterProvider = OrderDetailPresenter_Factory.create(
                orderDetailPresenterMembersInjector,
                contractViewProvider,
                orderRepositoryProvider,
                userRepositoryProvider,
                aMapManagerProvider,
                dutyRepositoryProvider,
                configRepositoryProvider);
        this.orderDetailFragmentMembersInjector =
                OrderDetailFragment_MembersInjector.create(orderDetailPresenterProvider);
    }

    @Override
    public void inject(OrderDetailFragment fragment) {
        // Fills the fragment's members from orderDetailPresenterProvider; nothing in this class
        // caches the presenter between calls.
        orderDetailFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private OrderDetailModule orderDetailModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Fails with IllegalStateException naming the missing input, checking the module first.
         */
        public OrderDetailComponent build() {
            if (orderDetailModule == null) {
                throw new IllegalStateException(OrderDetailModule.class.getCanonicalName()
                        + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName()
                        + " must be set");
            }
            return new DaggerOrderDetailComponent(this);
        }

        /**
         * Rejects null at once with NullPointerException, so build's checks only catch a setter
         * that was never called.
         */
        public Builder setOrderDetailModule(OrderDetailModule orderDetailModule) {
            this.orderDetailModule = Preconditions.checkNotNull(orderDetailModule);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
