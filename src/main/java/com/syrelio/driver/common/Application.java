package com.syrelio.driver.common;

import com.syrelio.driver.R;
import com.syrelio.driver.api.ApiConfig;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.common.dagger.AppModule;
import com.syrelio.driver.common.dagger.DaggerAppComponent;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.socket.SocketService;
import com.syrelio.driver.util.SpeechUtil;
import com.zenmevex.base.BaseApplication;

import javax.inject.Inject;

/**
 * The app's Application: points the HTTP and WebSocket clients at the server, builds the
 * dependency graph that every screen injects from, and starts the SDKs once the user has agreed
 * to the privacy terms (LaunchActivity calls initSdks).
 */
public class Application extends BaseApplication {

    /**
     * System properties that override the server addresses in strings_core.xml (tests point them
     * at the stub server they start).
     */
    public static final String PROP_SERVER_URL = "driver.server.url";
    public static final String PROP_SOCKET_URL = "driver.socket.url";

    private static AppComponent appComponent;

    @Inject
    UserRepository userRepository;

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Each API reads its base URL once, when it is first requested: nothing here requests
        // one, so a test may still point ApiConfig elsewhere before its first screen starts.
        ApiConfig.setBaseUrl(System.getProperty(PROP_SERVER_URL, getString(R.string.server_url)));
        SocketService.setServerUrl(System.getProperty(PROP_SOCKET_URL, getString(R.string.socket_url)));
        appComponent = DaggerAppComponent.builder()
                .setModule(new AppModule(this))
                .build();
        // the business mode of the driver who last logged in (UserLocalSource.saveDriverType)
        AppConfig.setMode(appComponent.getSP().getInt("DRIVER_TYPE"));
    }

    /**
     * Starts what the SDK calls need (toasts are ready from BaseApplication): the speech engine
     * and the location client, so that a position is known before the first upload.
     */
    public void initSdks() {
        appComponent.injectApplication(this);
        SpeechUtil.init(this, getString(R.string.xfyun_id), userRepository);
        appComponent.getAMapManager().getLastLocation();
    }
}
