/*
 * Wires the identity screen's object graph. A Builder collects an IdentifyModule and an
 * AppComponent, and initialize chains providers: the user repository comes from the AppComponent,
 * the view from the module, and the presenter from both. The fragment injector is built last from
 * the presenter provider, and injectFragment uses it to set the fragment's presenter. Order in
 * initialize matters because each provider takes the ones built before it, so reordering would
 * pass null providers along.
 */
package com.syrelio.driver.module.account.identity.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.account.identity.IdentifyContract;
import com.syrelio.driver.module.account.identity.IdentifyPresenter;
import com.syrelio.driver.module.account.identity.IdentifyPresenter_Factory;
import com.syrelio.driver.module.account.identity.IdentityFragment;
import com.syrelio.driver.module.account.identity.IdentityFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerIdentifyComponent implements IdentifyComponent {
  private Provider<IdentifyContract.View> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<IdentifyPresenter> presenterProvider;

  private MembersInjector<IdentityFragment> identityFragmentMembersInjector;

  private DaggerIdentifyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Adapts the AppComponent's getUserRepository into a Provider. Each get() asks the
    // AppComponent again and throws NullPointerException if it returns null.
    this.userRepositoryProvider = new Factory<UserRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.viewProvider = IdentifyModule_ProvideViewFactory.create(builder.identifyModule);
    // The no-op members injector means the presenter receives only its constructor arguments,
    // given here with the repository first and the view second.
    this.presenterProvider = IdentifyPresenter_Factory.create(MembersInjectors.noOp(), userRepositoryProvider, viewProvider);
    this.identityFragmentMembersInjector = IdentityFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void injectFragment(IdentityFragment fragment) {
    identityFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private IdentifyModule identifyModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the missing type. The setters already reject null
     * arguments, so a missing value here only means its setter was never called.
     */
    public IdentifyComponent build() {
      if (identifyModule == null) {
        throw new IllegalStateException(IdentifyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerIdentifyComponent(this);
    }

    public Builder identifyModule(IdentifyModule identifyModule) {
      this.identifyModule = Preconditions.checkNotNull(identifyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
