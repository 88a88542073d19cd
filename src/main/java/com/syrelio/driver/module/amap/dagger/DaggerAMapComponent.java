/*
 * Wires AMapFragment's dependencies. The Builder collects an AMapModule and an AppComponent,
 * build() checks that both are set, and the constructor runs initialize() once to chain the
 * providers. The view comes from the module and AMapManager comes from AppComponent; both feed the
 * presenter provider, which the members injector uses to fill the fragment. inject() can be called
 * for any number of fragments, and each goes through the same provider chain.
 */
package com.syrelio.driver.module.amap.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.module.amap.AMapContract;
import com.syrelio.driver.module.amap.AMapFragment;
import com.syrelio.driver.module.amap.AMapFragment_MembersInjector;
import com.syrelio.driver.module.amap.AMapPresenter;
import com.syrelio.driver.module.amap.AMapPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAMapComponent implements AMapComponent {

    private Provider<AMapContract.View> viewProvider;
    private Provider<AMapManager> mapManagerProvider;
    private Provider<AMapPresenter> presenterProvider;
    private MembersInjector<AMapFragment> aMapFragmentMembersInjector;

    private DaggerAMapComponent(Builder builder) {
        this.initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.viewProvider = AMapModule_ProvideViewFactory.create(builder.module);
        // AMapManager is looked up from AppComponent on every get() rather than cached here; a
        // null result throws NullPointerException.
        this.mapManagerProvider = new Factory<AMapManager>() {
            private final AppComponent component = builder.appComponent;

            @Override
            public AMapManager get() {
                return Preconditions.checkNotNull(component.getAMapManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Must run after the view and manager providers are assigned, or null providers would be
        // captured. noOp means no fields of the presenter are injected after construction.
        this.presenterProvider = AMapPresenter_Factory.create(MembersInjectors.noOp(), viewProvider, mapManagerProvider);
        this.aMapFragmentMembersInjector = AMapFragment_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(AMapFragment aMapFragment) {
        aMapFragmentMembersInjector.injectMembers(aMapFragment);
    }

    public static final class Builder {
        private AMapModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder aMapModule(AMapModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Both dependencies are mandatory: a missing one raises IllegalStateException naming its
         * type, while passing null to a setter already throws NullPointerException.
         */
        public AMapComponent build() {
            if (module == null) {
                throw new IllegalStateException(AMapModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerAMapComponent(this);
        }
    }
}
