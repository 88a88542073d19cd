/*
 * Sets OrderCancelActivity.presenter from a Provider, so Dagger can fill the @Inject field of an
 * activity that Android, not Dagger, constructs. injectMembers rejects a null activity and asks
 * the provider for a presenter on every call. The static injectPresenter does the same assignment
 * without the null check.
 */
package com.syrelio.driver.module.order.cancel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderCancelActivity_MembersInjector implements MembersInjector<OrderCancelActivity> {
  private final Provider<OrderCancelPresenter> presenterProvider;

  public OrderCancelActivity_MembersInjector(Provider<OrderCancelPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderCancelActivity> create(
      Provider<OrderCancelPresenter> presenterProvider) {
    return new OrderCancelActivity_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(OrderCancelActivity instance,
      Provider<OrderCancelPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  @Override
  public void injectMembers(OrderCancelActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
