/*
 * Dagger factory for the presenter. get builds a new OrderComplainPresenter from the view, the
 * order repository and the user repository, taken from their providers. It then passes that
 * instance through the members injector, so field injection happens after construction. create is
 * a static shortcut for the constructor.
 */
package com.syrelio.driver.module.order.complain;

import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderComplainPresenter_Factory implements Factory<OrderComplainPresenter> {
    private final MembersInjector<OrderComplainPresenter> membersInjector;

    /**
     * Supplies the contract view; in the activity this is the activity the module was built with.
     */
    private final Provider<OrderComplainContract.View> viewProvider;

    private final Provider<OrderRepository> orderRepositoryProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    public OrderComplainPresenter_Factory(
            MembersInjector<OrderComplainPresenter> membersInjector,
            Provider<OrderComplainContract.View> viewProvider,
            Provider<OrderRepository> orderRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public OrderComplainPresenter get() {
        // Constructor arguments come first; fields the members injector sets are not yet filled
        // inside the presenter's constructor.
        return MembersInjectors.injectMembers(
                membersInjector,
                new OrderComplainPresenter(
                        viewProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get()));
    }

    public static Factory<OrderComplainPresenter> create(
            MembersInjector<OrderComplainPresenter> membersInjector,
            Provider<OrderComplainContract.View> viewProvider,
            Provider<OrderRepository> orderRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider) {
        return new OrderComplainPresenter_Factory(
                membersInjector, viewProvider, orderRepositoryProvider, userRepositoryProvider);
    }
}
