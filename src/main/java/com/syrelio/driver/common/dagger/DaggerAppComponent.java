/*
 * Assembles the app's object graph from one AppModule. initialize wires the providers in
 * dependency order. The context, SP, API services, AMapManager and most repositories are wrapped
 * in DoubleCheck.provider, so each hands out one shared instance. The data sources and the order
 * repository are rebuilt on each get. The getters hand these objects to callers, and the inject
 * methods fill the fields of activities, the service, the receiver and the payment sheet through
 * MembersInjectors built from the same providers.
 */
package com.syrelio.driver.common.dagger;

import android.content.Context;

import com.syrelio.driver.api.CarpoolApi;
import com.syrelio.driver.api.CommonApi;
import com.syrelio.driver.api.ConfigApi;
import com.syrelio.driver.api.DriverApi;
import com.syrelio.driver.api.DriverV2Api;
import com.syrelio.driver.api.OrderApi;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.Application_MembersInjector;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.amap.AMapManager_Factory;
import com.syrelio.driver.data.carpool.CarpoolRepository;
import com.syrelio.driver.data.carpool.CarpoolRepository_Factory;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.config.ConfigRepository_Factory;
import com.syrelio.driver.data.config.local.ConfigLocalSource;
import com.syrelio.driver.data.config.local.ConfigLocalSource_Factory;
import com.syrelio.driver.data.config.remote.ConfigRemoteSource;
import com.syrelio.driver.data.config.remote.ConfigRemoteSource_Factory;
import com.syrelio.driver.data.duty.DutyRepository;
import com.syrelio.driver.data.duty.DutyRepository_Factory;
import com.syrelio.driver.data.duty.local.DutyLocalSource_Factory;
import com.syrelio.driver.data.duty.remote.DutyRemoteSource;
import com.syrelio.driver.data.duty.remote.DutyRemoteSource_Factory;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.order.OrderRepository_Factory;
import com.syrelio.driver.data.order.local.OrderLocalSource;
import com.syrelio.driver.data.order.local.OrderLocalSource_Factory;
import com.syrelio.driver.data.order.local.OrderLocalSource_MembersInjector;
import com.syrelio.driver.data.order.remote.OrderRemoteSource;
import com.syrelio.driver.data.order.remote.OrderRemoteSource_Factory;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.data.user.UserRepository_Factory;
import com.syrelio.driver.data.user.local.UserLocalSource;
import com.syrelio.driver.data.user.local.UserLocalSource_Factory;
import com.syrelio.driver.data.user.remote.UserRemoteSource;
import com.syrelio.driver.data.user.remote.UserRemoteSource_Factory;
import com.syrelio.driver.module.account.firstlogin.FirstLoginActivity;
import com.syrelio.driver.module.account.firstlogin.FirstLoginActivity_MembersInjector;
import com.syrelio.driver.module.guide.GuideActivity;
import com.syrelio.driver.module.guide.GuideActivity_MembersInjector;
import com.syrelio.driver.module.launch.LaunchActivity;
import com.syrelio.driver.module.launch.LaunchActivity_MembersInjector;
import com.syrelio.driver.module.login.LoginActivity;
import com.syrelio.driver.module.main.MainActivity;
import com.syrelio.driver.module.main.MainActivity_MembersInjector;
import com.syrelio.driver.module.main.mine.setting.volume.SystemVolumeRceiver;
import com.syrelio.driver.module.main.mine.setting.volume.SystemVolumeRceiver_MembersInjector;
import com.syrelio.driver.module.other.RecordingActivity;
import com.syrelio.driver.module.other.RecordingActivity_MembersInjector;
import com.syrelio.driver.socket.SocketService;
import com.syrelio.driver.socket.SocketService_MembersInjector;
import com.syrelio.driver.widget.dialog.PaymentSheet;
import com.syrelio.driver.widget.dialog.PaymentSheet_MembersInjector;
import com.zenmevex.utils.SP;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private MembersInjector<SystemVolumeRceiver> systemVolumeRceiverMembersInjector;

  /**
   * Passed to nearly every factory below; DoubleCheck makes every get return the same SP instance.
   */
  private Provider<SP> sPProvider;

  /**
   * Sets OrderLocalSource's injected SP after the object is constructed; used only by
   * orderLocalSourceProvider.
   */
  private MembersInjector<OrderLocalSource> orderLocalSourceMembersInjector;

  /**
   * Root of the graph: SP, UserRemoteSource and AMapManager all take their context from here.
   */
  private Provider<Context> provideContextProvider;

  private MembersInjector<LaunchActivity> launchActivityMembersInjector;

  private Provider<ConfigRepository> configRepositoryProvider;

  private MembersInjector<Application> applicationMembersInjector;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<DriverApi> provideDriverApiProvider;

  private Provider<ConfigRemoteSource> configRemoteSourceProvider;

  private Provider<ConfigApi> provideConfigApiProvider;

  private Provider<DriverV2Api> providerDriverV2ApiProvider;

  private Provider<DutyRepository> dutyRepositoryProvider;

  private MembersInjector<FirstLoginActivity> firstLoginActivityMembersInjector;

  private Provider<ConfigLocalSource> configLocalSourceProvider;

  private Provider<UserRemoteSource> userRemoteSourceProvider;

  private MembersInjector<RecordingActivity> recordingActivityMembersInjector;

  private Provider<CommonApi> provideCommonApiProvider;

  private Provider<AMapManager> aMapManagerProvider;

  private MembersInjector<PaymentSheet> paymentSheetMembersInjector;

  private Provider<UserLocalSource> userLocalSourceProvider;

  private MembersInjector<SocketService> socketServiceMembersInjector;

  private MembersInjector<GuideActivity> guideActivityMembersInjector;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<OrderApi> provideOrderApiProvider;

  /**
   * Not cached: every get builds a new OrderRepository with new local and remote order sources.
   */
  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<OrderLocalSource> orderLocalSourceProvider;

  private Provider<DutyRemoteSource> dutyRemoteSourceProvider;

  private Provider<OrderRemoteSource> orderRemoteSourceProvider;

  private Provider<CarpoolApi> provideCarpoolApiProvider;

  private Provider<CarpoolRepository> carpoolRepositoryProvider;

  /**
   * Private so that instances come only from Builder.build, which has already checked the module.
   */
  private DaggerAppComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
    this.sPProvider = DoubleCheck.provider(AppModule_ProvideSPFactory.create(builder.appModule, provideContextProvider));
    // The user, duty, order and config sources are not wrapped in DoubleCheck.provider, unlike the API
    // providers and most repositories.
    this.userLocalSourceProvider = UserLocalSource_Factory.create(sPProvider);
    // Each API service is cached, so every source and repository that takes it shares one instance
    // built from the module and SP.
    this.provideDriverApiProvider = DoubleCheck.provider(AppModule_ProvideDriverApiFactory.create(builder.appModule, sPProvider));
    this.providerDriverV2ApiProvider = DoubleCheck.provider(AppModule_ProviderDriverV2ApiFactory.create(builder.appModule, sPProvider));
    this.userRemoteSourceProvider = UserRemoteSource_Factory.create(provideDriverApiProvider, providerDriverV2ApiProvider, provideContextProvider);
    // Cached, so the uncached user local and remote sources passed in are built only once, on the
    // repository's first get.
    this.userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(userLocalSourceProvider, userRemoteSourceProvider, sPProvider));
    this.dutyRemoteSourceProvider = DutyRemoteSource_Factory.create(provideDriverApiProvider, providerDriverV2ApiProvider);
    // DutyLocalSource needs no dependencies, so its factory is created inline and not kept as a
    // field.
    this.dutyRepositoryProvider = DoubleCheck.provider(DutyRepository_Factory.create(DutyLocalSource_Factory.create(), dutyRemoteSourceProvider));
    this.orderLocalSourceMembersInjector = OrderLocalSource_MembersInjector.create(sPProvider);
    // The factory constructs OrderLocalSource and then runs the members injector, so its SP field
    // is already set when the instance is returned.
    this.orderLocalSourceProvider = OrderLocalSource_Factory.create(orderLocalSourceMembersInjector);
    this.provideOrderApiProvider = DoubleCheck.provider(AppModule_ProvideOrderApiFactory.create(builder.appModule, sPProvider));
    // Not cached; each get builds a new remote source around the shared OrderApi and SP.
    this.orderRemoteSourceProvider = OrderRemoteSource_Factory.create(provideOrderApiProvider, sPProvider);
    // Unlike the other repositories, orderRepositoryProvider is not wrapped in DoubleCheck.provider.
    this.orderRepositoryProvider = OrderRepository_Factory.create(orderLocalSourceProvider, orderRemoteSourceProvider);
    this.configLocalSourceProvider = ConfigLocalSource_Factory.create(sPProvider);
    this.provideCommonApiProvider = DoubleCheck.provider(AppModule_ProvideCommonApiFactory.create(builder.appModule, sPProvider));
    this.provideConfigApiProvider = DoubleCheck.provider(AppModule_ProvideConfigApiFactory.create(builder.appModule, sPProvider));
    this.configRemoteSourceProvider = ConfigRemoteSource_Factory.create(provideCommonApiProvider, provideConfigApiProvider, providerDriverV2ApiProvider);
    // Cached like the user repository, so its config sources are also built once, at its first
    // get.
    this.configRepositoryProvider = DoubleCheck.provider(ConfigRepository_Factory.create(configLocalSourceProvider, configRemoteSourceProvider));
    this.provideCarpoolApiProvider = DoubleCheck.provider(AppModule_ProvideCarpoolApiFactory.create(builder.appModule, sPProvider));
    this.carpoolRepositoryProvider = DoubleCheck.provider(CarpoolRepository_Factory.create(provideCarpoolApiProvider, providerDriverV2ApiProvider, provideConfigApiProvider));
    // One AMapManager per component, so SocketService and getAMapManager share a single location
    // client.
    this.aMapManagerProvider = DoubleCheck.provider(AMapManager_Factory.create(provideContextProvider));
    // Injectors hold providers rather than instances, and values are fetched at each injectMembers
    // call. Cached repositories are therefore shared, while orderRepositoryProvider gives each
    // injected object its own OrderRepository.
    this.applicationMembersInjector = Application_MembersInjector.create(userRepositoryProvider);
    this.launchActivityMembersInjector = LaunchActivity_MembersInjector.create(sPProvider, configRepositoryProvider, userRepositoryProvider);
    this.guideActivityMembersInjector = GuideActivity_MembersInjector.create(sPProvider, userRepositoryProvider);
    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(userRepositoryProvider);
    this.systemVolumeRceiverMembersInjector = SystemVolumeRceiver_MembersInjector.create(userRepositoryProvider);
    // SocketService receives the shared user repository and AMapManager, but a fresh
    // OrderRepository on each injection.
    this.socketServiceMembersInjector = SocketService_MembersInjector.create(userRepositoryProvider, aMapManagerProvider, orderRepositoryProvider);
    this.firstLoginActivityMembersInjector = FirstLoginActivity_MembersInjector.create(userRepositoryProvider);
    this.paymentSheetMembersInjector = PaymentSheet_MembersInjector.create(orderRepositoryProvider, configRepositoryProvider);
    this.recordingActivityMembersInjector = RecordingActivity_MembersInjector.create(configRepositoryProvider);
  }

  @Override
  public UserRepository getUserRepository() {  
    // Same instance on every call; it is built on the first call.
    return userRepositoryProvider.get();
  }

  @Override
  public DutyRepository getDutyRepository() {  
    return dutyRepositoryProvider.get();
  }

  @Override
  public SP getSP() {  
    // Same SP instance that every API and source factory received.
    return sPProvider.get();
  }

  @Override
  public void injectPaymentSheet(PaymentSheet paymentSheet) {  
    paymentSheetMembersInjector.injectMembers(paymentSheet);
  }

  @Override
  public void injectLoginActivity(LoginActivity loginActivity) {  
    // LoginActivity has no injected fields, so the no-op injector leaves it unchanged.
    MembersInjectors.noOp().injectMembers(loginActivity);
  }

  @Override
  public AMapManager getAMapManager() {  
    return aMapManagerProvider.get();
  }

  @Override
  public ConfigRepository getConfigRepository() {  
    return configRepositoryProvider.get();
  }

  @Override
  public void injectSystemVolumeRceiver(SystemVolumeRceiver systemVolumeRceiver) {  
    systemVolumeRceiverMembersInjector.injectMembers(systemVolumeRceiver);
  }

  @Override
  public void injectApplication(Application application) {  
    applicationMembersInjector.injectMembers(application);
  }

  @Override
  public OrderRepository getOrderRepository() {  
    // Builds the repository directly rather than through orderRepositoryProvider, with the same
    // effect. Each call creates a new OrderRepository and OrderRemoteSource that share the cached
    // OrderApi and SP, plus a fresh SP-injected OrderLocalSource.
    return new OrderRepository(orderLocalSourceProvider.get(), new OrderRemoteSource(provideOrderApiProvider.get(), sPProvider.get()));
  }

  @Override
  public void injectRecordingActivity(RecordingActivity recordingActivity) {  
    recordingActivityMembersInjector.injectMembers(recordingActivity);
  }

  @Override
  public void injectLaunchActivity(LaunchActivity launchActivity) {  
    launchActivityMembersInjector.injectMembers(launchActivity);
  }

  @Override
  public void injectMainActivity(MainActivity mainActivity) {  
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void injectFirstLoginActivity(FirstLoginActivity firstLoginActivity) {  
    firstLoginActivityMembersInjector.injectMembers(firstLoginActivity);
  }

  @Override
  public void injectSocketService(SocketService socketService) {  
    socketServiceMembersInjector.injectMembers(socketService);
  }

  @Override
  public CarpoolRepository getCarpoolRepository() {  
    // Shared instance built from the cached carpool, V2 driver and config APIs.
    return carpoolRepositoryProvider.get();
  }

  @Override
  public void injectGuideActivity(GuideActivity guideActivity) {  
    guideActivityMembersInjector.injectMembers(guideActivity);
  }

  /**
   * Collects the AppModule from which every context, SP and API provider is built.
   */
  public static final class Builder {
    private AppModule appModule;
  
    private Builder() {  
    }
  
    public AppComponent build() {  
      // Fails fast when setModule was never called; the message is the module's canonical class
      // name followed by " must be set".
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }
  
    public Builder setModule(AppModule module) {  
      // checkNotNull throws NullPointerException on null, so a null module fails here rather than
      // at build; returns this for chaining.
      this.appModule = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
