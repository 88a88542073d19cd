/*
 * Drives the payment-choice screen. It loads order detail to show the fare, hands the driver-pay
 * config to the view, and reports cash receipt with a JSON location snapshot. Requests go into the
 * shared subscriptions and are cleared in onDestroy, which also undoes the event-bus registration
 * made by register. Order events arriving on the main thread close the screen for two event types.
 * The order id must be set before any request, because every request sends it.
 */
package com.syrelio.driver.module.order.price;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.entity.ConfigValueEntity;
import com.syrelio.driver.data.entity.OrderCostEntity;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.module.vo.OrderVO;
import com.syrelio.driver.socket.message.UploadLocationMessage;
import com.syrelio.driver.socket.message.base.MessageType;
import com.zenmevex.utils.RxUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择支付方式 Presenter
 */
public class PriceSelectPresenter extends BasePresenter implements PriceSelectContract.Presenter {

    private final PriceSelectContract.View view;
    private final OrderRepository orderRepository;
    private final UserRepository userRepository;
    private final AMapManager amapManager;
    private final ConfigRepository configRepository;
    private String orderUuid;

    /**
     * Last order loaded by refreshOrderDetail; null until the first load succeeds, a case
     * getOrderCost handles.
     */
    private OrderVO order;

    @Inject
    public PriceSelectPresenter(PriceSelectContract.View view,
                                OrderRepository orderRepository,
                                UserRepository userRepository,
                                AMapManager amapManager,
                                ConfigRepository configRepository) {
        this.view             = view;
        this.orderRepository  = orderRepository;
        this.userRepository   = userRepository;
        this.amapManager      = amapManager;
        this.configRepository = configRepository;
    }

    /**
     * 开始收款，显示加载
     */
    private void onReceiveStart() {
        view.setLoadingVisible(true);
    }

    /**
     * 现金付款成功
     */
    private void onReceiveSuccess(String s) {
        view.onPaymentCompleted();
    }

    /**
     * 现金付款失败
     */
    private void onReceiveError(Throwable throwable) {
        handleErrorWithRepository(throwable, R.string.network_error, view, userRepository);
    }

    @Override
    public void receiveCash() {
        // The last location must be non-null here; it is read again inside buildUploadLocationJson
        // for the remaining fields.
        LatLng latLng = new LatLng(amapManager.getLastLocation().getLatitude(),
                amapManager.getLastLocation().getLongitude());
        // Business status 3 and position type SJZF are fixed for this cash-receipt upload.
        String locationJson = buildUploadLocationJson(3, latLng, "SJZF");
        // doOnSubscribe shows loading when the request starts, and doAfterTerminate hides it after
        // either success or error.
        subscriptions.add(
            orderRepository.receiveCash(orderUuid, locationJson)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::onReceiveStart)
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(this::onReceiveSuccess, this::onReceiveError));
    }

    @Override
    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    @Override
    public String getOrderUuid() {
        return orderUuid;
    }


    /**
     * Must be paired with onDestroy; EventBus throws if the same object is registered twice.
     */
    public void register() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCashClicked() {
        // Reads the pay config synchronously and passes it straight on; the view chooses the
        // channel for the running mode.
        ConfigValueEntity.DriverPayBean driverPayBean = configRepository.getDriverPayConfig();
        view.showCashConfirm(driverPayBean);
    }

    @Override
    public void refreshOrderDetail(boolean useCache) {
        // The mapping to OrderVO is placed before applySchedulers, so it runs upstream of whatever
        // threading that transformer sets.
        subscriptions.add(
            orderRepository.reqOrderDetail(orderUuid, useCache)
                .map(OrderVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onOrderLoaded, this::onOrderLoadError));
    }

    /**
     * 加载订单详情
     */
    private void onOrderLoaded(OrderVO order) {
        this.order = order;
        // A null total is passed to the view as null instead of going through Double.valueOf.
        view.setFare(order.totalFare == null ? null : Double.valueOf(order.totalFare));
    }

    /**
     * 加载订单详情失败
     */
    private void onOrderLoadError(Throwable error) {
        handleErrorWithRepository(error, R.string.network_error, view, userRepository);
    }

    /**
     * Unregisters first so no further order event reaches a closing view, then clears the tracked
     * requests.
     */
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        subscriptions.clear();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent orderEvent) {
        // Type 2003 goes through onOrderCanceled and 3004 straight to closeScreen; in the activity
        // shown, both end in finish. Other types are ignored.
        switch (orderEvent.type) {
            case 2003:
                view.onOrderCanceled();
                break;
            case 3004:
                view.closeScreen();
                break;
            default:
        }
    }

    @Override
    public OrderCostEntity getOrderCost() {
        // An empty cost entity lets the detail screen open before any order has loaded.
        if (order == null) {
            return new OrderCostEntity();
        }
        return new OrderCostEntity(order.orderCostItemBean, order.totalFare, order.typeTrip);
    }

    private String buildUploadLocationJson(int bizStatus, LatLng latLng, String positionType) {
        // Bearing, speed, altitude, accuracy and area code come from this same last fix, while
        // latitude and longitude come from latLng.
        AMapLocation location = amapManager.getLastLocation();
        UploadLocationMessage uploadLocationMessage = new UploadLocationMessage();
        uploadLocationMessage.setAppid("YOUR_APP_ID");
        uploadLocationMessage.setBizStatus(bizStatus);
        // Driver type is the running app mode, the same value the activity switches on for cash
        // config.
        uploadLocationMessage.setDriverType(AppConfig.getMode());
        uploadLocationMessage.setOrderUuid(orderUuid);
        uploadLocationMessage.setAreaCode(location.getAdCode());
        uploadLocationMessage.setLat(latLng.latitude);
        uploadLocationMessage.setLng(latLng.longitude);
        uploadLocationMessage.setPositionType(positionType);
        // Distance is always 0.0 in this message.
        uploadLocationMessage.setDistance(0.0);
        uploadLocationMessage.setAngle(location.getBearing());
        uploadLocationMessage.setSpeed(location.getSpeed());
        uploadLocationMessage.setElevation(location.getAltitude());
        uploadLocationMessage.setAccuracy(location.getAccuracy());
        uploadLocationMessage.setCarModelType(userRepository.getCarLevelType());
        // The local driver uuid fills both the client uuid and the driver uuid fields.
        uploadLocationMessage.setClientUuid(userRepository.getLocalDriverUuid());
        uploadLocationMessage.setDriverUuid(userRepository.getLocalDriverUuid());
        // The location uuid is the current time in milliseconds, written as a decimal string.
        uploadLocationMessage.setLocationUuid(System.currentTimeMillis() + "");
        uploadLocationMessage.setType(MessageType.UPLOAD_LOCATION);
        // Serialized with fastjson, so the whole message is sent as one string argument to
        // receiveCash.
        return JSON.toJSONString(uploadLocationMessage);
    }
}
