/*
 * Copies one value from each of three providers into LaunchActivity's injected fields, which is
 * why those fields are package-visible rather than private. injectMembers fills all three at once
 * and rejects a null target. The static inject methods each fill a single field without that
 * explicit check.
 */
package com.syrelio.driver.module.launch;

import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.zenmevex.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaunchActivity_MembersInjector implements MembersInjector<LaunchActivity> {
  /**
   * Providers are stored rather than values, so every injectMembers call asks each provider again.
   */
  private final Provider<SP> spProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public LaunchActivity_MembersInjector(Provider<SP> spProvider,
      Provider<ConfigRepository> configRepositoryProvider, Provider<UserRepository> userRepositoryProvider) {
    this.spProvider = spProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Factory equivalent to the constructor.
   */
  public static MembersInjector<LaunchActivity> create(Provider<SP> spProvider,
      Provider<ConfigRepository> configRepositoryProvider, Provider<UserRepository> userRepositoryProvider) {
    return new LaunchActivity_MembersInjector(spProvider, configRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(LaunchActivity instance) {
    // The check runs before any field write, so a null target fails with a clear message and
    // nothing is partly filled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sp = spProvider.get();
    instance.configRepository = configRepositoryProvider.get();
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectConfigRepository(LaunchActivity instance, Provider<ConfigRepository> configRepositoryProvider) {
    instance.configRepository = configRepositoryProvider.get();
  }

  public static void injectSp(LaunchActivity instance, Provider<SP> spProvider) {
    instance.sp = spProvider.get();
  }

  public static void injectUserRepository(LaunchActivity instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
