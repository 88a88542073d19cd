/*
 * Drives the driver's carpool queue screen: joining the queue (optionally after a face check),
 * leaving it, querying status, and showing incoming order popups. A join goes joinQueue → face
 * verification or straight to scheduleJoinQueue → a four-second timer → submitOnQueue, and a
 * network event of type 7 can cut the wait short by cancelling that timer and submitting at once.
 * Order events arrive over EventBus, so registerEvents must run before any are delivered. The idle
 * flag and the pendingOrders list are shared between the popup path and the event handlers: while
 * a popup is open, held orders are stacked and later shown one at a time by dispatchPendingOrder.
 */
package com.syrelio.driver.module.main.home.queue;

import com.alibaba.security.rp.RPSDK;
import com.amap.api.maps.model.LatLng;
import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.carpool.CarpoolRepository;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.entity.CarpoolOrderEntity;
import com.syrelio.driver.data.entity.FaceVerifyEntity;
import com.syrelio.driver.data.entity.QueueEntity;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.NetworkEvent;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.module.vo.QueueVO;
import com.syrelio.driver.socket.SocketData;
import com.syrelio.driver.socket.SocketEvent;
import com.syrelio.driver.socket.SocketPushContent;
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

public class CarpoolQueuePresenter extends BasePresenter implements CarpoolQueueContract.Presenter {
    private CarpoolQueueContract.View view;
    private CarpoolRepository carpoolRepository;
    private UserRepository userRepository;
    private final AMapManager aMapManager;
    private final ConfigRepository configRepository;

    /**
     * True between subscribe and unsubscribe; isScreenAvailable treats it as a substitute for the
     * screen being on.
     */
    private boolean resumed = false;

    // 空闲状态
    private boolean idle = true;
    // 接单模式
    private boolean receiveOrders = true;
    // 是否需要人脸识别
    private boolean needFaceVerify = false;
    // 排队申请是否进行中
    private boolean requestPending = false;

    /**
     * Held orders waiting for a popup, newest first because holds are inserted at index 0.
     * Example: A then B arrive while busy, giving [B, A], so B is shown next.
     */
    private List<SocketData> pendingOrders = new ArrayList<>();
    /**
     * Holds the last site key from joinQueue so the case-7 network event can resubmit it.
     */
    private String pendingKey = "";

    /**
     * Points only at the most recent scheduleJoinQueue timer, which network event 7 cancels.
     */
    private Subscription timeoutSubscription;

    /**
     * One-shot two-second timer started by subscribe that runs dispatchPendingOrder.
     */
    private Subscription pollSubscription;

    @Inject
    CarpoolQueuePresenter(CarpoolQueueContract.View view, CarpoolRepository carpoolRepository,
            UserRepository userRepository, AMapManager aMapManager, ConfigRepository configRepository) {
        this.view = view;
        this.carpoolRepository = carpoolRepository;
        this.userRepository = userRepository;
        this.aMapManager = aMapManager;
        this.configRepository = configRepository;
    }

    /**
     * 上线
     */
    @Override
    public void scheduleJoinQueue(String siteKey) {
        // Marks that the next queue error from this join should open the queue dialog; cleared on
        // success or by the first error.
        requestPending = true;

        // The connecting state is shown as soon as the timer is subscribed, and the queue request
        // itself is sent only when the four-second timer fires.
        timeoutSubscription = Observable.timer(4L, TimeUnit.SECONDS)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showConnecting)
                .subscribe(aLong -> retryOnQueue(siteKey, aLong), this::onTimeoutError);
    }


    @Override
    public void showOrderPopup(String orderUuid, String mainOrderUuid, boolean needPop) {
        // With the screen off or locked the order is dropped: idle is left unchanged and nothing
        // is queued.
        if (!isScreenAvailable()) {
            return;
        }

        // Stays false after a successful popup; it returns to true only when dispatchPendingOrder
        // finds the held list empty.
        idle = false;

        // The queue status result is not used. fetchOrderDetail only needs orderUuid. An error from
        // either request is logged, then the next held order is shown or idle is restored.
        carpoolRepository
                .reqQueueStatus()
                .compose(RxUtil.applySchedulers())
                .flatMap(queueEntity -> fetchOrderDetail(orderUuid, queueEntity))
                .subscribe(serviceEntity -> showOrder(mainOrderUuid, needPop, serviceEntity), throwable -> {
                    KLog.k(throwable);
                    // On failure, passing 0L just satisfies the dispatchPendingOrder signature,
                    // which either shows the next held order or sets idle back to true.
                    dispatchPendingOrder(0L);
                });
    }

    @Override
    public void subscribe() {
        super.subscribe();
        resumed = true;

        // Reads receiveOrders at resume time, so a later mode change only takes effect on the next
        // subscribe.
        if (receiveOrders) {
            pollSubscription = Observable
                    .timer(2L, TimeUnit.SECONDS)
                    .compose(RxUtil.applySchedulers())
                    .subscribe(this::dispatchPendingOrder, KLog::k);
        }
    }

    public void registerEvents() {
        EventBus.getDefault().register(this);
    }

    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent event) {
        // Types 1–6 toggle the microphone, GPS and connection indicators in pairs; type 7
        // resubmits the queue request.
        switch (event.type) {
            case 1:
                view.setMicReady(true);
                break;
            case 2:
                view.setMicReady(false);
                break;
            case 3:
                view.setGpsReady(true);
                break;
            case 4:
                view.setGpsReady(false);
                break;
            case 5:
                view.setConnected(true);
                break;
            case 6:
                view.setConnected(false);
                break;
            case 7:
                // Cancels the timed retry from scheduleJoinQueue so the queue request is not sent from
                // both paths.
                if (timeoutSubscription != null && !timeoutSubscription.isUnsubscribed()) {
                    timeoutSubscription.unsubscribe();
                }

                // Uses the site key stored by the latest joinQueue; before any join it is still
                // the initial value.
                submitOnQueue(pendingKey);
                break;
            default:
                break;
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        switch (event.type) {
            case 2:
                Boolean available = (Boolean) event.obj1;
                if (available == null) {
                    return;
                }
                // Order mode set here gates the hold branch below and the poll in subscribe.
                receiveOrders = available;
                break;
            case 2000:
                SocketPushContent holdContent = (SocketPushContent) event.obj1;
                if (holdContent == null) {
                    return;
                }
                if (!receiveOrders) {
                    //hold单只允许在接单模式获取
                    return;
                }

                // When idle the hold is shown right away without forced popup; otherwise it waits
                // at the head of pendingOrders.
                if (idle) {
                    showOrderPopup(holdContent.orderUuid, holdContent.data.mainOrderUuid, false);
                } else {
                    pendingOrders.add(0, holdContent.data);
                }
                break;
            case 2002:
            case 3004:
            case 3006:
                SocketPushContent cancelContent = (SocketPushContent) event.obj1;
                if (cancelContent == null) {
                    return;
                }
                // Removes every held entry for the cancelled order, including duplicates, through
                // the iterator so the list can shrink while it is walked.
                Iterator<SocketData> each = pendingOrders.iterator();
                while (each.hasNext()) {
                    SocketData data = each.next();
                    if (cancelContent.orderUuid.equals(data.orderUuid)) {
                        each.remove();
                    }
                }
                break;
            case 2001:
            case 2005:
                SocketPushContent data = (SocketPushContent) event.obj1;
                if (data == null) {
                    return;
                }

                // Shown with needPop true whether idle or not, and never queued. Both socket
                // events are posted even when showOrderPopup returned early.
                showOrderPopup(data.orderUuid, data.data.mainOrderUuid, true);
                EventBus.getDefault().post(new SocketEvent(108, 2, "DDPD", data.orderUuid));
                EventBus.getDefault().post(new SocketEvent(108, 1, "SJCF", data.orderUuid));
                break;
            case 6000:
                String[] texts = (String[]) event.obj1;
                if (texts == null) {
                    return;
                }
                // An empty array is ignored rather than opening an empty list.
                if (texts.length > 0) {
                    view.openOrderList(texts);
                }
                break;
            case 4000:
                String orderUuid = (String) event.obj1;
                if (orderUuid == null) {
                    return;
                }
                Iterator<SocketData> iterator = pendingOrders.iterator();
                while (iterator.hasNext()) {
                    SocketData next = iterator.next();
                    if (orderUuid.equals(next.orderUuid)) {
                        iterator.remove();
                    }
                }
                break;
            default:
                break;
        }
    }

    private void submitOnQueue(String siteKey) {
        // getLastLocation is read twice, once per coordinate.
        LatLng mLatLng = new LatLng(aMapManager.getLastLocation().getLatitude(), aMapManager.getLastLocation().getLongitude());
        // reqOnQueue takes longitude before latitude, the reverse of the LatLng constructor.
        Subscription subscription = carpoolRepository.reqOnQueue(mLatLng.longitude, mLatLng.latitude, "", siteKey)
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onQueueStarted, this::onQueueError);
        // Added to the subscriptions collection inherited from BasePresenter.
        subscriptions.add(subscription);
    }

    /**
     * 退出排队
     */
    @Override
    public void reqOffQueue() {
        Subscription subscription = carpoolRepository.reqOffQueue()
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onQueueExited, this::onOffQueueError);
        subscriptions.add(subscription);
    }


    /**
     * 状态查询
     */
    @Override
    public void reqQueueStatus() {
        Subscription subscription = carpoolRepository.reqQueueStatus()
                .map(QueueVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onQueueStatusLoaded, this::onQueueStatusError);
        subscriptions.add(subscription);
    }

    @Override
    public void loadCityList() {
        Subscription subscription = configRepository.getCityList()
                .compose(RxUtil.applySchedulers())
                .subscribe(this::showCityList, KLog::k);
        subscriptions.add(subscription);
    }

    @Override
    public void joinQueue(String siteKey) {
        this.pendingKey = siteKey;
        // needFaceVerify is only updated when a cloud-face config exists; otherwise the previous
        // value (initially false) is reused.
        if (configRepository.cloudFace() != null) {
            needFaceVerify = configRepository.cloudFace().isDepart();
        }

        String account = userRepository.getAccount();

        // With verification on, the queue join only happens from verifyFace on a pass or from
        // handleFaceVerifyError for codes 6004 and 6006.
        if (needFaceVerify) {
            userRepository.faceVerify("DEPART_FACE", account)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(faceVerifyEntity -> verifyFace(account, siteKey, faceVerifyEntity),
                            throwable -> handleFaceVerifyError(siteKey, throwable));
        } else {
            scheduleJoinQueue(siteKey);
        }
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        resumed = false;

        // Only the timed order stream is cancelled here. The timed retry from scheduleJoinQueue is left
        // as is.
        if (pollSubscription != null && !pollSubscription.isUnsubscribed()) {
            pollSubscription.unsubscribe();
        }
    }

    @Override
    public void reportFaceResult(String account, int passed) {
        userRepository.faceInformResult(account, passed)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {}, KLog::k);
    }

    @Override
    public void verifyFace(FaceVerifyEntity entity, String account, String siteKey) {
        // The callback receives the audit outcome; only AUDIT_PASS schedules the queue join and
        // reports 1.
        RPSDK.start(entity.getToken(), view.getContext(), (auditType, s1) -> {
            switch (auditType) {
                case AUDIT_PASS:
                    scheduleJoinQueue(siteKey);
                    reportFaceResult(account, 1);
                    break;
                case AUDIT_FAIL:
                    // AUDIT_FAIL has no break, so after the message it falls into AUDIT_NOT and
                    // also reports 0.
                    view.showMessageRes(R.string.face_audit_fail);
                case AUDIT_NOT:
                    reportFaceResult(account, 0);
                    break;
                default:
                    break;
            }
        });
    }

    private boolean isScreenAvailable() {
        // Example: paused (resumed false) with the screen on and unlocked gives true; screen on
        // but locked gives false whatever resumed is.
        return (resumed || ScreenUtil.isScreenOn(view.getContext()))
                && !ScreenUtil.isScreenLocked(view.getContext());
    }

    private void onQueueStarted(String str) {
        // Clearing the flag means a later queue error will not reopen the dialog.
        requestPending = false;
        view.showOnDuty();
        SpeechUtil.speak(view.getContext(), "开始排队");
    }

    private void onQueueError(Throwable t) {
        // Only the first error after scheduleJoinQueue shows the dialog. The error handling and off-duty
        // view run on every error.
        if (requestPending) {
            requestPending = false;
            view.showQueueDialog(t.getMessage());
        }
        handleRequestError(t, view, userRepository);
        view.showOffDuty();
    }

    private void onQueueStatusLoaded(QueueVO state) {
        // Only onQueue equal to 1 counts as on duty; any other value shows off duty.
        if (1 == state.onQueue) {
            view.showOnDuty();
        } else {
            view.showOffDuty();
        }
    }

    private void onQueueStatusError(Throwable t) {
        handleRequestError(t, view, userRepository);
    }

    private void onQueueExited(String ignore) {
        view.showOffDuty();
        SpeechUtil.speak(view.getContext(), "退出排队");
    }

    private void onOffQueueError(Throwable t) {
        handleRequestError(t, view, userRepository);
    }

    private void handleFaceVerifyError(String siteKey, Throwable error) {
        // Errors that are not RequestError are only logged, so no message is shown and no join
        // happens.
        if (error instanceof RequestError) {
            switch (((RequestError) error).getErrCode()) {
                // For these two codes the message is shown and the join still proceeds without the
                // face check.
                case 6004:
                case 6006:
                    view.showMessage(error.getMessage());
                    scheduleJoinQueue(siteKey);
                    break;
                default:
                    view.showMessage(error.getMessage());
                    break;
            }
        } else {
            KLog.k(error);
        }
    }

    private void verifyFace(String account, String siteKey, FaceVerifyEntity faceVerifyEntity) {
        verifyFace(faceVerifyEntity, account, siteKey);
    }

    /**
     * Reached only if the timer pipeline itself fails; the queue request was not sent.
     */
    private void onTimeoutError(Throwable t) {
        handleRequestError(t, view, userRepository);
        view.showOffDuty();
    }

    /**
     * The emitted value is ignored. Each emission resubmits with the same site key.
     */
    private void retryOnQueue(String siteKey, Long aLong) {
        submitOnQueue(siteKey);
    }

    /**
     * queueEntity is not read; the status call only has to succeed before the detail request runs.
     */
    private Observable<CarpoolOrderEntity> fetchOrderDetail(String orderUuid, QueueEntity queueEntity) {
        return carpoolRepository.reqDetailOrder(orderUuid)
                .compose(RxUtil.applySchedulers());
    }

    private void showOrder(String mainOrderUuid, boolean needPop, CarpoolOrderEntity serviceEntity) {
        // The popup uses the uuid from the fetched detail, not the orderUuid passed to
        // showOrderPopup.
        view.openPopupOrder(serviceEntity.uuid, mainOrderUuid, needPop);
    }

    private void showConnecting() {
        // Posted just before the view switches to its connecting state.
        EventBus.getDefault().post(new SocketEvent(108, 3, "SJSB"));
        view.showConnecting();
    }

    private void showCityList(List list) {
        view.showCityPicker(list);
    }

    private void dispatchPendingOrder(Long c) {
        // Shows and removes the head of the held list, leaving idle false because a popup is now
        // open; example: [B, A] shows B and leaves [A].
        if (!pendingOrders.isEmpty()) {
            view.openPopupOrder(pendingOrders.get(0).orderUuid, pendingOrders.get(0).mainOrderUuid, false);
            pendingOrders.remove(0);
        } else {
            // Only here, with nothing left to show, does the presenter count as idle again.
            idle = true;
        }
    }
}
