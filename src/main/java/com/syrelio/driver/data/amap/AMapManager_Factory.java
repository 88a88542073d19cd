package com.syrelio.driver.data.amap;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AMapManager_Factory implements Factory<AMapManager> {
  private final Provider<Context> contextProvider;

  public AMapManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AMapManager get() {
    return new AMapManager(contextProvider.get());
  }

  public static Factory<AMapManager> create(Provider<Context> contextProvider) {
    return new AMapManager_Factory(contextProvider);
  }
}
