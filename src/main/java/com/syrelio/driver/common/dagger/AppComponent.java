/*
 * Declares the app-wide Dagger graph built from AppModule under @Singleton scope, so each
 * @Singleton binding is created once per component instance. The inject methods fill the @Inject
 * members of the object passed in: the Application, several activities, the socket service, a
 * volume receiver and a payment sheet. The get methods hand graph objects to code that is not
 * injected. Callers that reach the same component instance share one SP and one instance of each
 * scoped API client.
 */
package com.syrelio.driver.common.dagger;

import com.syrelio.driver.common.Application;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.carpool.CarpoolRepository;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.duty.DutyRepository;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.account.firstlogin.FirstLoginActivity;
import com.syrelio.driver.module.guide.GuideActivity;
import com.syrelio.driver.module.launch.LaunchActivity;
import com.syrelio.driver.module.login.LoginActivity;
import com.syrelio.driver.module.main.MainActivity;
import com.syrelio.driver.module.main.mine.setting.volume.SystemVolumeRceiver;
import com.syrelio.driver.module.other.RecordingActivity;
import com.syrelio.driver.socket.SocketService;
import com.syrelio.driver.widget.dialog.PaymentSheet;
import com.zenmevex.utils.SP;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {
    void injectApplication(Application application);

    AMapManager getAMapManager();

    DutyRepository getDutyRepository();

    UserRepository getUserRepository();

    // This is the same SP that AppModule passes into each API client's request and received
    // interceptors.
    SP getSP();

    void injectLaunchActivity(LaunchActivity launchActivity);

    void injectFirstLoginActivity(FirstLoginActivity firstLoginActivity);

    void injectLoginActivity(LoginActivity loginActivity);

    void injectGuideActivity(GuideActivity guideActivity);

    void injectSystemVolumeRceiver(SystemVolumeRceiver systemVolumeRceiver);

    void injectPaymentSheet(PaymentSheet paymentSheet);

    ConfigRepository getConfigRepository();

    CarpoolRepository getCarpoolRepository();

    OrderRepository getOrderRepository();

    void injectMainActivity(MainActivity mainActivity);

    void injectSocketService(SocketService socketService);
    void injectRecordingActivity(RecordingActivity recordingActivity);
}
