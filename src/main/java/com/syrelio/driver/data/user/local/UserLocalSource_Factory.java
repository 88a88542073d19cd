/*
 * Dagger factory that builds a new UserLocalSource from the SP its provider supplies on every get
 * call; create wraps a provider into such a factory.
 */
package com.syrelio.driver.data.user.local;

import com.zenmevex.utils.SP;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserLocalSource_Factory implements Factory<UserLocalSource> {
  private final Provider<SP> spProvider;

  public UserLocalSource_Factory(Provider<SP> spProvider) {
    this.spProvider = spProvider;
  }

  @Override
  public UserLocalSource get() {
    // The provider is queried on each call, so each get yields a separate instance.
    return new UserLocalSource(spProvider.get());
  }

  public static Factory<UserLocalSource> create(Provider<SP> spProvider) {
    return new UserLocalSource_Factory(spProvider);
  }
}
