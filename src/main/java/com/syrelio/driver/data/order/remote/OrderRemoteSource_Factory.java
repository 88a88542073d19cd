/*
 * Dagger factory for OrderRemoteSource: each get() pulls an OrderApi and an SP from their
 * providers and passes them to the @Inject constructor, so a new source is built per call.
 */
package com.syrelio.driver.data.order.remote;

import com.syrelio.driver.api.OrderApi;
import com.zenmevex.utils.SP;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderRemoteSource_Factory implements Factory<OrderRemoteSource> {

  private final Provider<OrderApi> orderApiProvider;

  private final Provider<SP> spProvider;

  public OrderRemoteSource_Factory(Provider<OrderApi> orderApiProvider,
      Provider<SP> spProvider) {
    this.orderApiProvider = orderApiProvider;
    this.spProvider = spProvider;
  }

  @Override
  public OrderRemoteSource get() {
    // The providers are queried on every get(), so whether OrderApi and SP are shared depends on
    // their scope.
    return new OrderRemoteSource(
        orderApiProvider.get(), spProvider.get());
  }

  public static Factory<OrderRemoteSource> create(Provider<OrderApi> orderApiProvider,
      Provider<SP> spProvider) {
    return new OrderRemoteSource_Factory(orderApiProvider, spProvider);
  }
}
