/*
 * Sets the presenter field of an OrderPopupFragment from a Dagger provider, calling get once for
 * each injection. The fragment's component uses it during onAttach.
 */
package com.syrelio.driver.module.order.popup;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class OrderPopupFragment_MembersInjector implements MembersInjector<OrderPopupFragment> {
  private final Provider<OrderPopupPresenter> presenterProvider;

  public OrderPopupFragment_MembersInjector(Provider<OrderPopupPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderPopupFragment> create(
      Provider<OrderPopupPresenter> presenterProvider) {
    return new OrderPopupFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderPopupFragment instance) {
    // A null fragment fails here with a message instead of failing on the field write.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form for injecting without an instance of this class; it reads the provider the same
   * way injectMembers does.
   */
  public static void injectPresenter(OrderPopupFragment instance, Provider<OrderPopupPresenter> presenter) {
    instance.presenter = presenter.get();
  }
}
