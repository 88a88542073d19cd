/*
 * Dagger factory for DutyRemoteSource. It keeps providers for the two API clients, asks each for
 * an instance every time get is called, and passes both to the constructor in its parameter order.
 * create builds a new factory on each call.
 */
package com.syrelio.driver.data.duty.remote;

import com.syrelio.driver.api.DriverApi;
import com.syrelio.driver.api.DriverV2Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DutyRemoteSource_Factory implements Factory<DutyRemoteSource> {
  private final Provider<DriverApi> driverApiProvider;

  private final Provider<DriverV2Api> driverV2ApiProvider;

  public DutyRemoteSource_Factory(Provider<DriverApi> driverApiProvider, Provider<DriverV2Api> driverV2ApiProvider) {
    this.driverApiProvider = driverApiProvider;
    this.driverV2ApiProvider = driverV2ApiProvider;
  }

  @Override
  public DutyRemoteSource get() {
    return new DutyRemoteSource(driverApiProvider.get(), driverV2ApiProvider.get());
  }

  public static Factory<DutyRemoteSource> create(
      Provider<DriverApi> driverApiProvider, Provider<DriverV2Api> driverV2ApiProvider) {
    return new DutyRemoteSource_Factory(driverApiProvider, driverV2ApiProvider);
  }
}
