/*
 * Creates PrivacyPresenter instances. get pulls a view and a ConfigRepository from the stored
 * providers, constructs the presenter and then passes it through the stored members injector.
 */
package com.syrelio.driver.module.privacy;

import com.syrelio.driver.data.config.ConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PrivacyPresenter_Factory implements Factory<PrivacyPresenter> {
  private final MembersInjector<PrivacyPresenter> membersInjector;

  private final Provider<PrivacyContract.View> viewProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public PrivacyPresenter_Factory(MembersInjector<PrivacyPresenter> membersInjector,
      Provider<PrivacyContract.View> viewProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public PrivacyPresenter get() {
    // The view is fetched first, then the repository, and both are fetched on every get, so no
    // presenter or dependency is reused between calls. The injector then runs on the new object
    // and injectMembers returns it. With the no-op injector that DaggerPrivacyComponent supplies,
    // the presenter comes back unchanged.
    return MembersInjectors.injectMembers(
        membersInjector, new PrivacyPresenter(viewProvider.get(), configRepositoryProvider.get()));
  }

  public static Factory<PrivacyPresenter> create(
      MembersInjector<PrivacyPresenter> membersInjector,
      Provider<PrivacyContract.View> viewProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new PrivacyPresenter_Factory(membersInjector, viewProvider, configRepositoryProvider);
  }
}
