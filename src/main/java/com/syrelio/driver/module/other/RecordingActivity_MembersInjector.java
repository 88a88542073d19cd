/*
 * Sets RecordingActivity's configRepository field from a ConfigRepository provider; the
 * constructor and create only store that provider.
 */
package com.syrelio.driver.module.other;

import com.syrelio.driver.data.config.ConfigRepository;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class RecordingActivity_MembersInjector implements MembersInjector<RecordingActivity> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  public RecordingActivity_MembersInjector(Provider<ConfigRepository> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  public static MembersInjector<RecordingActivity> create(
      Provider<ConfigRepository> configRepositoryProvider) {
    return new RecordingActivity_MembersInjector(configRepositoryProvider);
  }

  @Override
  public void injectMembers(RecordingActivity instance) {
    // A null activity throws NullPointerException before the provider is asked, so no repository
    // is fetched for it.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // This runs on every injectMembers call, so injecting twice asks the provider twice and
    // overwrites the field.
    instance.configRepository = configRepositoryProvider.get();
  }
}
