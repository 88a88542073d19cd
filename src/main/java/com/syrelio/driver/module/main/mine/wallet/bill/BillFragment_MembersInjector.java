/*
 * Assigns BillFragment.presenter from a Provider<BillPresenter>. injectMembers rejects a null
 * fragment before assigning, while the static injectPresenter makes the same assignment without
 * that check.
 */
package com.syrelio.driver.module.main.mine.wallet.bill;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class BillFragment_MembersInjector
    implements MembersInjector<BillFragment> {

  private final Provider<BillPresenter> presenterProvider;

  public BillFragment_MembersInjector(Provider<BillPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BillFragment> create(Provider<BillPresenter> presenterProvider) {
    return new BillFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BillFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Each call takes a new get() from the provider, so whether fragments share a presenter
    // depends on that provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(BillFragment instance, Provider<BillPresenter> presenter) {
    instance.presenter = presenter.get();
  }
}
