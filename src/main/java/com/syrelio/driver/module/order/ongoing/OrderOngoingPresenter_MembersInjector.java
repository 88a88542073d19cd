/*
 * Sets the sp field of an OrderOngoingPresenter from a provider after the presenter has been
 * constructed.
 */
package com.syrelio.driver.module.order.ongoing;

import com.zenmevex.utils.SP;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class OrderOngoingPresenter_MembersInjector implements MembersInjector<OrderOngoingPresenter> {
  private final Provider<SP> spProvider;

  public OrderOngoingPresenter_MembersInjector(Provider<SP> spProvider) {
    this.spProvider = spProvider;
  }

  @Override
  public void injectMembers(OrderOngoingPresenter instance) {
    // A null presenter fails here with a NullPointerException before the provider is touched.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.sp = spProvider.get();
  }

  public static MembersInjector<OrderOngoingPresenter> create(Provider<SP> spProvider) {
    return new OrderOngoingPresenter_MembersInjector(spProvider);
  }

  /**
   * Unlike injectMembers, this static form does no null check on the instance.
   */
  public static void injectSp(OrderOngoingPresenter instance, Provider<SP> spProvider) {
    instance.sp = spProvider.get();
  }
}
