/*
 * Assigns OrderPayActivity.presenter from a provider, taking a new value from it on each
 * injection.
 */
package com.syrelio.driver.module.order.pay;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class OrderPayActivity_MembersInjector implements MembersInjector<OrderPayActivity> {
  private final Provider<OrderPayPresenter> presenterProvider;

  public OrderPayActivity_MembersInjector(Provider<OrderPayPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(OrderPayActivity instance) {
    // A null activity throws a NullPointerException before any presenter is requested.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<OrderPayActivity> create(Provider<OrderPayPresenter> presenterProvider) {
    return new OrderPayActivity_MembersInjector(presenterProvider);
  }

  /**
   * Static form that needs no injector instance. It skips the null check, so a null activity fails
   * on the field assignment instead.
   */
  public static void injectPresenter(OrderPayActivity instance,
      Provider<OrderPayPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
