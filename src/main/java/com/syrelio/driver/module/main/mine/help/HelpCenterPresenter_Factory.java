/*
 * Builds a new HelpCenterPresenter on every get() call: it takes the user repository, the view and
 * the config repository from their providers, passes them to the constructor in that order, and
 * then runs the members injector over the new object. The providers are only called from get(),
 * never when the factory is created.
 */
package com.syrelio.driver.module.main.mine.help;

import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HelpCenterPresenter_Factory implements Factory<HelpCenterPresenter> {
    /**
     * This is applied after construction; a no-op injector leaves the presenter exactly as its
     * constructor set it up.
     */
    private final MembersInjector<HelpCenterPresenter> membersInjector;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<HelpCenterContract.View> viewProvider;

    private final Provider<ConfigRepository> configRepositoryProvider;

    public HelpCenterPresenter_Factory(
            MembersInjector<HelpCenterPresenter> membersInjector,
            Provider<UserRepository> userRepositoryProvider,
            Provider<HelpCenterContract.View> viewProvider,
            Provider<ConfigRepository> configRepositoryProvider) {
        this.membersInjector = membersInjector;
        this.userRepositoryProvider = userRepositoryProvider;
        this.viewProvider = viewProvider;
        this.configRepositoryProvider = configRepositoryProvider;
    }

    @Override
    public HelpCenterPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new HelpCenterPresenter(
                        userRepositoryProvider.get(), viewProvider.get(), configRepositoryProvider.get()));
    }

    /**
     * Takes the same four arguments and only stores them, so no provider is called until get().
     */
    public static Factory<HelpCenterPresenter> create(
            MembersInjector<HelpCenterPresenter> membersInjector,
            Provider<UserRepository> userRepositoryProvider,
            Provider<HelpCenterContract.View> viewProvider,
            Provider<ConfigRepository> configRepositoryProvider) {
        return new HelpCenterPresenter_Factory(
                membersInjector, userRepositoryProvider, viewProvider, configRepositoryProvider);
    }
}
