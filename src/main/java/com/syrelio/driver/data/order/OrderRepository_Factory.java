package com.syrelio.driver.data.order;

import com.syrelio.driver.data.order.local.OrderLocalSource;
import com.syrelio.driver.data.order.remote.OrderRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderRepository_Factory implements Factory<OrderRepository> {
  private final Provider<OrderLocalSource> localSourceProvider;

  private final Provider<OrderRemoteSource> remoteSourceProvider;

  public OrderRepository_Factory(
      Provider<OrderLocalSource> localSourceProvider,
      Provider<OrderRemoteSource> remoteSourceProvider) {
    this.localSourceProvider = localSourceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public OrderRepository get() {
    return new OrderRepository(localSourceProvider.get(), remoteSourceProvider.get());
  }

  public static Factory<OrderRepository> create(
      Provider<OrderLocalSource> localSourceProvider,
      Provider<OrderRemoteSource> remoteSourceProvider) {
    return new OrderRepository_Factory(localSourceProvider, remoteSourceProvider);
  }
}
