/*
 * Presenter for the settings screen: it reads and writes the screen-brightness flag and the about
 * text through the repositories, and performs logout. Logout builds an upload-location message
 * from the last known map position (or a fixed fallback point) and serializes it to JSON with
 * fastjson. It passes that JSON, with the same coordinates, to the user repository's logout
 * request. The request runs on the schedulers RxUtil applies and shows the loading view on
 * subscribe. It hides that view after the request ends either way, then reports success to the
 * view or routes the error through the base presenter's handler.
 */
package com.syrelio.driver.module.main.mine.setting;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.socket.message.UploadLocationMessage;
import com.syrelio.driver.socket.message.base.MessageType;
import com.zenmevex.utils.RxUtil;

import javax.inject.Inject;

public class SettingPresenter extends BasePresenter implements SettingContract.Presenter {
    private final UserRepository userRepository;
    private final AMapManager aMapManager;
    private final ConfigRepository configRepository;
    private final SettingContract.View view;

    @Inject
    public SettingPresenter(SettingContract.View view, UserRepository userRepository,
                            AMapManager aMapManager, ConfigRepository configRepository) {
        this.view = view;
        this.userRepository = userRepository;
        this.aMapManager = aMapManager;
        this.configRepository = configRepository;
    }

    private void showLoading() {
        view.setLoadingVisible(true);
    }

    /**
     * 退出成功
     */
    private void onLogoutSuccess(String driverData) {
        view.onLogoutSuccess();
    }

    /**
     * 退出异常
     */
    private void onLogoutError(Throwable throwable) {
        // Delegates to the shared BasePresenter handler, with network_error as the default message
        // resource and the repository passed along with the view.
        handleErrorWithRepository(throwable, R.string.network_error, view, userRepository);
    }

    @Override
    public void setOpened(boolean bright) {
        // Persists the flag in the user repository; isOpened reads the same stored value back.
        userRepository.setScreenStatue(bright);
    }

    @Override
    public boolean isOpened() {
        return userRepository.getScreenStatue();
    }

    @Override
    public String getAbout() {
        return configRepository.getAbout();
    }

    @Override
    public void logout() {
        // Coordinates come from the last fix when one exists; otherwise a fixed fallback
        // coordinate is used, so the message and the request always carry numbers.
        LatLng latLng;
        if (aMapManager.getLastLocation() != null) {
            latLng = new LatLng(aMapManager.getLastLocation().getLatitude(), aMapManager.getLastLocation().getLongitude());
        } else {
            latLng = new LatLng(24.487662, 118.104384);
        }

        UploadLocationMessage uploadLocationMessage = new UploadLocationMessage();
        uploadLocationMessage.setAppid("YOUR_APP_ID");
        uploadLocationMessage.setBizStatus(4);
        // Unlike lat/lng, the area code has no fallback and is null when there is no last fix.
        uploadLocationMessage.setAreaCode(aMapManager.getLastLocation() != null
                ? aMapManager.getLastLocation().getAdCode() : null);
        uploadLocationMessage.setDriverType(AppConfig.getMode());
        uploadLocationMessage.setLat(latLng.latitude);
        uploadLocationMessage.setLng(latLng.longitude);
        uploadLocationMessage.setPositionType("SJXB");
        uploadLocationMessage.setDistance(0.0);
        uploadLocationMessage.setCarModelType(userRepository.getCarLevelType());
        uploadLocationMessage.setClientUuid(userRepository.getLocalDriverUuid());
        uploadLocationMessage.setDriverUuid(userRepository.getLocalDriverUuid());
        // Current epoch milliseconds as a string serve as the location id, so logouts made in
        // different milliseconds get different ids.
        uploadLocationMessage.setLocationUuid("" + System.currentTimeMillis());
        uploadLocationMessage.setType(MessageType.UPLOAD_LOCATION);
        // The serialized message travels as the third argument of reqLogout, next to the same
        // coordinates it contains.
        String main = JSON.toJSONString(uploadLocationMessage);

        // doOnSubscribe shows the loading view before the request starts; doAfterTerminate hides
        // it after success or error has been delivered, so the view callbacks run before the view
        // is hidden.
        userRepository.reqLogout(latLng.longitude, latLng.latitude, main).compose(RxUtil.applySchedulers()).doOnSubscribe(this::showLoading).doAfterTerminate(view::hideLoadingView)
                .subscribe(this::onLogoutSuccess, this::onLogoutError);

    }

    /**
     * Click entry point that runs logout directly.
     */
    public void onLogoutClick(String a) {
        logout();
    }
}
