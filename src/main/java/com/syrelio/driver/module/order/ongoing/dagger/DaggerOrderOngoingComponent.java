/*
 * Wires the ongoing-order screen. A Builder collects an OrderOngoingModule and an AppComponent,
 * initialize() builds a chain of providers from them, and inject() fills an OrderOngoingFragment
 * through that chain. The SP, the map manager and the three repositories come from AppComponent
 * through small nested factories, and the view comes from the module. These feed
 * OrderOngoingPresenter_Factory, whose provider the fragment injector uses. None of the providers
 * caches its value, so every inject() call creates a new presenter and reads each dependency again
 * from AppComponent.
 */
package com.syrelio.driver.module.order.ongoing.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.order.ongoing.OrderOngoingContract;
import com.syrelio.driver.module.order.ongoing.OrderOngoingFragment;
import com.syrelio.driver.module.order.ongoing.OrderOngoingFragment_MembersInjector;
import com.syrelio.driver.module.order.ongoing.OrderOngoingPresenter;
import com.syrelio.driver.module.order.ongoing.OrderOngoingPresenter_Factory;
import com.syrelio.driver.module.order.ongoing.OrderOngoingPresenter_MembersInjector;
import com.zenmevex.utils.SP;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderOngoingComponent implements OrderOngoingComponent {
  private Provider<SP> spProvider;

  private MembersInjector<OrderOngoingPresenter> presenterMembersInjector;

  private Provider<OrderOngoingContract.View> viewProvider;

  private Provider<AMapManager> aMapManagerProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<OrderOngoingPresenter> presenterProvider;

  private MembersInjector<OrderOngoingFragment> fragmentMembersInjector;

  /**
   * Private, so instances come only from Builder.build() after its null checks.
   */
  private DaggerOrderOngoingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order: spProvider before the presenter members injector
   * that wraps it, and every input before presenterProvider. Each create call captures the
   * reference held at that moment, so a field still null here would be stored as null and fail
   * later on get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.spProvider = new SpFactory(builder.appComponent);
    this.presenterMembersInjector =
        OrderOngoingPresenter_MembersInjector.create(
            spProvider);
    this.viewProvider =
        OrderOngoingModule_ProvideViewFactory.create(
            builder.module);
    this.aMapManagerProvider =
        new AMapManagerFactory(builder.appComponent);
    this.orderRepositoryProvider =
        new OrderRepositoryFactory(builder.appComponent);
    this.userRepositoryProvider =
        new UserRepositoryFactory(builder.appComponent);
    this.configRepositoryProvider =
        new ConfigRepositoryFactory(builder.appComponent);
    this.presenterProvider =
        OrderOngoingPresenter_Factory.create(
            presenterMembersInjector,
            viewProvider,
            aMapManagerProvider,
            orderRepositoryProvider,
            userRepositoryProvider,
            configRepositoryProvider);
    this.fragmentMembersInjector = OrderOngoingFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(OrderOngoingFragment fragment) {
    // Delegates all work to the fragment members injector built in initialize(). A presenter is
    // constructed during this call, not when the component is built.
    fragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Both module and appComponent must be set before build(). The setters may be called in any
   * order, and a later call overwrites the earlier value.
   */
  public static final class Builder {
    private OrderOngoingModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks module first, so when both are missing the exception names OrderOngoingModule.
     */
    public OrderOngoingComponent build() {
      if (module == null) {
        throw new IllegalStateException(OrderOngoingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderOngoingComponent(this);
    }

    public Builder module(OrderOngoingModule module) {
      // Null is rejected here with a NullPointerException rather than deferred to build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls AppComponent.getSP() on every get() and turns a null result into a NullPointerException.
   * The four factories below follow the same pattern for their own getters.
   */
  private static class SpFactory implements Factory<SP> {
    private final AppComponent appComponent;

    SpFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SP get() {
      return Preconditions.checkNotNull(appComponent.getSP(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AMapManagerFactory implements Factory<AMapManager> {
    private final AppComponent appComponent;

    AMapManagerFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AMapManager get() {
      return Preconditions.checkNotNull(appComponent.getAMapManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class OrderRepositoryFactory implements Factory<OrderRepository> {
    private final AppComponent appComponent;

    OrderRepositoryFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OrderRepository get() {
      return Preconditions.checkNotNull(appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserRepositoryFactory implements Factory<UserRepository> {
    private final AppComponent appComponent;

    UserRepositoryFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ConfigRepositoryFactory implements Factory<ConfigRepository> {
    private final AppComponent appComponent;

    ConfigRepositoryFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ConfigRepository get() {
      return Preconditions.checkNotNull(appComponent.getConfigRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
