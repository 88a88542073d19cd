/*
 * Fills the sp field of an OrderDetailPresenter that has already been constructed, taking a fresh
 * value from the provider on each call.
 */
package com.syrelio.driver.module.order.detail;

import com.zenmevex.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailPresenter_MembersInjector
    implements MembersInjector<OrderDetailPresenter> {
  private final Provider<SP> spProvider;

  public OrderDetailPresenter_MembersInjector(Provider<SP> spProvider) {
    this.spProvider = spProvider;
  }

  @Override
  public void injectMembers(OrderDetailPresenter instance) {
    // Fails at once on null. injectSp below has no such check, so a null instance there ends in a
    // NullPointerException from the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sp = spProvider.get();
  }

  public static MembersInjector<OrderDetailPresenter> create(Provider<SP> spProvider) {
    return new OrderDetailPresenter_MembersInjector(spProvider);
  }

  /**
   * Static form for a caller holding a presenter and a provider but no injector instance.
   */
  public static void injectSp(OrderDetailPresenter instance, Provider<SP> spProvider) {
    instance.sp = spProvider.get();
  }
}
