/*
 * Fills DutyFragment's presenter field from a Provider of DutyPresenter. It does this either
 * through an instance made by create or through the static injectPresenter.
 */
package com.syrelio.driver.module.main.duty;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DutyFragment_MembersInjector implements MembersInjector<DutyFragment> {

    private final Provider<DutyPresenter> presenterProvider;

    public DutyFragment_MembersInjector(Provider<DutyPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DutyFragment> create(Provider<DutyPresenter> presenterProvider) {
        return new DutyFragment_MembersInjector(presenterProvider);
    }

    /**
     * Injects the "presenter" field into an instance of {@link DutyFragment}.
     */
    public static void injectPresenter(DutyFragment instance, Provider<DutyPresenter> presenter) {
        // The static form takes the Provider per call and has no null check on the instance.
        instance.presenter = presenter.get();
    }

    @Override
    public void injectMembers(DutyFragment instance) {
        // A null fragment fails here with a clear message, rather than as a bare
        // NullPointerException at the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
