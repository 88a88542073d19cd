package com.syrelio.driver.module.heatmap;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHeatMapComponent implements HeatMapComponent {

    private Provider<HeatMapContract.View> viewProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<ConfigRepository> configRepositoryProvider;
    private Provider<HeatMapPresenter> presenterProvider;
    private MembersInjector<HeatMapFragment> heatMapFragmentMembersInjector;

    private DaggerHeatMapComponent(Builder builder) {
        this.initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.viewProvider = HeatMapModule_ProviderheatmapContractViewFactory.create(builder.heatMapModule);
        this.userRepositoryProvider = new Factory<UserRepository>() {
            private final AppComponent component = builder.appComponent;

            @Override
            public UserRepository get() {
                return Preconditions.checkNotNull(component.getUserRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.configRepositoryProvider = new Factory<ConfigRepository>() {
            private final AppComponent component = builder.appComponent;

            @Override
            public ConfigRepository get() {
                return Preconditions.checkNotNull(component.getConfigRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.presenterProvider = HeatMapPresenter_Factory.create(MembersInjectors.noOp(), viewProvider, userRepositoryProvider, configRepositoryProvider);
        this.heatMapFragmentMembersInjector = HeatMapFragment_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(HeatMapFragment heatMapFragment) {
        heatMapFragmentMembersInjector.injectMembers(heatMapFragment);
    }

    public static final class Builder {
        private HeatMapModule heatMapModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder heatMapModule(HeatMapModule heatMapModule) {
            this.heatMapModule = Preconditions.checkNotNull(heatMapModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public HeatMapComponent build() {
            if (heatMapModule == null) {
                throw new IllegalStateException(HeatMapModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerHeatMapComponent(this);
        }
    }
}
