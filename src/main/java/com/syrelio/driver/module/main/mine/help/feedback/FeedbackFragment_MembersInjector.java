/*
 * Sets a FeedbackFragment's presenter field from a provider. injectMembers refuses a null
 * fragment, while the static injectPresenter does no null check.
 */
package com.syrelio.driver.module.main.mine.help.feedback;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
  private final Provider<FeedbackPresenter> presenterProvider;

  public FeedbackFragment_MembersInjector(Provider<FeedbackPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeedbackFragment> create(
      Provider<FeedbackPresenter> presenterProvider) {
    return new FeedbackFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FeedbackFragment feedbackFragment) {
    if (feedbackFragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // Calls the provider's get once per injection; whether that yields a new presenter depends
      // on the provider.
      feedbackFragment.presenter = this.presenterProvider.get();
    }
  }

  public static void injectPresenter(
      FeedbackFragment instance, Provider<FeedbackPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
