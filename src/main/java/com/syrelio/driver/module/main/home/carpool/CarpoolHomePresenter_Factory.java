/*
 * Builds CarpoolHomePresenter for Dagger: each get call takes a value from each of the four
 * providers, passes them to the constructor in its parameter order, and then runs the members
 * injector over the new presenter before returning it. create is a static shortcut for the
 * constructor that the component uses to wire this factory.
 */
package com.syrelio.driver.module.main.home.carpool;

import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.carpool.CarpoolRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CarpoolHomePresenter_Factory implements Factory<CarpoolHomePresenter> {
    /**
     * Applied after construction; the component passes MembersInjectors.noOp(), so get returns the
     * presenter just as the constructor built it.
     */
    private final MembersInjector<CarpoolHomePresenter> membersInjector;

    private final Provider<CarpoolHomeContract.View> viewProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<CarpoolRepository> carpoolRepositoryProvider;

    private final Provider<AMapManager> aMapManagerProvider;

    public CarpoolHomePresenter_Factory(
            MembersInjector<CarpoolHomePresenter> membersInjector,
            Provider<CarpoolHomeContract.View> viewProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<CarpoolRepository> carpoolRepositoryProvider,
            Provider<AMapManager> aMapManagerProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.carpoolRepositoryProvider = carpoolRepositoryProvider;
        this.aMapManagerProvider = aMapManagerProvider;
    }

    @Override
    public CarpoolHomePresenter get() {
        // Nothing is cached: every call builds a new presenter with fresh provider values, so a
        // caller that needs one shared instance has to keep it.
        return MembersInjectors.injectMembers(
                membersInjector,
                new CarpoolHomePresenter(
                        viewProvider.get(),
                        userRepositoryProvider.get(),
                        carpoolRepositoryProvider.get(),
                        aMapManagerProvider.get()));
    }

    public static Factory<CarpoolHomePresenter> create(
            MembersInjector<CarpoolHomePresenter> membersInjector,
            Provider<CarpoolHomeContract.View> viewProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<CarpoolRepository> carpoolRepositoryProvider,
            Provider<AMapManager> aMapManagerProvider) {
        return new CarpoolHomePresenter_Factory(
                membersInjector, viewProvider, userRepositoryProvider, carpoolRepositoryProvider, aMapManagerProvider);
    }
}
