/*
 * Drives the carpool order detail screen for one main order: it loads the passenger list, advances
 * the selected passenger's join status through the repository, and pushes each result to the view.
 * setMainOrderUuid must come first, since subscribe registers with EventBus and then calls
 * loadDetail with that uuid. Two passenger references are kept apart: contactOrderInfo for calls
 * and currentOrderInfo for status changes, and the latter is refreshed from each state-change
 * reply. Socket push and map events arrive on the main thread and trigger reloads or repost the
 * detail. Loads go on the inherited subscriptions, while state and sequence changes go on
 * actionSubscriptions, which only onDestroy clears.
 */
package com.syrelio.driver.module.order.detail.carpool;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.config.JoinState;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.carpool.CarpoolRepository;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.entity.DetailPasListEntity;
import com.syrelio.driver.data.entity.SequenceEntity;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.MapEvent;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.module.fee.confirm.ConfirmFeeActivity;
import com.syrelio.driver.socket.SocketData;
import com.syrelio.driver.socket.SocketPushContent;
import com.syrelio.driver.socket.message.UploadLocationMessage;
import com.syrelio.driver.socket.message.base.MessageType;
import com.syrelio.driver.util.SpeechUtil;
import com.zenmevex.network.RequestError;
import com.zenmevex.utils.PhoneUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CarpoolOrderDetailPresenter extends BasePresenter implements CarpoolOrderDetailContract.Presenter {

    private final CarpoolOrderDetailContract.View view;
    private final UserRepository userRepository;
    private final CarpoolRepository carpoolRepository;
    private final ConfigRepository configRepository;

    private final AMapManager aMapManager;

    /**
     * Passenger that contactPassenger dials or offers numbers for. Every onPassengerSelected
     * replaces it.
     */
    private DetailPasListEntity.ListPasInfoBean contactOrderInfo;
    /**
     * Passenger that advancePassengerState, changeState and buildLocationJson act on. It is set by
     * selectPassenger, by onPassengerSelected once mainJoinStatus reaches 500, and by
     * refreshCurrentOrder after each successful state change. changeState reads it without a
     * check, so it must be set before that call.
     */
    private DetailPasListEntity.ListPasInfoBean currentOrderInfo;
    /**
     * Last detail received from a load or a state change, null until the first arrives. onMapEvent
     * and the 2002, 2004 and 3004 events skip while it is null, and buildLocationJson reads its
     * main join status.
     */
    private DetailPasListEntity detailEntity;
    /** The status and order changes, which run on past a pause and are dropped at destroy. */
    private final CompositeSubscription actionSubscriptions = new CompositeSubscription();

    private String selectedOrderUuid;
    private int mainJoinStatus;
    private int dragLimit;
    private int currentIndex;
    /**
     * Main order that every request targets. Event 6000 is also matched against it.
     */
    private String mainOrderUuid;

    /**
     * Only stores the collaborators. Nothing is requested or registered until subscribe.
     */
    @Inject
    CarpoolOrderDetailPresenter(CarpoolOrderDetailContract.View view, UserRepository userRepository,
                                CarpoolRepository carpoolRepository, ConfigRepository configRepository, AMapManager aMapManager) {
        this.view = view;
        this.userRepository = userRepository;
        this.carpoolRepository = carpoolRepository;
        this.configRepository = configRepository;
        this.aMapManager = aMapManager;
    }

    /**
     * Null details are ignored. A main join status of 0 shows a message in place of a state.
     * Otherwise JoinState turns the close and join statuses into what showJoinState displays.
     * applyDetail calls this before updateDetail, so the view still gets the detail after the
     * message.
     */
    private void handleDetailStatus(DetailPasListEntity detailEntity) {
        if (detailEntity == null) {
            return;
        }
        if (detailEntity.getMainJoinStatus() == 0) {
            view.showMessage("订单状态异常");
            return;
        }

        view.showJoinState(JoinState.Companion.getType(detailEntity.getMainCloseStatus(), detailEntity.getMainJoinStatus()));
    }


    @Override
    public void setMainOrderUuid(String mainOrderUuid, int orderStatus) {
        // Only records the uuid that every later request uses. subscribe fetches the detail
        // through loadDetail, so this must run before subscribe or that request goes out with a
        // null uuid.
        this.mainOrderUuid = mainOrderUuid;
    }

    @Override
    public void advancePassengerState(String receiptCode) {
        // Advancing needs a selected passenger with a known status. Statuses 0 and 520 stop here
        // with a message.
        if(currentOrderInfo == null || currentOrderInfo.getJoinStatus() == 0 || 520 == currentOrderInfo.getJoinStatus()){
            view.showMessage("订单状态异常");
            return;
        }
        // Each status picks the position type sent with changeState: 100 and 400 send SJCF, 410
        // sends SJDD, 420 sends CKSC and 500 sends CKXC. Status 510 opens fee confirmation without
        // a request, and 430 or any unlisted status does nothing.
        switch (currentOrderInfo.getJoinStatus()) {
            case 100:
            case 400:
                changeState("SJCF", receiptCode);
                break;
            case 410:
                changeState("SJDD", receiptCode);
                break;
            case 420:
                changeState("CKSC", receiptCode);
                break;
            case 430:

                break;
            case 500:
                changeState("CKXC", receiptCode);
                break;
            case 510:
                // The selected uuid comes from setSelectedOrderUuid, not from currentOrderInfo, so
                // the two must refer to the same passenger for fee confirmation to open the right
                // order.
                ConfirmFeeActivity.Companion.start(view.getContext(), 510, mainOrderUuid, selectedOrderUuid);
                break;

        }
    }

    @Override
    public void setMainJoinStatus(int mainJoinStatus) {
        // Stored in mainJoinStatus, which onPassengerSelected compares with 500.
        this.mainJoinStatus = mainJoinStatus;
    }

    @Override
    public void subscribe() {
        // Registration comes before the load, so pushes that arrive during the first request are
        // already delivered. EventBus rejects a second register of the same object, so subscribe
        // and unsubscribe must alternate.
        super.subscribe();
        EventBus.getDefault().register(this);
        loadDetail();
    }

    @Override
    public void selectPassenger(DetailPasListEntity.ListPasInfoBean pasInfoBean) {
        // Sets the status-change passenger directly, whatever mainJoinStatus is, unlike
        // onPassengerSelected.
        currentOrderInfo = pasInfoBean;
    }

    @Override
    public void setDragLimit(int dragLimit) {
        // Stored in dragLimit and returned by getDragLimit.
        this.dragLimit = dragLimit;
    }

    @Override
    public void setCurrentIndex(int currentIndex) {
        // Stored in currentIndex and returned by getCurrentIndex.
        this.currentIndex = currentIndex;

    }

    @Override
    public void setSelectedOrderUuid(String orderUuid) {
        // Only stores the uuid. It is read back by getSelectedOrderUuid and passed to fee
        // confirmation for status 510.
        this.selectedOrderUuid = orderUuid;
    }

    @Override
    public String getSelectedOrderUuid() {
        return selectedOrderUuid;
    }


    @Override
    public void confirmReceiptCode(String code, String remark) {
        // On success the codes for the whole main order are fetched again and handed to
        // updateReceiptCodes. Any failure shows the receipt code error instead.
        carpoolRepository.confirmReceiptCode(code, remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onReceiptCodeSuccess, this::onReceiptCodeError);
    }

    /**
     * The confirmation result string is not used. Errors from this fetch are only logged.
     */
    private void onReceiptCodeSuccess(String result) {
        carpoolRepository.getAllReceiptCode(mainOrderUuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::updateReceiptCodes, KLog::k);
    }

    private void onReceiptCodeError(Throwable throwable) {
        view.showReceiptCodeError();
    }

    @Override
    public void contactPassenger() {
        // Does nothing until a contact passenger has been chosen. Type module 3 dials the
        // passenger's number directly. Other types let the view choose between the sender and
        // receiver numbers.
        if (contactOrderInfo != null) {
            if (contactOrderInfo.getTypeModule() == 3) {
                PhoneUtils.callPhone(view.getContext(), contactOrderInfo.getPassengerMobile());
            } else {
                view.showPhoneSelect(contactOrderInfo.getSenderMobile(), contactOrderInfo.getReceiverMobile());
            }
        }
    }

    @Override
    public int getCurrentIndex() {
        // Returns currentIndex as set by setCurrentIndex.
        return currentIndex;
    }

    @Override
    public String getServiceTel() {
        return configRepository.getServiceTel();
    }

    //选取的联系乘客改变时
    @Override
    public void onPassengerSelected(DetailPasListEntity.ListPasInfoBean passInfo) {
        // The contact passenger always changes. The passenger that status changes act on follows
        // it only when mainJoinStatus, set by setMainJoinStatus, is 500 or more.
        contactOrderInfo = passInfo;
        if (mainJoinStatus >= 500) {
            currentOrderInfo = passInfo;
        }
    }


    @Override
    //获取上车码（所有乘客的），不区分序列
    public void showReceiptCodes() {
        // flatMapIterable followed by toList gathers every emitted list into one list, so the
        // dialog receives a single list of all passengers' codes. Errors are only logged.
        // onStateChangeError also calls this for error 105001.
        carpoolRepository.getAllReceiptCode(mainOrderUuid)
                .flatMapIterable(list -> list)
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::showReceiptCodeDialog, KLog::k);
    }

    @Override
    //获取当前司机位置
    public LatLng getCurrentLocation() {
        // Comes from the user repository, not from the AMap last fix that changeState uses.
        return userRepository.getLatLng();
    }

    @Override
    public void changeState(String positionType, String remark) {
        // The same last AMap fix supplies the coordinates sent as parameters and those placed
        // inside the JSON content.
        LatLng latLng = new LatLng(aMapManager.getLastLocation().getLatitude(),
                aMapManager.getLastLocation().getLongitude());

        String content = buildLocationJson(1, latLng, positionType);
        // The request carries the next status, not the current one. For example, a passenger at
        // 410 is sent 420, and any status mapJoinStatus does not list is sent as 0.
        int joinStatus = mapJoinStatus(currentOrderInfo.getJoinStatus());
        // doOnNext replaces currentOrderInfo on the main thread before onStateChanged reads it, so
        // onStateChanged sees the passenger's updated status.
        actionSubscriptions.add(carpoolRepository.stateChange(mainOrderUuid,
                currentOrderInfo.getOrderUuid(),
                joinStatus,
                remark,
                latLng.latitude,
                latLng.longitude,
                content,
                1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(detailPasListEntity -> refreshCurrentOrder(detailPasListEntity))
                .subscribe(detailPasListEntity ->

                        onStateChanged(remark, detailPasListEntity), this::onStateChangeError));
    }

    /**
     * Matches the reply's entries by order uuid. If none matches, currentOrderInfo keeps its old
     * object and status. If several match, the last one wins.
     */
    private void refreshCurrentOrder(DetailPasListEntity detailPasListEntity) {
        for (DetailPasListEntity.ListPasInfoBean listPasInfoBean : detailPasListEntity.getOrderInfoList()) {
            if (listPasInfoBean.getOrderUuid().equals(currentOrderInfo.getOrderUuid())) {
                currentOrderInfo = listPasInfoBean;
            }
        }
    }

    /**
     * When the refreshed passenger has reached 510, fee confirmation starts and the reply is not
     * applied. Otherwise the reply becomes detailEntity, is applied, and the view's passenger
     * filter is reset with an empty uuid. The keyboard is hidden only when a remark, the receipt
     * code from advancePassengerState, was sent.
     */
    private void onStateChanged(String remark, DetailPasListEntity pasInfo) {
        if (currentOrderInfo.getJoinStatus() == 510) {
            view.startConfirmFee(currentOrderInfo.getJoinStatus(), currentOrderInfo.getOrderUuid());
        } else {
            detailEntity = pasInfo;
            applyDetail(detailEntity);
            view.filterPassengers("");
            if (!TextUtils.isEmpty(remark)) {
                view.hideKeyboard();
            }
        }
    }


    private void onStateChangeError(Throwable throwable) {
        // Error 105001 reopens the receipt code dialog, and other request errors show their
        // message. Any other throwable is silent. The slide is reset in every case.
        if (throwable instanceof RequestError) {
            if (((RequestError) throwable).getErrCode() == 105001) {
                showReceiptCodes();
            } else {
                view.showMessage(throwable.getMessage());
            }
        }
        view.resetSlide();
    }

    //当前状态对应的下一状态
    private int mapJoinStatus(int currentStatus) {
        switch (currentStatus) {
            case 100:
                return 410;
            case 400:
                return 410;
            case 410:
                return 420;
            case 420:
                return 430;
            case 430:
                return 500;
            case 500:
                return 600;
            default:
                return 0;
        }

    }

    /**
     * The order uuid and join status come from currentOrderInfo, the join status again being the
     * next one from mapJoinStatus. The main join status comes from detailEntity, so both fields
     * must be set. Bearing, speed, altitude, accuracy and area code come from the last AMap fix,
     * while lat and lng come from the given point. The client and driver uuid are both the local
     * driver uuid. The location uuid is the current time in milliseconds as text, and the distance
     * is always 0.0.
     */
    public String buildLocationJson(int act, LatLng latLng, String locationType) {
        AMapLocation location = aMapManager.getLastLocation();
        UploadLocationMessage content = new UploadLocationMessage();
        content.setAppid("YOUR_APP_ID");
        content.setBizStatus(act);
        content.setDriverType(AppConfig.getMode());
        content.setOrderUuid(currentOrderInfo.getOrderUuid());
        content.setAreaCode(location.getAdCode());
        content.setLat(latLng.latitude);
        content.setLng(latLng.longitude);
        content.setPositionType(locationType);
        content.setDistance(0.0);
        content.setAngle(location.getBearing());
        content.setSpeed(location.getSpeed());
        content.setElevation(location.getAltitude());
        content.setAccuracy(location.getAccuracy());
        content.setCarModelType(userRepository.getCarLevelType());
        content.setClientUuid(userRepository.getLocalDriverUuid());
        content.setDriverUuid(userRepository.getLocalDriverUuid());
        content.setLocationUuid(System.currentTimeMillis() + "");
        content.setType(MessageType.UPLOAD_LOCATION);
        content.setMainJoinStatus(detailEntity.getMainJoinStatus());
        content.setMainOrderUuid(mainOrderUuid);
        content.setJoinStatus(mapJoinStatus(currentOrderInfo.getJoinStatus()));
        return JSON.toJSONString(content);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(MapEvent event) {
        // Only type 205 with a location in obj1 is handled, and only after a detail has loaded.
        // The location is then reposted together with the detail as type 3011.
        if (event.type == 205) {
            if (event.obj1 != null && detailEntity != null) {
                AMapLocation location = (AMapLocation) event.obj1;
                EventBus.getDefault().post(new MapEvent(3011,
                        location,
                        detailEntity));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        switch (event.type) {
            case 2001:
            case 2005:
                // 2001 and 2005 narrow the view to the pushed order, reload the detail and show
                // tip 3.
                if (event.obj1 == null) {
                    return;
                }
                SocketData data = ((SocketPushContent) event.obj1).data;
                view.filterPassengers(data.orderUuid);
                loadDetail();
                view.showTip(3);
                break;
            case 2003:
                SocketPushContent content = (SocketPushContent) event.obj1;
                if (content == null) {
                    return;
                }
                // The view is cast to Fragment here, so this path needs the view to be one. The
                // report text is spoken before the reload starts.
                SpeechUtil.speak(((Fragment) view).getActivity(), content.data.report);
                loadDetail();
                break;
            case 2002:
            case 2004:
            case 3004:
                // 2002, 2004 and 3004 act only when the pushed order is among the loaded
                // passengers. Then the detail reloads, the report is spoken once, and the loop
                // stops.
                if (event.obj1 == null || detailEntity == null) {
                    return;
                }
                SocketPushContent c = (SocketPushContent) event.obj1;
                List<DetailPasListEntity.ListPasInfoBean> list = detailEntity.getOrderInfoList();
                for (int i = 0; i < list.size(); i++) {
                    if (c.data.orderUuid.equals(list.get(i).getOrderUuid())) {
                        loadDetail();
                        SpeechUtil.speak(((Fragment) view).getContext(), c.data.report);
                        break;
                    }
                }
                break;
            case 6000:
                // 6000 carries the uuid in obj2 rather than obj1, and it reloads only when that
                // uuid is the current main order.
                String updateOrderUuid = (String) event.obj2;
                if (updateOrderUuid == null || !updateOrderUuid.equals(mainOrderUuid)) {
                    return;
                }
                loadDetail();
                break;
        }

    }

    @Override
    public void loadDetail() {
        // The loading view is shown on subscribe and hidden after either success or error, and
        // errors are only logged. A success replaces detailEntity through onDetailLoaded. Each
        // call adds another request, and earlier ones are left running.
        subscriptions.add(carpoolRepository.getOrderDetailList(mainOrderUuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> onLoadingStart())
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(
                        data ->

                                onDetailLoaded(data),
                        KLog::k));
    }


    @Override
    public int getDragLimit() {
        return dragLimit;
    }

    @Override
    public DetailPasListEntity.ListPasInfoBean getSelectedPassenger() {
        return currentOrderInfo;
    }

    private void onLoadingStart() {
        view.setLoadingVisible(true);
    }

    private void onDetailLoaded(DetailPasListEntity pasInfo) {
        detailEntity = pasInfo;
        applyDetail(pasInfo);
    }

    /**
     * The reply string is not used. The view is only told to apply its sequence.
     */
    private void onSequenceChanged(String r) {
        view.applySequence();
    }

    @Override
    public void sequenceChange(List<DetailPasListEntity.ListPasInfoBean> list
    ) {
        // Numbers the passengers from 1 in list order, each tagged with the main order uuid. For
        // example, a list A, B, C sends A as 1, B as 2 and C as 3. A null or empty list still
        // sends an empty request.
        List<SequenceEntity> entities = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                SequenceEntity sequenceEntity = new SequenceEntity();
                sequenceEntity.setHandleSequence(i + 1);
                sequenceEntity.setOrderUuid(list.get(i).getOrderUuid());
                sequenceEntity.setMainOrderUuid(mainOrderUuid);
                entities.add(sequenceEntity);
            }
        }
        // enableSequenceButton runs after both success and failure.
        actionSubscriptions.add(carpoolRepository.sequenceChange(entities)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> view.enableSequenceButton())
                .subscribe(
                        r -> onSequenceChanged(r),
                        e -> onSequenceChangeError(e)));
    }

    private void onSequenceChangeError(Throwable throwable) {
        // Hands the failure to the inherited handleErrorWithView, together with the network error
        // string and the view.
        handleErrorWithView(throwable,
                R.string.network_error,
                view);
    }

    /**
     * Shared by loads and state changes: first the status, then the detail, then the fences. Fence
     * events are posted only when the detail has at least one fence.
     */
    private void applyDetail(DetailPasListEntity detail) {
        handleDetailStatus(detail);
        view.updateDetail(detail);

        List<DetailPasListEntity.ElectricFenceInfo> infoList = detail.getWayfenceInfoList();
        if (infoList == null || infoList.isEmpty()) {
            return;
        }
        postElectricFences(detail.getWayfenceInfoList());
    }

    /**
     * One event per fence, in list order. Type 0 is posted as 3050 with its radius and centre
     * point. Any other type is posted as 3051 with its point list.
     */
    private void postElectricFences(List<DetailPasListEntity.ElectricFenceInfo> infoList) {
        for (DetailPasListEntity.ElectricFenceInfo info : infoList) {
            if (info.getFenceType() == 0) {
                LatLng latLng = new LatLng(info.getCentreLat(), info.getCentreLng());
                EventBus.getDefault().post(new MapEvent(3050, info.getRadius(), latLng));
            } else {
                EventBus.getDefault().post(new MapEvent(3051, info.getPoints()));
            }
        }
    }

    @Override
    public void unsubscribe() {
        // Unregisters after the base cleanup, so a later subscribe can register again.
        super.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    public void onDestroy() {
        // clear unsubscribes the pending changes but leaves the composite usable, so a later
        // changeState or sequenceChange still works.
        actionSubscriptions.clear();
    }
}
