/*
 * Dagger members injector that sets OrderLocalSource.mSP from an SP provider; injectMembers
 * rejects a null instance, while the static injectMSP assigns the field with no null check.
 */
package com.syrelio.driver.data.order.local;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderLocalSource_MembersInjector implements MembersInjector<OrderLocalSource> {

  private final Provider<com.zenmevex.utils.SP> mSPProvider;

  public OrderLocalSource_MembersInjector(Provider<com.zenmevex.utils.SP> mSPProvider) {
    this.mSPProvider = mSPProvider;
  }

  public static MembersInjector<OrderLocalSource> create(Provider<com.zenmevex.utils.SP> mSPProvider) {
    return new OrderLocalSource_MembersInjector(mSPProvider);
  }

  @Override
  public void injectMembers(OrderLocalSource instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls the provider on every injection, so whether instances share one SP depends on how that
    // provider is scoped.
    instance.mSP = mSPProvider.get();
  }

  public static void injectMSP(
      OrderLocalSource instance, Provider<com.zenmevex.utils.SP> mSPProvider) {
    instance.mSP = mSPProvider.get();
  }
}
