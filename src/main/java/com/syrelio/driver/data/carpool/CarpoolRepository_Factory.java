/*
 * Dagger factory that builds a CarpoolRepository through its three-argument constructor, pulling
 * each API client from its Provider only when get is called.
 */
package com.syrelio.driver.data.carpool;

import com.syrelio.driver.api.CarpoolApi;
import com.syrelio.driver.api.ConfigApi;
import com.syrelio.driver.api.DriverV2Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarpoolRepository_Factory implements Factory<CarpoolRepository> {
  private final Provider<CarpoolApi> carpoolApiProvider;

  private final Provider<DriverV2Api> driverV2ApiProvider;

  private final Provider<ConfigApi> configApiProvider;

  public CarpoolRepository_Factory(
      Provider<CarpoolApi> carpoolApiProvider,
      Provider<DriverV2Api> driverV2ApiProvider,
      Provider<ConfigApi> configApiProvider) {
    this.carpoolApiProvider = carpoolApiProvider;
    this.driverV2ApiProvider = driverV2ApiProvider;
    this.configApiProvider = configApiProvider;
  }

  /**
   * Each call asks all three providers and constructs a new repository, passing the clients in the
   * constructor's parameter order.
   */
  @Override
  public CarpoolRepository get() {
    return new CarpoolRepository(
        carpoolApiProvider.get(), driverV2ApiProvider.get(), configApiProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; no client is resolved until get runs.
   */
  public static Factory<CarpoolRepository> create(
      Provider<CarpoolApi> carpoolApiProvider,
      Provider<DriverV2Api> driverV2ApiProvider,
      Provider<ConfigApi> configApiProvider) {
    return new CarpoolRepository_Factory(carpoolApiProvider, driverV2ApiProvider, configApiProvider);
  }
}
