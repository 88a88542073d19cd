/*
 * Wires ANavigateFragment's dependencies the same way as the map component, adding a
 * UserRepository. The Builder requires an ANavigateModule and an AppComponent. initialize() builds
 * a view provider from the module and two lookup providers that pull UserRepository and
 * AMapManager from AppComponent. It then builds a presenter provider from all three, and finally
 * the members injector that inject() applies to each fragment passed in.
 */
package com.syrelio.driver.module.amap.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.amap.ANavigateContract;
import com.syrelio.driver.module.amap.ANavigateFragment;
import com.syrelio.driver.module.amap.ANavigateFragment_MembersInjector;
import com.syrelio.driver.module.amap.ANavigatePresenter;
import com.syrelio.driver.module.amap.ANavigatePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerANavigateComponent implements ANavigateComponent {

    private Provider<ANavigateContract.View> viewProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<AMapManager> mapManagerProvider;
    private Provider<ANavigatePresenter> presenterProvider;
    private MembersInjector<ANavigateFragment> aMapFragmentMembersInjector;

    private DaggerANavigateComponent(Builder builder) {
        this.initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.viewProvider = ANavigateModule_ProvideViewFactory.create(builder.module);
        // Each lookup provider copies the AppComponent reference when created and asks it again on
        // every get(); a null repository or manager throws NullPointerException with the message
        // shown.
        this.userRepositoryProvider = new Factory<UserRepository>() {
            private final AppComponent component = builder.appComponent;

            @Override
            public UserRepository get() {
                return Preconditions.checkNotNull(component.getUserRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.mapManagerProvider = new Factory<AMapManager>() {
            private final AppComponent component = builder.appComponent;

            @Override
            public AMapManager get() {
                return Preconditions.checkNotNull(component.getAMapManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // All three providers must already be assigned above, since create captures the references
        // it is given; a field still null at this point would be passed on as null.
        this.presenterProvider = ANavigatePresenter_Factory.create(MembersInjectors.noOp(), viewProvider, userRepositoryProvider, mapManagerProvider);
        this.aMapFragmentMembersInjector = ANavigateFragment_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(ANavigateFragment navigateFragment) {
        // Fills the fragment's injected members, including the presenter obtained through
        // presenterProvider.
        aMapFragmentMembersInjector.injectMembers(navigateFragment);
    }

    public static final class Builder {
        private ANavigateModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder aNavigateModule(ANavigateModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Fails with IllegalStateException naming whichever of the module or AppComponent was
         * never set; the module is checked first.
         */
        public ANavigateComponent build() {
            if (module == null) {
                throw new IllegalStateException(ANavigateModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerANavigateComponent(this);
        }
    }
}
