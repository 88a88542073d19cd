/*
 * Wires CarpoolHomeFragment's dependencies: the view comes from CarpoolHomeModule, the user and
 * carpool repositories and the map manager come from AppComponent, and those four providers feed
 * CarpoolHomePresenter_Factory, whose provider in turn feeds the fragment's members injector. A
 * Builder must receive both the module and the app component before build, and the constructor
 * sets up every provider once, through initialize. The presenter provider is the factory itself
 * with no caching wrapper around it.
 */
package com.syrelio.driver.module.main.home.carpool;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.carpool.CarpoolRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCarpoolHomeComponent implements CarpoolHomeComponent {
    private Provider<CarpoolHomeContract.View> viewProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<CarpoolRepository> carpoolRepositoryProvider;

    private Provider<AMapManager> aMapManagerProvider;

    private Provider<CarpoolHomePresenter> presenterProvider;

    private MembersInjector<CarpoolHomeFragment> fragmentMembersInjector;

    private DaggerCarpoolHomeComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        this.viewProvider =
                CarpoolHomeModule_ProvideHomeContractViewFactory.create(builder.homeModule);

        this.userRepositoryProvider =
                new Factory<UserRepository>() {
                    // The app component is captured when this provider is made, so later changes
                    // to the builder do not reach it.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public UserRepository get() {
                        // Asks AppComponent on every get and throws NullPointerException with this
                        // message if it returns null.
                        return Preconditions.checkNotNull(
                                appComponent.getUserRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.carpoolRepositoryProvider =
                new Factory<CarpoolRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public CarpoolRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.getCarpoolRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.aMapManagerProvider =
                new Factory<AMapManager>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public AMapManager get() {
                        return Preconditions.checkNotNull(
                                appComponent.getAMapManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Must come after the four providers it reads, because it receives the field values at
        // this moment; placed earlier it would be handed nulls.
        this.presenterProvider =
                CarpoolHomePresenter_Factory.create(
                        MembersInjectors.noOp(),
                        viewProvider,
                        userRepositoryProvider,
                        carpoolRepositoryProvider,
                        aMapManagerProvider);

        // Depends on presenterProvider, so it is set last.
        this.fragmentMembersInjector =
                CarpoolHomeFragment_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(CarpoolHomeFragment fragment) {
        fragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private CarpoolHomeModule homeModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public CarpoolHomeComponent build() {
            // Both checks run at build time, so a missing module or app component fails here with
            // IllegalStateException rather than on the first injection.
            if (homeModule == null) {
                throw new IllegalStateException(CarpoolHomeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCarpoolHomeComponent(this);
        }

        public Builder setHomeModule(CarpoolHomeModule homeModule) {
            // A null argument fails at once with NullPointerException instead of later at build.
            this.homeModule = Preconditions.checkNotNull(homeModule);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
