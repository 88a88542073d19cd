/*
 * Fills the three repository and map-manager fields of a SocketService from Dagger providers.
 * injectMembers checks the target for null, then assigns userRepository, aMapManager and
 * orderRepository in that order. Each value comes from its provider's get() at that moment, so the
 * providers decide whether the objects are shared or new. The static inject methods let one field
 * be set on its own.
 */
package com.syrelio.driver.socket;

import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class SocketService_MembersInjector implements MembersInjector<SocketService> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AMapManager> amapManagerProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public SocketService_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> amapManagerProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.amapManagerProvider = amapManagerProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  public static MembersInjector<SocketService> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> amapManagerProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new SocketService_MembersInjector(userRepositoryProvider, amapManagerProvider, orderRepositoryProvider);
  }

  @Override
  public void injectMembers(SocketService instance) {
    // A null service fails here with a NullPointerException carrying this message, before any
    // provider is asked for a value.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectUserRepository(instance, userRepositoryProvider);
    injectAMapManager(instance, amapManagerProvider);
    injectOrderRepository(instance, orderRepositoryProvider);
  }

  public static void injectUserRepository(SocketService instance,
      Provider<UserRepository> userRepositoryProvider) {
    // This class assigns the field directly, so the SocketService fields must be visible within
    // the package and cannot be private.
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectAMapManager(SocketService instance,
      Provider<AMapManager> amapManagerProvider) {
    instance.aMapManager = amapManagerProvider.get();
  }

  public static void injectOrderRepository(SocketService instance,
      Provider<OrderRepository> orderRepositoryProvider) {
    instance.orderRepository = orderRepositoryProvider.get();
  }
}
