/*
 * Adapts FeedbackModule.provideFeedbackContractView() to the Factory interface so the component
 * can ask for the contract view on demand. get() calls the module on every request and throws if
 * it returns null. The static proxy calls the module directly and skips that null check.
 */
package com.syrelio.driver.module.main.mine.help.feedback.dagger;

import com.syrelio.driver.module.main.mine.help.feedback.FeedbackContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedbackModule_ProvideFeedbackContractViewFactory
    implements Factory<FeedbackContract.View> {
  /**
   * Stored without a null check. DaggerFeedbackComponent passes the module that its Builder
   * already verified.
   */
  private final FeedbackModule module;

  public FeedbackModule_ProvideFeedbackContractViewFactory(FeedbackModule module) {
    this.module = module;
  }

  @Override
  public FeedbackContract.View get() {
    return
        Preconditions.checkNotNull(
            module.provideFeedbackContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedbackContract.View> create(FeedbackModule module) {
    return new FeedbackModule_ProvideFeedbackContractViewFactory(module);
  }

  /** Proxies {@link FeedbackModule#provideFeedbackContractView()}. */
  public static FeedbackContract.View proxyProvideFeedbackContractView(FeedbackModule instance) {
    return instance.provideFeedbackContractView();
  }
}
