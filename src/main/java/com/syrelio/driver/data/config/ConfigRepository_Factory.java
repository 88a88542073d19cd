package com.syrelio.driver.data.config;

import com.syrelio.driver.data.config.local.ConfigLocalSource;
import com.syrelio.driver.data.config.remote.ConfigRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigRepository_Factory implements Factory<ConfigRepository> {
  private final Provider<ConfigLocalSource> configLocalSourceProvider;

  private final Provider<ConfigRemoteSource> configRemoteSourceProvider;

  public ConfigRepository_Factory(
      Provider<ConfigLocalSource> configLocalSourceProvider,
      Provider<ConfigRemoteSource> configRemoteSourceProvider) {
    this.configLocalSourceProvider = configLocalSourceProvider;
    this.configRemoteSourceProvider = configRemoteSourceProvider;
  }

  @Override
  public ConfigRepository get() {
    return new ConfigRepository(configLocalSourceProvider.get(), configRemoteSourceProvider.get());
  }

  public static Factory<ConfigRepository> create(
      Provider<ConfigLocalSource> configLocalSourceProvider,
      Provider<ConfigRemoteSource> configRemoteSourceProvider) {
    return new ConfigRepository_Factory(configLocalSourceProvider, configRemoteSourceProvider);
  }
}
