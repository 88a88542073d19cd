/*
 * Supplies ANavigateFragment's injected presenter. The injector keeps a Provider and, for each
 * instance passed to injectMembers, sets the presenter field from one get() call.
 */
package com.syrelio.driver.module.amap;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ANavigateFragment_MembersInjector implements MembersInjector<ANavigateFragment> {
  private final Provider<ANavigatePresenter> presenterProvider;

  public ANavigateFragment_MembersInjector(Provider<ANavigatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ANavigateFragment> create(Provider<ANavigatePresenter> presenterProvider) {
    return new ANavigateFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ANavigateFragment instance) {
    // A null instance fails with a NullPointerException carrying this message before the provider
    // is asked for a presenter.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form that writes the field straight from the given provider, without the null check
   * above.
   */
  public static void injectPresenter(ANavigateFragment instance, Provider<ANavigatePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
