/*
 * Dagger factory for ConfigRemoteSource that holds one provider for each of its three API clients.
 * get() resolves all three providers on every call and builds a new instance from them. create()
 * wraps the providers in a new factory. newConfigRemoteSource() builds an instance directly from
 * ready clients, without using providers. Both construction paths live in the same package as the
 * package-private constructor, so they can call it.
 */
package com.syrelio.driver.data.config.remote;

import com.syrelio.driver.api.CommonApi;
import com.syrelio.driver.api.ConfigApi;
import com.syrelio.driver.api.DriverV2Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigRemoteSource_Factory implements Factory<ConfigRemoteSource> {
  private final Provider<CommonApi> commonApiProvider;

  private final Provider<ConfigApi> configApiProvider;

  private final Provider<DriverV2Api> driverV2ApiProvider;

  public ConfigRemoteSource_Factory(
      Provider<CommonApi> commonApiProvider,
      Provider<ConfigApi> configApiProvider,
      Provider<DriverV2Api> driverV2ApiProvider) {
    this.commonApiProvider = commonApiProvider;
    this.configApiProvider = configApiProvider;
    this.driverV2ApiProvider = driverV2ApiProvider;
  }

  @Override
  public ConfigRemoteSource get() {
    // The providers are read in constructor order: commonApi, configApi, then driverV2Api.
    return new ConfigRemoteSource(
        commonApiProvider.get(), configApiProvider.get(), driverV2ApiProvider.get());
  }

  public static Factory<ConfigRemoteSource> create(
      Provider<CommonApi> commonApiProvider,
      Provider<ConfigApi> configApiProvider,
      Provider<DriverV2Api> driverV2ApiProvider) {
    return new ConfigRemoteSource_Factory(
        commonApiProvider, configApiProvider, driverV2ApiProvider);
  }

  /**
   * This path lets callers that already hold the three clients skip the Provider wrappers
   * entirely.
   */
  public static ConfigRemoteSource newConfigRemoteSource(
      CommonApi commonApi, ConfigApi configApi, DriverV2Api driverV2Api) {
    return new ConfigRemoteSource(commonApi, configApi, driverV2Api);
  }
}
