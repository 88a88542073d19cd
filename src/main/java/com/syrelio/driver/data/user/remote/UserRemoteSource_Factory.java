/*
 * Dagger factory for UserRemoteSource. Each get call pulls a DriverApi, a DriverV2Api and a
 * Context from its providers and constructs a new instance. create wraps the three providers into
 * such a factory, while newUserRemoteSource builds an instance directly from given objects without
 * providers. Both paths can call the package-private constructor because this class sits in the
 * same package.
 */
package com.syrelio.driver.data.user.remote;

import android.content.Context;

import com.syrelio.driver.api.DriverApi;
import com.syrelio.driver.api.DriverV2Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRemoteSource_Factory implements Factory<UserRemoteSource> {
  private final Provider<DriverApi> driverApiProvider;

  private final Provider<DriverV2Api> driverV2ApiProvider;

  private final Provider<Context> contextProvider;

  public UserRemoteSource_Factory(
      Provider<DriverApi> driverApiProvider,
      Provider<DriverV2Api> driverV2ApiProvider,
      Provider<Context> contextProvider) {

    this.driverApiProvider = driverApiProvider;
    this.driverV2ApiProvider = driverV2ApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserRemoteSource get() {
    // The arguments must follow the constructor's order: DriverApi, DriverV2Api, then Context.
    return new UserRemoteSource(
            driverApiProvider.get(),
            driverV2ApiProvider.get(),
            contextProvider.get());
  }

  public static Factory<UserRemoteSource> create(
          Provider<DriverApi> driverApiProvider,
          Provider<DriverV2Api> driverV2ApiProvider , Provider<Context> contextProvider) {
    return new UserRemoteSource_Factory(driverApiProvider, driverV2ApiProvider, contextProvider);
  }

  /**
   * Builds an instance from ready objects, bypassing the providers.
   */
  public static UserRemoteSource newUserRemoteSource(DriverApi driverApi, DriverV2Api driverV2Api,

      Context context) {
    return new UserRemoteSource(driverApi , driverV2Api, context);
  }
}
