/*
 * Fills an EvaluationFragment's presenter field from a provider, calling get() once for each
 * fragment injected.
 */
package com.syrelio.driver.module.main.mine.evaluation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluationFragment_MembersInjector implements MembersInjector<EvaluationFragment> {
  private final Provider<EvaluationPresenter> presenterProvider;

  public EvaluationFragment_MembersInjector(Provider<EvaluationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EvaluationFragment> create(
      Provider<EvaluationPresenter> presenterProvider) {
    return new EvaluationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EvaluationFragment instance) {
    // A null fragment is rejected with a NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      EvaluationFragment instance, Provider<EvaluationPresenter> presenterProvider) {
    // Static form with no null check, so a null instance fails on the field write.
    instance.presenter = presenterProvider.get();
  }
}
