package com.zenmevex.map.navigation;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class NavigationFragment_MembersInjector
    implements MembersInjector<NavigationFragment> {
  private final Provider<NavigationPresenter> presenterProvider;

  public NavigationFragment_MembersInjector(Provider<NavigationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NavigationFragment> create(
      Provider<NavigationPresenter> presenterProvider) {
    return new NavigationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NavigationFragment instance) {
    // Throws NullPointerException for a null fragment. Otherwise it sets mPresenter to whatever the
    // provider returns on each call.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.mPresenter = presenterProvider.get();
  }
}
