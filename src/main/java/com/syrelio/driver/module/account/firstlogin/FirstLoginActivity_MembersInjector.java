/*
 * Sets FirstLoginActivity's userRepository from a Provider<UserRepository>. injectMembers
 * null-checks the instance, then delegates to the static injectUserRepository, which does the
 * assignment.
 */
package com.syrelio.driver.module.account.firstlogin;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class FirstLoginActivity_MembersInjector implements MembersInjector<FirstLoginActivity> {
    private final Provider<UserRepository> userRepositoryProvider;

    public FirstLoginActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public void injectMembers(FirstLoginActivity instance) {
        // A null activity fails here, before the provider is asked for a repository.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        injectUserRepository(instance, userRepositoryProvider);
    }

    public static MembersInjector<FirstLoginActivity> create(Provider<UserRepository> userRepositoryProvider) {
        return new FirstLoginActivity_MembersInjector(userRepositoryProvider);
    }

    /**
     * get() is called on every use, so whether two activities share one repository depends on how
     * the provider was built.
     */
    public static void injectUserRepository(FirstLoginActivity instance, Provider<UserRepository> userRepositoryProvider) {
        instance.userRepository = userRepositoryProvider.get();
    }
}
