/*
 * Generated implementation of CarpoolOrdreListComponent that wires the order-list fragment's
 * presenter. A Builder must get both a CarpoolOrderListModule and an AppComponent before build;
 * initialize then chains providers for the view, the two repositories taken from AppComponent, the
 * presenter and the fragment's members injector. inject hands the fragment to that injector, which
 * takes its presenter from the presenter provider.
 */
package com.syrelio.driver.module.order.carpool;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.carpool.CarpoolRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCarpoolOrdreListComponent implements CarpoolOrdreListComponent {
    private Provider<CarpoolOrderListContract.View> viewProvider;

    private Provider<CarpoolRepository> carpoolRepositoryProvider;

    private Provider<UserRepository> userRepositoryProvider;

    /**
     * A plain factory with no caching, so each fragment injection gets its own presenter.
     */
    private Provider<CarpoolOrderListPresenter> presenterProvider;

    private MembersInjector<CarpoolOrderListFragment> fragmentMembersInjector;

    private DaggerCarpoolOrdreListComponent(Builder builder) {

        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each provider below is built from ones created before it, ending with the
     * fragment injector.
     */
    private void initialize(final Builder builder) {
        this.viewProvider =
                CarpoolOrderListModule_ProvideOrderListContractViewFactory.create(builder.module);
        // Each get asks AppComponent again and fails on null, so the repository's lifetime is
        // whatever AppComponent gives.
        carpoolRepositoryProvider =
                new Factory<CarpoolRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public CarpoolRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.getCarpoolRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        userRepositoryProvider =
                new Factory<UserRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public UserRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.getUserRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // The no-op members injector means the presenter receives no field injection after
        // construction.
        this.presenterProvider =
                CarpoolOrderListPresenter_Factory.create(MembersInjectors.noOp(), viewProvider, carpoolRepositoryProvider, userRepositoryProvider);
        // Final step of the chain; inject uses only this injector.
        this.fragmentMembersInjector =
                CarpoolOrderListFragment_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(CarpoolOrderListFragment carpoolOrderListFragment) {
        // Fills the fragment's injected members, which includes a presenter from
        // presenterProvider.
        fragmentMembersInjector.injectMembers(carpoolOrderListFragment);
    }

    public static final class Builder {

        private CarpoolOrderListModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both checks run before construction, so a missing module or AppComponent fails here
         * rather than later when a provider is called.
         */
        public CarpoolOrdreListComponent build() {
            if (module == null) {
                throw new IllegalStateException(
                        CarpoolOrderListModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCarpoolOrdreListComponent(this);
        }

        public Builder setModule(CarpoolOrderListModule module) {
            // Null is rejected at set time, so build only has to test whether the setter was
            // called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
