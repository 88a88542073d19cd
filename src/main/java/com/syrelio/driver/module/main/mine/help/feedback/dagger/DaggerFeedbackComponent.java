/*
 * Builds the object graph that fills a FeedbackFragment's presenter field. The Builder must
 * receive both a FeedbackModule and an AppComponent before build() succeeds. initialize then
 * chains providers in a fixed order: the user repository comes from the AppComponent and the
 * contract view from the module. Both feed the presenter factory, whose provider is handed to the
 * fragment's members injector. inject() runs that injector on the fragment it is given.
 */
package com.syrelio.driver.module.main.mine.help.feedback.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.mine.help.feedback.FeedbackContract;
import com.syrelio.driver.module.main.mine.help.feedback.FeedbackFragment;
import com.syrelio.driver.module.main.mine.help.feedback.FeedbackFragment_MembersInjector;
import com.syrelio.driver.module.main.mine.help.feedback.FeedbackPresenter;
import com.syrelio.driver.module.main.mine.help.feedback.FeedbackPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFeedbackComponent implements FeedbackComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<FeedbackContract.View> feedbackViewProvider;

  private Provider<FeedbackPresenter> feedbackPresenterProvider;

  private MembersInjector<FeedbackFragment> feedbackFragmentMembersInjector;

  private DaggerFeedbackComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The anonymous factory captures the AppComponent when initialize runs but calls
    // getUserRepository() only inside get(). A null repository therefore throws at lookup time
    // instead of reaching the presenter.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return
                Preconditions.checkNotNull(
                    appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.feedbackViewProvider =
        FeedbackModule_ProvideFeedbackContractViewFactory.create(builder.feedbackModule);

    // The two providers passed here must already be assigned, because create() receives their
    // current references. MembersInjectors.noOp() means nothing is injected into the presenter
    // after it is constructed.
    this.feedbackPresenterProvider =
        FeedbackPresenter_Factory.create(
            MembersInjectors.noOp(),
            userRepositoryProvider,
            feedbackViewProvider);

    this.feedbackFragmentMembersInjector =
        FeedbackFragment_MembersInjector.create(feedbackPresenterProvider);
  }

  @Override
  public void inject(FeedbackFragment feedbackFragment) {
    feedbackFragmentMembersInjector.injectMembers(feedbackFragment);
  }

  public static final class Builder {
    private FeedbackModule feedbackModule;

    private AppComponent appComponent;

    private Builder() {}

    public FeedbackComponent build() {
      // The module is checked first, so when neither value was set the exception names
      // FeedbackModule.
      if (feedbackModule == null) {
        throw new IllegalStateException(FeedbackModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedbackComponent(this);
    }

    public Builder feedbackModule(FeedbackModule feedbackModule) {
      // checkNotNull rejects null here, so a non-null field always means a module was actually
      // supplied.
      this.feedbackModule = Preconditions.checkNotNull(feedbackModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
