/*
 * Sets an AMap fragment's presenter field from a presenter provider, either through injectMembers
 * or through the static injectPresenter.
 */
package com.syrelio.driver.module.amap;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class AMapFragment_MembersInjector implements MembersInjector<AMapFragment> {
  private final Provider<AMapPresenter> presenterProvider;

  public AMapFragment_MembersInjector(Provider<AMapPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AMapFragment> create(Provider<AMapPresenter> presenterProvider) {
    return new AMapFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AMapFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this does no null check on the instance, so a null fragment fails with
   * NullPointerException on the field write.
   */
  public static void injectPresenter(AMapFragment instance,
      Provider<AMapPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
