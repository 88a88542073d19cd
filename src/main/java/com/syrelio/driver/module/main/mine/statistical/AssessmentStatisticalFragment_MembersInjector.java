/*
 * Sets the fragment's presenter field from a provider, either through an injector instance or
 * through the static helper.
 */
package com.syrelio.driver.module.main.mine.statistical;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class AssessmentStatisticalFragment_MembersInjector implements MembersInjector<AssessmentStatisticalFragment> {
  private final Provider<AssessmentStatisticalPresenter> presenterProvider;

  public AssessmentStatisticalFragment_MembersInjector(Provider<AssessmentStatisticalPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AssessmentStatisticalFragment> create(Provider<AssessmentStatisticalPresenter> presenterProvider) {
    return new AssessmentStatisticalFragment_MembersInjector(presenterProvider);
  }

  /**
   * A null fragment fails at once with a NullPointerException that names the problem. The
   * presenter is fetched from the provider on each call, so repeated injections get whatever that
   * provider hands out each time, possibly a new instance.
   */
  @Override
  public void injectMembers(AssessmentStatisticalFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(AssessmentStatisticalFragment instance,
      Provider<AssessmentStatisticalPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
