/*
 * Dagger members injector for HomeFragment. injectMembers rejects a null fragment and sets its
 * presenter field from the provider. The static create and injectPresenter methods offer the same
 * assignment. Each call takes a new get() from the provider, so whether the presenter is shared
 * depends on how it is bound.
 */
package com.syrelio.driver.module.main.home;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> presenterProvider;

  public HomeFragment_MembersInjector(Provider<HomePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<HomePresenter> presenterProvider) {
    return new HomeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(HomeFragment instance, Provider<HomePresenter> presenter) {
    instance.presenter = presenter.get();
  }
}
