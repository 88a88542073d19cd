/*
 * Drives the fare-confirmation screen. On subscribe it fetches the order's current fare and hands
 * it to the view. On submit it sends the driver's highway, parking and other fees to the order
 * repository, together with a JSON location snapshot built from the map manager's last fix. The
 * order UUID must be set through setOrderUuid before subscribe or submitExtraFees, because both
 * pass it to the repository and into the location message. Each Rx subscription goes into the
 * inherited subscriptions container, and failures from both requests go to the base class's
 * repository-aware handler with the network-error string.
 */
package com.syrelio.driver.module.order.price;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.socket.message.UploadLocationMessage;
import com.syrelio.driver.socket.message.base.MessageType;
import com.syrelio.driver.util.SpeechUtil;
import com.zenmevex.utils.RxUtil;

import javax.inject.Inject;

public class PriceCheckPresenter extends BasePresenter implements PriceCheckContract.Presenter {

    private final PriceCheckContract.View view;
    private final OrderRepository orderRepository;
    private final UserRepository userRepository;
    private final ConfigRepository configRepository;
    private final AMapManager aMapManager;
    /**
     * Set by the view through setOrderUuid, then read by reloadOrder, submitExtraFees and
     * buildUploadLocationJson.
     */
    private String orderUuid;

    @Inject
    public PriceCheckPresenter(PriceCheckContract.View view,
                               OrderRepository orderRepository,
                               UserRepository userRepository,
                               ConfigRepository configRepository,
                               AMapManager aMapManager) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
        this.configRepository = configRepository;
        this.aMapManager = aMapManager;

    }

    @Override
    public void subscribe() {
        super.subscribe();
        // The fare is fetched again on every subscribe, so the shown cost is refreshed each time
        // the presenter is resubscribed.
        reloadOrder();
    }

    @Override
    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    @Override
    public String getOrderUuid() {
        return orderUuid;
    }

    @Override
    public String getServiceTel() {
        return configRepository.getServiceTel();
    }

    @Override
    public String getRuleText() {
        return configRepository.getPriceRules();
    }

    // 刷新订单费用
    @Override
    public void reloadOrder() {
        // Fetches the fare for the current orderUuid, with threading taken from
        // RxUtil.applySchedulers, and passes the result straight to view.showOrderCost.
        subscriptions.add(orderRepository.orderFare(orderUuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(view::showOrderCost,
                                t -> {
                                    onFetchError(t);
                                }));
    }

    private void onFetchError(Throwable t) {
        handleErrorWithRepository(t, R.string.network_error, view, userRepository);
    }

    // 确认费用并上传当前位置
    @Override
    public void submitExtraFees(Integer highSpeedFee, Integer parkingFee, Integer otherFee) {
        // Both coordinates come from the map manager's last fix, and buildUploadLocationJson reads
        // that fix again for the area code, bearing, speed, altitude and accuracy.
        double lat = aMapManager.getLastLocation().getLatitude();
        double lng = aMapManager.getLastLocation().getLongitude();

        // Business status 3 and position type "SJQR" are copied into the location message
        // unchanged.
        String locationJson = buildUploadLocationJson(3, new LatLng(lat, lng), "SJQR");

        // On success the speech in doOnNext runs before onConfirmSucceeded closes the screen. On
        // failure the slide control is reset so the driver can try the confirmation again.
        subscriptions.add(orderRepository.confirmFare(orderUuid, highSpeedFee, parkingFee, otherFee, locationJson)
                        .compose(RxUtil.applySchedulers())
                        .doOnNext(this::speakThanks)
                        .subscribe(this::onConfirmSucceeded,
                                        this::onConfirmError));
    }

    /**
     * Ignores the confirm response and only speaks a fixed message; the view is cast to Activity
     * for the speech call.
     */
    private void speakThanks(String unused) {
        SpeechUtil.speak((Activity) view, "确认费用，已发送给乘客。乘客再见，欢迎再次乘坐！");
    }

    private void onConfirmSucceeded(String result) {
        view.finishPriceCheck();
    }

    private void onConfirmError(Throwable t) {
        view.resetSlideView();
        handleErrorWithRepository(t, R.string.network_error, view, userRepository);
    }

    /**
     * Coordinates come from the lng argument, while every other field comes from a fresh read of
     * the last location or from the user repository. Distance is fixed at 0.0, and the local
     * driver UUID fills both the client and driver fields before fastjson serializes the message.
     */
    private String buildUploadLocationJson(int type, LatLng lng, String locationType) {
        AMapLocation aMapLocation = aMapManager.getLastLocation();
        UploadLocationMessage mgs = new UploadLocationMessage();
        mgs.setAppid("YOUR_APP_ID");
        mgs.setBizStatus(type);
        mgs.setDriverType(AppConfig.getMode());
        mgs.setOrderUuid(orderUuid);
        mgs.setAreaCode(aMapLocation.getAdCode());
        mgs.setLat(lng.latitude);
        mgs.setLng(lng.longitude);
        mgs.setPositionType(locationType); //定位类型
        mgs.setDistance(0.0);
        // angle, elevation, accuracy,carModelType, speed, clientUuid, driverUuid, locationUuid
        mgs.setAngle(aMapLocation.getBearing());
        mgs.setSpeed(aMapLocation.getSpeed());
        mgs.setElevation(aMapLocation.getAltitude());
        mgs.setAccuracy(aMapLocation.getAccuracy());
        mgs.setCarModelType(userRepository.getCarLevelType());
        mgs.setClientUuid(userRepository.getLocalDriverUuid());
        mgs.setDriverUuid(userRepository.getLocalDriverUuid());
        // The current time in milliseconds, as a decimal string, serves as the location UUID, so
        // two messages built within the same millisecond share it.
        mgs.setLocationUuid(System.currentTimeMillis() + "");
        mgs.setType(MessageType.UPLOAD_LOCATION);
        return JSON.toJSONString(mgs);
    }
}
