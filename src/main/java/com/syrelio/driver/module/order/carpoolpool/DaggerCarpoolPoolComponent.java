/*
 * Implements CarpoolPoolComponent with a chain of providers. The module supplies the view and the
 * AppComponent supplies the repository, which together feed the presenter factory, whose provider
 * then feeds the fragment injector. The Builder must receive both inputs, or build throws. No
 * provider caches its result, so each injection creates a new presenter.
 */
package com.syrelio.driver.module.order.carpoolpool;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.carpool.CarpoolRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCarpoolPoolComponent implements CarpoolPoolComponent {
  private Provider<CarpoolPoolContract.View> viewProvider;

  private Provider<CarpoolRepository> repositoryProvider;

  private Provider<CarpoolPoolPresenter> presenterProvider;

  private MembersInjector<CarpoolPoolFragment> fragmentMembersInjector;

  private DaggerCarpoolPoolComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each provider is assigned before the provider that consumes it is created, because the
    // consumer stores a reference to it at creation.
    this.viewProvider = CarpoolPoolModule_ProvidePoolContractViewFactory.create(builder.module);

    // Asks the AppComponent for the repository on every get and throws NullPointerException if it
    // returns null.
    this.repositoryProvider = new Factory<CarpoolRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public CarpoolRepository get() {
        return Preconditions.checkNotNull(appComponent.getCarpoolRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The noOp injector means nothing more is injected into the presenter after its constructor
    // runs.
    this.presenterProvider =
        CarpoolPoolPresenter_Factory.create(
            MembersInjectors.noOp(),
            viewProvider,
            repositoryProvider);

    this.fragmentMembersInjector =
        CarpoolPoolFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void injectFragment(CarpoolPoolFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private CarpoolPoolModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are checked here. For example, builder().appComponent(c).build() without a
     * module throws IllegalStateException naming CarpoolPoolModule.
     */
    public CarpoolPoolComponent build() {
      if (module == null) {
        throw new IllegalStateException(CarpoolPoolModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCarpoolPoolComponent(this);
    }

    /**
     * A null argument throws NullPointerException at once rather than at build.
     */
    public Builder module(CarpoolPoolModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
