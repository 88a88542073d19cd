/*
 * Supplies IdentifyPresenter instances for dependency injection. Each get() asks the providers for
 * a repository and a view, constructs a new presenter, then runs the members injector on it.
 * Nothing is cached, so each call yields a separate presenter.
 */
package com.syrelio.driver.module.account.identity;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IdentifyPresenter_Factory implements Factory<IdentifyPresenter> {
    /**
     * Providers are stored unresolved and queried again on every get().
     */
    private final MembersInjector<IdentifyPresenter> membersInjector;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<IdentifyContract.View> viewProvider;

    public IdentifyPresenter_Factory(MembersInjector<IdentifyPresenter> membersInjector,
                                      Provider<UserRepository> userRepositoryProvider,
                                      Provider<IdentifyContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.userRepositoryProvider = userRepositoryProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public IdentifyPresenter get() {
        // The presenter must exist before member injection can run on it; injectMembers returns
        // the same instance.
        return MembersInjectors.injectMembers(membersInjector, new IdentifyPresenter(userRepositoryProvider.get(), viewProvider.get()));
    }

    /**
     * Static counterpart of the constructor, returned through the Factory interface.
     */
    public static Factory<IdentifyPresenter> create(MembersInjector<IdentifyPresenter> membersInjector,
                                                    Provider<UserRepository> userRepositoryProvider,
                                                    Provider<IdentifyContract.View> viewProvider) {
        return new IdentifyPresenter_Factory(membersInjector, userRepositoryProvider, viewProvider);
    }
}
