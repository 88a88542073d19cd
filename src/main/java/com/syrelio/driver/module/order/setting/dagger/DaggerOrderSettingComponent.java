/*
 * Supplies OrderSettingFragment with its presenter. Builder collects an OrderSettingModule and an
 * AppComponent, and build checks that both are set before it runs initialize once. initialize
 * chains providers: the module gives the view, the AppComponent gives the duty, user and config
 * repositories, and these four feed the presenter factory. The presenter factory's provider in
 * turn feeds the fragment's members injector. inject then hands each fragment to that injector.
 * The repository providers here cache nothing, so each get asks the AppComponent again.
 */
package com.syrelio.driver.module.order.setting.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.duty.DutyRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.order.setting.OrderSettingContract;
import com.syrelio.driver.module.order.setting.OrderSettingFragment;
import com.syrelio.driver.module.order.setting.OrderSettingFragment_MembersInjector;
import com.syrelio.driver.module.order.setting.OrderSettingPresenter;
import com.syrelio.driver.module.order.setting.OrderSettingPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderSettingComponent implements OrderSettingComponent {
  private Provider<OrderSettingContract.View> provideOrderSettingContractViewProvider;

  private Provider<DutyRepository> getDutyRepositoryProvider;

  private Provider<UserRepository> getUserRepositoryProvider;

  private Provider<ConfigRepository> getConfigRepositoryProvider;

  private Provider<OrderSettingPresenter> orderSettingPresenterProvider;

  private MembersInjector<OrderSettingFragment> orderSettingFragmentMembersInjector;

  private DaggerOrderSettingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters here. Each provider field must be set before it is passed to a later
   * factory, because that factory receives the field's value at that moment, and a field that is
   * still null would be wired in as null.
   */
  private void initialize(final Builder builder) {
    this.provideOrderSettingContractViewProvider =
        OrderSettingModule_ProvideOrderSettingContractViewFactory.create(builder.orderSettingModule);
    this.getDutyRepositoryProvider =
        new Factory<DutyRepository>() {
          // The AppComponent reference is copied when initialize runs, so this provider keeps the
          // one given at build time even if the builder is changed afterwards.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DutyRepository get() {
            // A null repository from the AppComponent throws NullPointerException with this
            // message, so the failure shows up when a fragment is injected. The user and config
            // providers below behave the same way.
            return Preconditions.checkNotNull(
                appComponent.getDutyRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.getUserRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.getConfigRepositoryProvider =
        new Factory<ConfigRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ConfigRepository get() {
            return Preconditions.checkNotNull(
                appComponent.getConfigRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The presenter factory is given a no-op members injector and the four providers in the order
    // view, duty, user, config.
    this.orderSettingPresenterProvider =
        OrderSettingPresenter_Factory.create(
            MembersInjectors.noOp(),
            provideOrderSettingContractViewProvider,
            getDutyRepositoryProvider,
            getUserRepositoryProvider,
            getConfigRepositoryProvider);
    this.orderSettingFragmentMembersInjector =
        OrderSettingFragment_MembersInjector.create(orderSettingPresenterProvider);
  }

  @Override
  public void inject(OrderSettingFragment orderSettingFragment) {
    orderSettingFragmentMembersInjector.injectMembers(orderSettingFragment);
  }

  public static final class Builder {
    private OrderSettingModule orderSettingModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required: if either is unset, build throws IllegalStateException naming the
     * missing class, and no component is made. The module is checked first, so setting only
     * appComponent fails on the module check.
     */
    public OrderSettingComponent build() {
      if (orderSettingModule == null) {
        throw new IllegalStateException(
            OrderSettingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderSettingComponent(this);
    }

    public Builder orderSettingModule(OrderSettingModule orderSettingModule) {
      // A null argument throws NullPointerException here, so build can find a field null only if
      // its setter was never called.
      this.orderSettingModule = Preconditions.checkNotNull(orderSettingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
