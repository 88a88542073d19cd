/*
 * Builds a CodePresenter each time get() is called. It pulls a view, a UserRepository and a
 * ConfigRepository from their providers and passes them to the constructor, then hands the new
 * object to the members injector so its fields are filled after construction. Nothing is cached,
 * so every call yields a separate presenter and fresh provider lookups.
 */
package com.syrelio.driver.module.account.code;

import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CodePresenter_Factory implements Factory<CodePresenter> {
    /**
     * Runs only after the constructor returns, so fields it sets are not yet available inside
     * CodePresenter's constructor.
     */
    private final MembersInjector<CodePresenter> membersInjector;
    private final Provider<CodeContract.View> viewProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<ConfigRepository> configRepositoryProvider;

    public CodePresenter_Factory(MembersInjector<CodePresenter> membersInjector, Provider<CodeContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider, Provider<ConfigRepository> configRepositoryProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.configRepositoryProvider = configRepositoryProvider;
    }

    @Override
    public CodePresenter get() {
        // Java evaluates the arguments left to right, so the view provider is asked first, then
        // the user repository, then the config repository.
        return MembersInjectors.injectMembers(this.membersInjector, new CodePresenter(this.viewProvider.get(), this.userRepositoryProvider.get(), this.configRepositoryProvider.get()));
    }

    public static Factory<CodePresenter> create(MembersInjector<CodePresenter> membersInjector, Provider<CodeContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider, Provider<ConfigRepository> configRepositoryProvider) {
        return new CodePresenter_Factory(membersInjector, viewProvider, userRepositoryProvider, configRepositoryProvider);
    }
}
