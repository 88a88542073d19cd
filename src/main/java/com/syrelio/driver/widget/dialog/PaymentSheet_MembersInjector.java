/*
 * Dagger members injector that fills PaymentSheet's orderRepository and configRepository fields
 * from two providers. create and the constructor take the order provider first and then the config
 * provider. injectMembers asks each provider again on every call, so whether instances are shared
 * depends on the providers.
 */
package com.syrelio.driver.widget.dialog;

import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.order.OrderRepository;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class PaymentSheet_MembersInjector implements MembersInjector<PaymentSheet> {
    private final Provider<ConfigRepository> configRepositoryProvider;

    private final Provider<OrderRepository> orderRepositoryProvider;

    public PaymentSheet_MembersInjector(Provider<OrderRepository> orderRepositoryProvider, Provider<ConfigRepository> configRepositoryProvider) {
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.configRepositoryProvider = configRepositoryProvider;
    }

    public static MembersInjector<PaymentSheet> create(Provider<OrderRepository> orderRepositoryProvider, Provider<ConfigRepository> configRepositoryProvider) {
        return new PaymentSheet_MembersInjector(orderRepositoryProvider, configRepositoryProvider);
    }

    @Override
    public void injectMembers(PaymentSheet instance) {
        // A null sheet fails here with this message before either provider is touched.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // Direct assignment needs these PaymentSheet fields to be non-private and reachable from
        // this package.
        instance.orderRepository = this.orderRepositoryProvider.get();
        instance.configRepository = this.configRepositoryProvider.get();
    }
}
