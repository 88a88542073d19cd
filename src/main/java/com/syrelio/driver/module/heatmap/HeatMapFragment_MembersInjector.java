/*
 * Sets the fragment's package-visible presenter field from a Dagger provider. injectMembers
 * rejects a null fragment.
 */
package com.syrelio.driver.module.heatmap;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeatMapFragment_MembersInjector implements MembersInjector<HeatMapFragment> {
    private final Provider<HeatMapPresenter> presenterProvider;

    public HeatMapFragment_MembersInjector(Provider<HeatMapPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HeatMapFragment> create(Provider<HeatMapPresenter> presenterProvider) {
        return new HeatMapFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(HeatMapFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    /**
     * Static form used by generated components; unlike injectMembers it does not check the
     * fragment for null.
     */
    public static void injectPresenter(HeatMapFragment instance, Provider<HeatMapPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
