/*
 * Builds NavigationFragment's presenter from a NavigationModule. The builder requires the module,
 * and initialize chains module, view factory, presenter factory and members injector. inject then
 * assigns the presenter on the fragment.
 */
package com.zenmevex.map.navigation;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNavigationComponent implements NavigationComponent {
  private Provider<NavigationContract.View> contractViewProvider;

  private Provider<NavigationPresenter> presenterProvider;

  private MembersInjector<NavigationFragment> navigationFragmentMembersInjector;

  private DaggerNavigationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is created from the one built before it.
   */
  private void initialize(final Builder builder) {
    this.contractViewProvider =
        NavigationModule_ProvideNavigationContractView$zenmevex_map_releaseFactory.create(
            builder.navigationModule);
    // Unscoped, so every get builds a new presenter with a fresh view from the module.
    this.presenterProvider = NavigationPresenter_Factory.create(contractViewProvider);
    this.navigationFragmentMembersInjector =
        NavigationFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(NavigationFragment fragment) {
    // Each call gives the fragment a newly built presenter.
    navigationFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private NavigationModule navigationModule;

    private Builder() {}

    public NavigationComponent build() {
      // For example, builder().build() without navigationModule throws IllegalStateException
      // naming the module class.
      if (navigationModule == null) {
        throw new IllegalStateException(NavigationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerNavigationComponent(this);
    }

    public Builder navigationModule(NavigationModule navigationModule) {
      // A null module is rejected here at once rather than at build time.
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      return this;
    }
  }
}
