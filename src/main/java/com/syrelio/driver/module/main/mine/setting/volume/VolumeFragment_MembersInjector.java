/*
 * Injects the presenter field of VolumeFragment from a provider. injectMembers throws
 * NullPointerException for a null fragment and otherwise takes one presenter per call, while the
 * static injectPresenter assigns without that check. Each call replaces any presenter already set.
 */
package com.syrelio.driver.module.main.mine.setting.volume;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VolumeFragment_MembersInjector implements MembersInjector<VolumeFragment> {
  private final Provider<VolumePresenter> presenterProvider;

  public VolumeFragment_MembersInjector(Provider<VolumePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(VolumeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<VolumeFragment> create(Provider<VolumePresenter> presenterProvider) {
    return new VolumeFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(
      VolumeFragment instance, Provider<VolumePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
