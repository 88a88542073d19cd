/*
 * Sets a MyWalletFragment's presenter field from a provider, calling get once per injection.
 * injectMembers rejects a null fragment with a NullPointerException, while the static
 * injectPresenter makes the same assignment without that check.
 */
package com.syrelio.driver.module.main.mine.wallet;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class MyWalletFragment_MembersInjector implements MembersInjector<MyWalletFragment> {
  private final Provider<MyWalletPresenter> presenterProvider;

  public MyWalletFragment_MembersInjector(Provider<MyWalletPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyWalletFragment> create(
      Provider<MyWalletPresenter> presenterProvider) {
    return new MyWalletFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(MyWalletFragment instance,
      Provider<MyWalletPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  @Override
  public void injectMembers(MyWalletFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The presenter field has no access modifier, so it is package-private; that is why an
    // injector in the same package can assign it directly.
    instance.presenter = presenterProvider.get();
  }
}
