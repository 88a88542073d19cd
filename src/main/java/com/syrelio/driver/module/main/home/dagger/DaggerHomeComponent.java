/*
 * Dagger component implementation that fills a HomeFragment's injected members. The Builder
 * collects a HomeModule and an AppComponent, and build refuses to proceed without either.
 * initialize then wires the providers once: the view comes from the module, and the order, user
 * and config repositories and the map manager come from AppComponent. These feed the HomePresenter
 * factory, whose provider is the only one handed to the fragment's members injector, and inject
 * delegates to that injector.
 */
package com.syrelio.driver.module.main.home.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.home.HomeContract;
import com.syrelio.driver.module.main.home.HomeFragment;
import com.syrelio.driver.module.main.home.HomeFragment_MembersInjector;
import com.syrelio.driver.module.main.home.HomePresenter;
import com.syrelio.driver.module.main.home.HomePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeComponent implements HomeComponent {
    private Provider<HomeContract.View> homeContractViewProvider;

    private MembersInjector<HomeFragment> homeFragmentMembersInjector;

    private Provider<HomePresenter> homePresenterProvider;
    private Provider<OrderRepository> orderRepositoryProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<AMapManager>  aMapManagerProvider;

    private Provider<ConfigRepository>  configRepositoryProvider;


    /**
     * Private, so instances come only from Builder.build, which has already checked both
     * dependencies.
     */
    private DaggerHomeComponent(Builder builder) {
        this.initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: the view and dependency providers must exist before
     * HomePresenter_Factory.create receives them, and the presenter provider must exist before the
     * fragment injector is created from it.
     */
    private void initialize(final Builder builder) {
        this.homeContractViewProvider =
                HomeModule_ProvideHomeContractViewFactory.create(builder.homeModule);
        // Each anonymous Factory captures the builder's AppComponent once and calls its getter on
        // every get, so nothing is cached here. A null result fails at once with
        // NullPointerException from checkNotNull.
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
        this.aMapManagerProvider =
                new Factory<AMapManager>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public AMapManager get() {
                        return Preconditions.checkNotNull(
                                appComponent.getAMapManager(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.configRepositoryProvider =
                new Factory<ConfigRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public ConfigRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.getConfigRepository(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The no-op members injector means the presenter gets no field injection. Its inputs come
        // only through the listed providers, in the order the factory expects.
        this.homePresenterProvider =
                HomePresenter_Factory.create(
                        MembersInjectors.<HomePresenter>noOp(),
                        homeContractViewProvider,
                        orderRepositoryProvider,userRepositoryProvider,aMapManagerProvider,configRepositoryProvider);
        this.homeFragmentMembersInjector =
                HomeFragment_MembersInjector.create(homePresenterProvider);
    }

    /**
     * Works only on a component produced by the Builder, since the injector is set up in
     * initialize.
     */
    @Override
    public void inject(HomeFragment homeFragment) {
        homeFragmentMembersInjector.injectMembers(homeFragment);
    }

    public static final class Builder {
        private AppComponent appComponent;

        private HomeModule homeModule;

        private Builder() {
        }

        /**
         * homeModule is checked before appComponent, so when both are missing the exception names
         * HomeModule.
         */
        public HomeComponent build() {
            if (homeModule == null) {
                throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerHomeComponent(this);
        }

        /**
         * Rejects null right away, so a bad argument fails at the setter. Leaving a dependency
         * unset still fails later, in build.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder homeModule(HomeModule homeModule) {
            this.homeModule = Preconditions.checkNotNull(homeModule);
            return this;
        }
    }
}
