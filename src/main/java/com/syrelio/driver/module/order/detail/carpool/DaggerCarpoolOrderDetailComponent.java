/*
 * Wires the carpool detail screen. The builder takes a module and an app component, and build
 * refuses to proceed without either. initialize chains providers so the fragment's members
 * injector can obtain a presenter. The view comes from the module, while the user, carpool and
 * config repositories and the map manager are requested from the app component. inject hands a
 * fragment to that members injector.
 */
package com.syrelio.driver.module.order.detail.carpool;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.carpool.CarpoolRepository;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCarpoolOrderDetailComponent implements CarpoolOrderDetailComponent {
    private Provider<CarpoolOrderDetailContract.View> contractViewProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<CarpoolRepository> carpoolRepositoryProvider;
    private Provider<ConfigRepository> configRepositoryProvider;
    private Provider<AMapManager> aMapManagerProvider;
    private Provider<CarpoolOrderDetailPresenter> presenterProvider;
    private MembersInjector<CarpoolOrderDetailFragment> fragmentMembersInjector;

    private DaggerCarpoolOrderDetailComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(Builder builder) {
        this.contractViewProvider = CarpoolOrderDetailModule_ProvideOrderDetailContractViewFactory.create(builder.module);
        // Each of these anonymous factories keeps the builder's app component and asks it again on
        // every get, returning what it returns. A null result throws. The carpool, config and map
        // manager factories below follow the same pattern.
        this.userRepositoryProvider = new Factory<UserRepository>() {
            private final AppComponent appComponent;

            {
                this.appComponent = builder.appComponent;
            }

            @Override
            public UserRepository get() {
                return Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.carpoolRepositoryProvider = new Factory<CarpoolRepository>() {
            private final AppComponent appComponent;

            {
                this.appComponent = builder.appComponent;
            }

            @Override
            public CarpoolRepository get() {
                return Preconditions.checkNotNull(appComponent.getCarpoolRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.configRepositoryProvider = new Factory<ConfigRepository>() {
            private final AppComponent appComponent;

            {
                this.appComponent = builder.appComponent;
            }

            @Override
            public ConfigRepository get() {
                return Preconditions.checkNotNull(appComponent.getConfigRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.aMapManagerProvider = new Factory<AMapManager>() {
            private final AppComponent appComponent;

            {
                this.appComponent = builder.appComponent;
            }

            @Override
            public AMapManager get() {
                return Preconditions.checkNotNull(appComponent.getAMapManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The no-op members injector means nothing further is injected into the presenter after it
        // is constructed.
        this.presenterProvider = CarpoolOrderDetailPresenter_Factory.create(MembersInjectors.noOp(),
                contractViewProvider,
                userRepositoryProvider,
                carpoolRepositoryProvider,
                configRepositoryProvider,
                aMapManagerProvider);
        this.fragmentMembersInjector = CarpoolOrderDetailFragment_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(CarpoolOrderDetailFragment fragment) {
        // Delegates to the injector built from presenterProvider in initialize.
        fragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private CarpoolOrderDetailModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both the module and the app component must be set, or IllegalStateException names the
         * missing type. The setters already reject null, so these checks only catch a setter that
         * was never called.
         */
        public CarpoolOrderDetailComponent build() {
            if (module == null) {
                throw new IllegalStateException(CarpoolOrderDetailModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCarpoolOrderDetailComponent(this);
        }

        public Builder module(CarpoolOrderDetailModule module) {
            // A null module throws at once. Calling this again replaces the earlier module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            // A null component throws at once. Calling this again replaces the earlier component.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
