/*
 * Assigns the fragment's presenter field from a Provider and takes a fresh presenter from it on
 * every injection. injectMembers rejects a null fragment with a NullPointerException, while the
 * static injectPresenter does the same assignment without that check.
 */
package com.syrelio.driver.module.order.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderSettingFragment_MembersInjector implements MembersInjector<OrderSettingFragment> {
  private final Provider<OrderSettingPresenter> presenterProvider;

  public OrderSettingFragment_MembersInjector(Provider<OrderSettingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderSettingFragment> create(
      Provider<OrderSettingPresenter> presenterProvider) {
    return new OrderSettingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderSettingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This writes the package-private field directly, so the field must not become private.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      OrderSettingFragment instance, Provider<OrderSettingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
