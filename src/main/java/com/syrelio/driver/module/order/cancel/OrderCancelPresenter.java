/*
 * Drives the cancel screen. On subscribe it loads the cancel reasons and the order's cancel
 * description from the repositories, maps them to view objects, and hands them to the view through
 * RxUtil.applySchedulers. cancelOrder builds a JSON location snapshot from the map manager's last
 * fix and the user data, then sends it with the reason tag through the order repository. Every Rx
 * subscription is added to the inherited subscriptions collection. orderUuid must be set before
 * subscribe, because the description and cancel requests use it.
 */
package com.syrelio.driver.module.order.cancel;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.entity.CancelReasonEntity;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.vo.CancelDesVO;
import com.syrelio.driver.module.vo.CancelReasonVO;
import com.syrelio.driver.socket.message.UploadLocationMessage;
import com.syrelio.driver.socket.message.base.MessageType;
import com.zenmevex.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Func1;

public class OrderCancelPresenter extends BasePresenter implements OrderCancelContract.Presenter {

    private final OrderCancelContract.View view;
    private final OrderRepository orderRepository;
    private final UserRepository userRepository;
    private final AMapManager mapManager;
    private String orderUuid;

    @Inject
    public OrderCancelPresenter(OrderCancelContract.View view, UserRepository userRepository,
                                OrderRepository orderRepository, AMapManager mapManager) {
        this.view = view;
        this.userRepository = userRepository;
        this.orderRepository = orderRepository;
        this.mapManager = mapManager;
    }


    @Override
    public void subscribe() {
        super.subscribe();
        // The loads run only while the inherited active flag is set, and the flag is checked after
        // super.subscribe().
        if (active) {
            loadCancelReasons();
            loadCancelDescription();
        }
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
    public void loadCancelDescription() {
        // A failed description request is only logged through KLog, and the header keeps whatever
        // it showed before.
        subscriptions.add(orderRepository.cancelDescription(orderUuid)
                .map(CancelDesVO::createFrom)
                .compose(RxUtil.applySchedulers()).subscribe(view::showDescription, KLog::k));
    }

    @Override
    public void loadCancelReasons() {
        // reqCancelMsg emits one list. flatMapIterable with the pass-through function splits it
        // into entities, each entity is mapped to a CancelReasonVO, and toList gathers them back
        // into one list for showReasons. Three entities thus reach the view as three VOs, and an
        // empty list still arrives as an empty list.
        subscriptions.add(userRepository.reqCancelMsg()
                .flatMapIterable((Func1<List<CancelReasonEntity>, List<CancelReasonEntity>>) ListPassThroughFunc.INSTANCE)
                .map(CancelReasonVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers()).doOnSubscribe(this::showReasonsLoading).doAfterTerminate(view::hideLoadingView)
                .subscribe(view::showReasons, this::onLoadCancelReasonsError));
    }

    private void showReasonsLoading() {
        view.setLoadingVisible(true);
    }

    private void onLoadCancelReasonsError(Throwable throwable) {
        handleErrorWithRepository(throwable, R.string.network_error, view, userRepository);
    }

    @Override
    public void cancelOrder(String message) {
        // An empty tag means no reason was selected, so no request is sent.
        if (TextUtils.isEmpty(message)) {
            showToastMessage("请选择取消原因");
            return;
        }


        // Coordinates come from the last fix here; buildLocationMessage reads that fix again for
        // bearing, speed, altitude and accuracy.
        String locationJson = buildLocationMessage(
                3, new LatLng(mapManager.getLastLocation().getLatitude(), mapManager.getLastLocation().getLongitude()),
                "SJQX");


        // doAfterTerminate hides the loading view after both success and error.
        subscriptions.add(orderRepository.reqCancelOrder(orderUuid, message, locationJson)
                .compose(RxUtil.applySchedulers()).doOnSubscribe(this::showCancelLoading).doAfterTerminate(view::hideLoadingView).subscribe(this::onCancelOrderSuccess
                        , this::onCancelOrderError));
    }

    private void showCancelLoading() {
        view.setLoadingVisible(true);
    }

    /**
     * The reply string is not used; the view receives the stored orderUuid instead.
     */
    private void onCancelOrderSuccess(String message) {
        view.onCancelSuccess(orderUuid);
    }

    private void onCancelOrderError(Throwable throwable) {
        // Uses the same error handling as a failed reason load and passes network_error as the
        // message resource.
        handleErrorWithRepository(throwable, R.string.network_error, view, userRepository);
    }


    /**
     * Builds an UploadLocationMessage and serializes it with fastjson. Latitude and longitude come
     * from currentLatLng. Area code, bearing, speed, altitude and accuracy come from the last fix,
     * and a blank AMapLocation with an empty ad code is used when there is none.
     */
    private String buildLocationMessage(int bizStatus, LatLng currentLatLng, String positionType) {
        double latitude = currentLatLng.latitude;
        double longitude = currentLatLng.longitude;

        AMapLocation lastLocation = mapManager.getLastLocation();
        if (lastLocation == null) {
            lastLocation = new AMapLocation("");
            lastLocation.setAdCode("");
        }

        UploadLocationMessage message = new UploadLocationMessage();
        message.setAppid("YOUR_APP_ID");
        message.setBizStatus(bizStatus);
        message.setDriverType(AppConfig.getMode());
        message.setOrderUuid(orderUuid);
        message.setAreaCode(lastLocation.getAdCode());

        message.setLat(latitude);
        message.setLng(longitude);
        message.setPositionType(positionType);
        // Distance is always sent as 0.0.
        message.setDistance(0.0);
        message.setAngle(lastLocation.getBearing());
        message.setSpeed(lastLocation.getSpeed());
        message.setElevation(lastLocation.getAltitude());
        message.setAccuracy(lastLocation.getAccuracy());
        message.setCarModelType(userRepository.getCarLevelType());
        // The local driver uuid fills both the client field and the driver field.
        message.setClientUuid(userRepository.getLocalDriverUuid());
        message.setDriverUuid(userRepository.getLocalDriverUuid());
        // The current epoch milliseconds, as a string, serve as the location uuid, so two messages
        // built in the same millisecond share it.
        message.setLocationUuid(System.currentTimeMillis() + "");
        message.setType(MessageType.UPLOAD_LOCATION);

        return JSON.toJSONString(message);
    }
}
