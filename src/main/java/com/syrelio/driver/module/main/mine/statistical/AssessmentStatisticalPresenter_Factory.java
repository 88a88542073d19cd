/*
 * Creates AssessmentStatisticalPresenter instances from repository and view providers, then runs a
 * members injector over each new instance.
 */
package com.syrelio.driver.module.main.mine.statistical;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AssessmentStatisticalPresenter_Factory
    implements Factory<AssessmentStatisticalPresenter> {
  private final MembersInjector<AssessmentStatisticalPresenter> membersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AssessmentStatisticalContract.View> viewProvider;

  public AssessmentStatisticalPresenter_Factory(
      MembersInjector<AssessmentStatisticalPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AssessmentStatisticalContract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Every get() builds a new presenter, pulling a repository and a view from the providers at that
   * moment. It returns the object that MembersInjectors.injectMembers gives back after applying
   * the injector.
   */
  @Override
  public AssessmentStatisticalPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new AssessmentStatisticalPresenter(
            userRepositoryProvider.get(), viewProvider.get()));
  }

  /**
   * Static entry point used when wiring the objects together. It only stores the three arguments,
   * so nothing is fetched from the providers until get() is called.
   */
  public static Factory<AssessmentStatisticalPresenter> create(
      MembersInjector<AssessmentStatisticalPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AssessmentStatisticalContract.View> viewProvider) {
    return new AssessmentStatisticalPresenter_Factory(
        membersInjector, userRepositoryProvider, viewProvider);
  }
}
