/*
 * Sets MainActivity's userRepository field from a provider. injectMembers rejects a null activity,
 * while the static injectUserRepository writes the field without that check.
 */
package com.syrelio.driver.module.main;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector
        implements MembersInjector<MainActivity> {
    private final Provider<UserRepository> userRepositoryProvider;

    public MainActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static MembersInjector<MainActivity> create(
            Provider<UserRepository> userRepositoryProvider) {
        return new MainActivity_MembersInjector(userRepositoryProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Calls get on the provider each time, so whether activities share one repository instance
        // depends on the provider.
        instance.userRepository = userRepositoryProvider.get();
    }

    public static void injectUserRepository(
            MainActivity instance, Provider<UserRepository> userRepositoryProvider) {
        instance.userRepository = userRepositoryProvider.get();
    }
}
