/*
 * Builds a new presenter on each get. It pulls the view, the three repositories and the map
 * manager from their providers and passes them to the presenter's constructor. It then runs the
 * members injector on the new presenter. create is the static entry the component uses, and the
 * constructor only stores the providers.
 */
package com.syrelio.driver.module.order.detail.carpool;

import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.carpool.CarpoolRepository;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CarpoolOrderDetailPresenter_Factory implements Factory<CarpoolOrderDetailPresenter> {
    /**
     * Applied to each presenter after construction. The component passes a no-op here.
     */
    private final MembersInjector<CarpoolOrderDetailPresenter> membersInjector;
    private final Provider<CarpoolOrderDetailContract.View> viewProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<CarpoolRepository> carpoolRepositoryProvider;
    private final Provider<ConfigRepository> configRepositoryProvider;
    private final Provider<AMapManager> aMapManagerProvider;

    public CarpoolOrderDetailPresenter_Factory(MembersInjector<CarpoolOrderDetailPresenter> membersInjector,
                                               Provider<CarpoolOrderDetailContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider,
                                               Provider<CarpoolRepository> carpoolRepositoryProvider, Provider<ConfigRepository> configRepositoryProvider,
                                               Provider<AMapManager> aMapManagerProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.carpoolRepositoryProvider = carpoolRepositoryProvider;
        this.configRepositoryProvider = configRepositoryProvider;
        this.aMapManagerProvider = aMapManagerProvider;
    }

    public static Factory<CarpoolOrderDetailPresenter> create(MembersInjector<CarpoolOrderDetailPresenter> membersInjector,
                                                              Provider<CarpoolOrderDetailContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider,
                                                              Provider<CarpoolRepository> carpoolRepositoryProvider, Provider<ConfigRepository> configRepositoryProvider,
                                                              Provider<AMapManager> aMapManagerProvider) {
        return new CarpoolOrderDetailPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider, carpoolRepositoryProvider, configRepositoryProvider, aMapManagerProvider);
    }

    @Override
    public CarpoolOrderDetailPresenter get() {
        // Providers are read in constructor parameter order. Each get returns a new presenter, so
        // each one has its own state, subscriptions and EventBus registration.
        return MembersInjectors.injectMembers(membersInjector, new CarpoolOrderDetailPresenter(viewProvider.get(), userRepositoryProvider.get(), carpoolRepositoryProvider.get(), configRepositoryProvider.get(), aMapManagerProvider.get()));
    }
}
