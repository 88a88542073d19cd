/*
 * Drives the driver's on-duty page: it switches duty on and off through DutyRepository, can gate
 * going on duty behind an RPSDK face check, and turns order pushes received over EventBus into
 * order popups on the view. Going on duty runs goOnDuty, then the 4-second timer in
 * scheduleOnDuty, then requestOnDuty, and ends in onDutyOn or onOnDutyError; goOffDuty calls
 * reqOffDuty directly. Order pushes pass through onOrderEvent, reqOrderDetail and showOrderDetail.
 * The canDispatchNow flag and the pendingOrderUuids queue hold back further pushes until
 * dispatchNextPending releases them. registerBus must be called for the @Subscribe handlers to
 * receive events, and subscribe/unsubscribe track page visibility, which reqOrderDetail checks.
 */
package com.syrelio.driver.module.main.duty;

import com.alibaba.fastjson.JSON;
import com.alibaba.security.rp.RPSDK;
import com.amap.api.maps.model.LatLng;
import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.duty.DutyRepository;
import com.syrelio.driver.data.entity.FaceVerifyEntity;
import com.syrelio.driver.data.entity.OrderEntity;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.NetworkEvent;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.socket.SocketEvent;
import com.syrelio.driver.socket.SocketPushContent;
import com.syrelio.driver.socket.message.UploadLocationMessage;
import com.syrelio.driver.socket.message.base.MessageType;
import com.syrelio.driver.util.ScreenUtil;
import com.syrelio.driver.util.SpeechUtil;
import com.zenmevex.network.RequestError;
import com.zenmevex.utils.RxUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 接单页 Presenter
 */
public class DutyPresenter extends BasePresenter implements DutyContract.Presenter {

    private final AMapManager aMapManager;
    private final ConfigRepository configRepository;
    /**
     * Last position used for an on or off duty request; each request overwrites it with the map's
     * last fix, or with the fixed fallback coordinates when there is none.
     */
    private LatLng mPointLatLng;
    private DutyContract.View view;
    private DutyRepository dutyRepository;
    private OrderRepository orderRepository;
    private UserRepository userRepository;
    /** 页面可见 **/
    private boolean visible = false;

    /**
     * 当前是否可以展示接单的弹窗、
     * false: 不允许，true：允许
     */
    private boolean canDispatchNow = true;
    /**
     * 是否允许订单展示，
     * true: 允许，false: 不允许
     */
    private boolean receiveEnabled = true;
    /**
     * Starts true; onDutyOn, onOffDutySuccess and onDutyStatusResult set it, and onOrderEvent
     * checks it before touching the queue or showing pushed orders.
     */
    private boolean onDuty = true;
    /**
     * Holds the pending 4-second on-duty timer so that a type 7 NetworkEvent can cancel it and
     * request at once.
     */
    private Subscription timerSubscription;
    /**
     * 待展示的订单uuid队列
     */
    private List<String> pendingOrderUuids = new ArrayList<>();
    /**
     * One-shot 2-second timer started by subscribe() that runs dispatchNextPending; it is
     * cancelled in unsubscribe().
     */
    private Subscription pendingSubscription;
    /**
     * Refreshed from the cloud face config in goOnDuty; when that config is null the previous
     * value is kept, which is false on first use.
     */
    private boolean departFaceRequired = false;

    @Inject
    public DutyPresenter(DutyContract.View view, DutyRepository dutyRepository,
                         OrderRepository orderRepository, UserRepository userRepository,
                         AMapManager aMapManager, ConfigRepository configRepository) {
        this.view = view;
        this.dutyRepository = dutyRepository;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
        this.aMapManager = aMapManager;
        this.configRepository = configRepository;
    }

    /**
     * 上班流程1
     * 请求上班接口
     */
    private void requestOnDuty() {

        // Calls getLastLocation up to three times; a null fix falls back to the fixed coordinates
        // below, which are then sent to the server.
        mPointLatLng = aMapManager.getLastLocation() != null
                ? new LatLng(aMapManager.getLastLocation().getLatitude(), aMapManager.getLastLocation().getLongitude())
                : new LatLng(24.487662, 118.104384);

        // Business status 3 with position type SJSB marks this as the going-on-duty upload;
        // goOffDuty sends 4 and SJXB.
        String locationMessage = buildLocationJson(3, mPointLatLng, "SJSB");
        // Longitude is passed before latitude; a result goes to onDutyOn, a failure to
        // onOnDutyError, and the subscription is kept in subscriptions from BasePresenter.
        subscriptions.add(dutyRepository.reqOnDuty(mPointLatLng.longitude, mPointLatLng.latitude, locationMessage)
                .compose(RxUtil.applySchedulers())
                .subscribe(res -> onDutyOn(res), err -> onOnDutyError(err)));
    }

    /**
     * 拼接服务器需要的定位信息
     */
    private String buildLocationJson(int locationType, LatLng mPointLatLng, String locationMode) {

        UploadLocationMessage locationMessage = new UploadLocationMessage();
        locationMessage.setAppid("YOUR_APP_ID");
        locationMessage.setBizStatus(locationType);
        // getLastLocation can be null even when the caller used the fallback, so the
        // NullPointerException is caught and the area code is left unset.
        try {
            locationMessage.setAreaCode(aMapManager.getLastLocation().getAdCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
        locationMessage.setDriverType(AppConfig.getMode());
        locationMessage.setLat(mPointLatLng.latitude);
        locationMessage.setLng(mPointLatLng.longitude);
        locationMessage.setPositionType(locationMode);
        locationMessage.setDistance(0.0);
        locationMessage.setCarModelType(userRepository.getCarLevelType());
        locationMessage.setClientUuid(userRepository.getLocalDriverUuid());
        locationMessage.setDriverUuid(userRepository.getLocalDriverUuid());
        // The id is the current epoch milliseconds as text, so two uploads in the same millisecond
        // share it.
        locationMessage.setLocationUuid("" + System.currentTimeMillis());
        locationMessage.setType(MessageType.UPLOAD_LOCATION);

        return JSON.toJSONString(locationMessage);
    }

    /**
     * 判断页面可见性
     * 1. 可见性 2. 锁屏状态
     */
    private boolean isPageActive() {
        // A locked screen counts as active, so orders still pop up while visible is false behind
        // the lock screen.
        return visible || ScreenUtil.isScreenLocked(view.getContext());
    }

    /**
     * Pairs with registerBus; after this call, onOrderEvent and onNetworkEvent stop receiving
     * events.
     */
    public void unregisterBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * 使用返回的Token开始人脸识别
     */
    private void startFaceVerify(String account, FaceVerifyEntity response) {
        submitFaceVerify(response, account);
    }

    private void handleFaceVerifyError(Throwable throwable) {
        KLog.k(throwable);
        // Only a RequestError carries a code; any other throwable is only logged and the user sees
        // no message.
        if (throwable instanceof RequestError) {
            RequestError requestError = (RequestError) throwable;
            switch (requestError.getErrCode()) {
                // For these two codes the message is shown and the driver still goes on duty
                // through scheduleOnDuty without the face check; other codes only show the
                // message.
                case 6004:
                case 6006:
                    view.showMessage(throwable.getMessage());
                    scheduleOnDuty();
                    break;
                default:
                    view.showMessage(throwable.getMessage());
                    break;
            }
        } else {
            KLog.k(throwable);
        }
    }

    public void registerBus() {
        EventBus.getDefault().register(this);
    }

    /**
     * 上班流程3
     * 处理上班结果
     */
    private void onDutyOn(String data) {

        onDuty = true;

        view.showOnDuty();

        SpeechUtil.speak(view.getContext(), "开始接单");
    }

    /**
     * 上班流程3-2
     * 上班失败
     */
    private void onOnDutyError(Throwable throwable) {
        // The shared handler reports the error, then the view is forced to off duty because the
        // request did not succeed.
        handleErrorWithRepository(throwable, R.string.network_error, view, userRepository);

        view.showOffDuty();
    }

    /**
     * 当允许派单时，并且接接收订单推送时，触发获取订单详情方法。
     */
    private void onPushedOrder(SocketPushContent content) {
        // While a popup is held, new uuids go to the front of the queue, so the newest is shown
        // first: pushes A then B give [B, A], and the next dispatch shows B.
        if (canDispatchNow) {
            // 弹窗允许展示订单数据
            reqOrderDetail(content.orderUuid, false);
        } else {
            // 当前已经有数据了
            pendingOrderUuids.add(0, content.orderUuid);
        }
    }

    /**
     * 查询司机上下班状态
     */
    private void onDutyStatusResult(String response) {
        // Only the string "2" means on duty; any other value, null included, is treated as off
        // duty.
        if ("2".equals(response)) {
            onDuty = true;
            view.showOnDuty();
            // Posts the same on/off flag as a type 105 SocketEvent on the default EventBus.
            EventBus.getDefault().post(new SocketEvent(105, true));

        } else {
            onDuty = false;
            view.showOffDuty();
            EventBus.getDefault().post(new SocketEvent(105, false));
        }

    }

    /**
     * 下班流程3-1
     * 下班成功
     */
    private void onOffDutySuccess(String data) {
        onDuty = false;

        view.showOffDuty();
        SpeechUtil.speak(view.getContext(), "停止接单");
    }

    /**
     * 下班流程3-2
     * 下班失败
     */
    private void onOffDutyError(Throwable throwable) {
        handleErrorWithRepository(throwable, R.string.network_error, view, userRepository);
    }

    /**
     * 发送上班定位通知并显示连接中
     */
    private void notifyDutyReady() {
        // Posts a type 108 SocketEvent with status 3 and SJSB, the same pair buildLocationJson
        // uses for going on duty.
        EventBus.getDefault().post(new SocketEvent(108,
                3,
                "SJSB"));
        view.showConnecting();
    }

    /**
     * The timer's tick value is ignored; only its arrival matters.
     */
    private void retryRequestOnDuty(Long aLong) {
        requestOnDuty();
    }

    /**
     * Handles an error from the 4-second timer stream only; errors of the on-duty request itself
     * go to onOnDutyError.
     */
    private void onRetryOnDutyError(Throwable throwable) {
        view.showOffDuty();
        showToastMessage("出车失败，请稍后再试");
    }

    /**
     * 加载订单数据
     */
    private rx.Observable loadOrderDetail(String orderUuid, String dutyStatus) {
        // Order detail is fetched only when the duty status is "2". Otherwise an empty observable
        // is returned in its place.
        if ("2".equals(dutyStatus)) {
            // 获取订单详情
            return orderRepository.reqOrderDetail(orderUuid, true)
                    .compose(RxUtil.applySchedulers());
        } else {
            return rx.Observable.empty();
        }
    }

    /**
     * Only the order's uuid goes to the view; the rest of the fetched entity is not used here.
     */
    private void showOrderDetail(boolean playSpeech, OrderEntity response) {
        // 弹窗展示订单详情
        view.showOrderPopup(response.uuid, playSpeech);
    }

    /**
     * 执行人脸识别结果通知
     */
    @Override
    public void reportFaceResult(String account, int passed) {
        // The result is ignored and errors are only logged, so a failed report does not change
        // duty state.
        userRepository.faceInformResult(account, passed)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {

                }, error -> {
                    KLog.k(error);
                });
    }

    /**
     * normalResult is reported on a pass and errorResult on a fail or no audit; submitFaceVerify
     * passes 1 and 0.
     */
    private void onFaceAuditResult(String account, int normalResult, int errorResult, RPSDK.AUDIT audit, String faceId) {
        switch (audit) {
            case AUDIT_PASS:
                // A pass starts the 4-second on-duty timer before reporting the result.
                scheduleOnDuty();
                reportFaceResult(account, normalResult);
                break;
            // There is no break here: a failure shows its message and then falls through to report
            // errorResult, as AUDIT_NOT does.
            case AUDIT_FAIL:
                view.showMessageRes(R.string.face_audit_fail);
            case AUDIT_NOT:
                reportFaceResult(account, errorResult);
                break;
            default:
                break;
        }
    }

    /**
     * 从等待的订单队列中分发下一个订单信息
     */
    private void dispatchNextPending(Long aLong) {

        // Runs on each tick started in subscribe(), and after a failed order request, and shows at
        // most one queued uuid per run, taking index 0. canDispatchNow is released only once the
        // queue is empty, so the popup stays held while the queue drains.
        if (!(pendingOrderUuids.isEmpty())) {

            // Shown without speech, unlike pushes of types 2001 and 2005.
            view.showOrderPopup(pendingOrderUuids.get(0), false);
            // 显示后移除已显示的订单uuid
            pendingOrderUuids.remove(0);
        } else {
            // 已经没有待展示的订单了，释放弹窗
            canDispatchNow = true;
        }
    }

    @Override
    public void scheduleOnDuty() {
        // Each call overwrites timerSubscription, so only the latest timer can be cancelled by a
        // type 7 network event.
        timerSubscription = rx.Observable.timer(4, TimeUnit.SECONDS)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> {
                    notifyDutyReady();
                })
                .subscribe(aLong -> retryRequestOnDuty(aLong), err -> onRetryOnDutyError(err));
    }

    /**
     * 查询上下班状态
     */
    @Override
    public void loadDutyStatus() {
        // Passes true, where reqOrderDetail passes false; errors are only logged and leave the
        // view as it was.
        subscriptions.add(dutyRepository.reqDutyStatus(true)
                .compose(RxUtil.applySchedulers())
                .subscribe(res -> onDutyStatusResult(res), KLog::k));
    }

    /**
     * 系统推送接单消息事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent message) {
        switch (message.type) {

            // Types 1013, 2002, 3004 and 3006 carry a SocketPushContent, and its order is dropped
            // from the pending queue so that it is not shown later.
            case 1013:
            case 2002:
            case 3004:
            case 3006:
                if (message.obj1 == null) {
                    return;
                } else {
                    // Off duty, the queue is left untouched.
                    if (!onDuty) return;

                    SocketPushContent pushContent = (SocketPushContent) message.obj1;

                    // Iterator.remove avoids a ConcurrentModificationException and removes every
                    // copy of the uuid, because one order can be queued more than once.
                    Iterator<String> iterator = pendingOrderUuids.iterator();
                    while (iterator.hasNext()) {
                        String next = iterator.next();
                        if (pushContent.orderUuid.equals(next)) {
                            iterator.remove();
                        }
                    }
                }
                break;
            // Types 4000 and 5000 carry the uuid as a plain String instead of a SocketPushContent;
            // otherwise the handling is the same.
            case 4000:
            case 5000:
                if (message.obj1 == null) {
                    return;
                } else {
                    if (!onDuty) return;

                    String orderUuid = (String) message.obj1;

                    Iterator<String> iterator = pendingOrderUuids.iterator();
                    while (iterator.hasNext()) {
                        if (orderUuid.equals(iterator.next())) {
                            iterator.remove();
                        }
                    }
                }
                return;
            // Type 2000 is a new order push: it is dropped when receiving is disabled, when off
            // duty, or when the order is on the ignore list.
            case 2000:
                if (message.obj1 == null) {
                    return;
                } else {

                    if (!receiveEnabled) return;

                    // 下班时不推送
                    if (!onDuty) return;

                    SocketPushContent pushContent = (SocketPushContent) message.obj1;

                    // onPushedOrder runs only from the completion callback, so the order is
                    // offered only if the ignore-list stream completes without error; onNext only
                    // logs the emitted value.
                    orderRepository.ignoreList()
                            .filter(uuidList -> {
                                for (String ignoreUuid : uuidList) {
                                    if (ignoreUuid.equals(pushContent.orderUuid)) {
                                        // 返回null使该订单不被展示
                                        return null;
                                    }
                                }
                                return Boolean.TRUE;
                            })
                            .compose(RxUtil.applySchedulers())
                            .subscribe(KLog::k, KLog::k, () -> onPushedOrder(pushContent));
                }

                break;
            // Types 2001 and 2005 skip the receiveEnabled, onDuty and ignore-list checks, request
            // the detail with speech, and post two type 108 socket events for this order.
            case 2001:
            case 2005:
                if (message.obj1 == null) {
                    return;
                } else {
                    SocketPushContent pushContent = (SocketPushContent) message.obj1;
                    reqOrderDetail(pushContent.orderUuid, true);
                    EventBus.getDefault().post(new SocketEvent(108,
                            2, "DDPD", pushContent.orderUuid));
                    EventBus.getDefault().post(new SocketEvent(108,
                            1, "SJCF", pushContent.orderUuid));
                    return;
                }
            // Type 2 sets receiveEnabled, which gates type 2000 pushes and decides whether
            // subscribe() starts the pending timer.
            case 2:
                if (message.obj1 == null) {
                    return;
                } else {
                    // obj1 must be a Boolean, or the cast throws.
                    receiveEnabled = (boolean) message.obj1;
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void reqOrderDetail(String orderUuid, boolean playSpeech) {
        // When the page is neither visible nor behind a lock screen the order is dropped, not
        // queued, and canDispatchNow keeps its value.
        if (!isPageActive()) {
            return;
        }
        // The popup is held before the async request starts. It is released only by
        // dispatchNextPending when the queue is empty, which a failed request also calls.
        canDispatchNow = false;
        // Duty status is checked again before the fetch; if it is not "2", loadOrderDetail returns
        // an empty observable, so neither the popup nor the error handler runs and the hold set
        // above stays.
        subscriptions.add(dutyRepository.reqDutyStatus(false)
                .compose(RxUtil.applySchedulers())
                .flatMap(dutyStatus -> loadOrderDetail(orderUuid, dutyStatus))
                .subscribe(res -> showOrderDetail(playSpeech, (OrderEntity) res), throwable -> {
                    KLog.k(throwable);
                    dispatchNextPending(0L);
                }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent message) {
        // Types 1 to 6 set speech, network and GPS readiness in pairs, odd for ready and even for
        // not ready; type 7 requests duty again.
        switch (message.type) {
            case 1:
                view.setSpeechReady(true);
                break;
            case 2:
                view.setSpeechReady(false);
                break;
            case 3:
                view.setNetworkReady(true);
                break;
            case 4:
                view.setNetworkReady(false);
                break;
            case 5:
                view.setGpsReady(true);
                break;
            case 6:
                view.setGpsReady(false);
                break;
            // Cancels a pending scheduleOnDuty timer so the on-duty request is not sent twice,
            // then requests at once.
            case 7:
                if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
                    timerSubscription.unsubscribe();
                }
                requestOnDuty();
            default:
                break;
        }
    }

    @Override
    public void goOnDuty() {
        String account = userRepository.getAccount();
        // cloudFace() is called twice; a null config leaves departFaceRequired at its previous
        // value.
        if (configRepository.cloudFace() != null) {
            departFaceRequired = configRepository.cloudFace().isDepart();
        }
        if (departFaceRequired) {
            // The token comes from faceVerify with DEPART_FACE and the account; success starts
            // RPSDK through submitFaceVerify, and going on duty then waits for onFaceAuditResult.
            userRepository.faceVerify("DEPART_FACE", account)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            response -> startFaceVerify(account, response)
                            , throwable -> handleFaceVerifyError(throwable)
                    );
        } else {
            scheduleOnDuty();
        }
    }

    /**
     * 下班流程1
     * 请求下班接口
     */
    @Override
    public void goOffDuty() {

        // Uses the same location fallback as requestOnDuty.
        mPointLatLng = aMapManager.getLastLocation() != null
                ? new LatLng(aMapManager.getLastLocation().getLatitude(), aMapManager.getLastLocation().getLongitude())
                : new LatLng(24.487662, 118.104384);

        String locationMessage = buildLocationJson(4, mPointLatLng, "SJXB");

        // doOnNext posts the off-duty location event (status 4, SJXB) before onOffDutySuccess
        // updates the view; on error neither runs and onDuty is unchanged.
        subscriptions.add(dutyRepository.reqOffDuty(mPointLatLng.longitude, mPointLatLng.latitude, locationMessage)
                .compose(RxUtil.applySchedulers())
                .doOnNext(res -> {
                    EventBus.getDefault().post(new SocketEvent(108,
                            4, "SJXB"));
                })
                .subscribe(res -> onOffDutySuccess(res), err -> onOffDutyError(err)));


    }

    @Override
    public void unsubscribe() {
        // super runs first, then visible is cleared, so reqOrderDetail ignores pushes until the
        // page returns unless the screen is locked.
        super.unsubscribe();
        visible = false;
        if (pendingSubscription != null && !pendingSubscription.isUnsubscribed()) {
            pendingSubscription.unsubscribe();
        }
    }

    @Override
    public void subscribe() {
        super.subscribe();
        visible = true;
        // When receiving is disabled no timer starts, so queued uuids wait and canDispatchNow is
        // not released here.
        if (receiveEnabled) {
            // Fires once after 2 seconds and shows the first queued order, or releases the popup
            // hold when the queue is empty.
            pendingSubscription = rx.Observable.timer(2, TimeUnit.SECONDS)
                    .compose(RxUtil.applySchedulers())
                    .subscribe(
                            aLong -> dispatchNextPending(aLong)
                            , KLog::k
                    );
        }
    }


    @Override
    public void submitFaceVerify(FaceVerifyEntity response, String account) {
        // The audit callback reports 1 on a pass and 0 otherwise; its second argument reaches
        // onFaceAuditResult as faceId.
        RPSDK.start(response.getToken(), view.getContext(), (audit, code) -> onFaceAuditResult(account, 1, 0, audit, code));
    }
}
