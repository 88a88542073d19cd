/*
 * Drives the driver's order-detail screen: it loads an order by uuid, keeps it in order, and feeds
 * it to OrderDetailContract.View, reloading every 60 seconds while subscribed. Repository calls
 * run through RxJava, and results and errors are handed back to the view; loads, pick-ups and
 * payment reminders are added to subscriptions so unsubscribe can cancel them. Departing for a
 * pick-up may first pass through a face check and going on duty before the pick-up request is
 * sent. Socket pushes, pay events and UI events arrive on EventBus between register() and
 * onDestroy(), and they trigger reloads, messages or speech. setOrderUuid sets the uuid that every
 * request and every push match uses.
 */
package com.syrelio.driver.module.order.detail;

import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.security.rp.RPSDK;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.duty.DutyRepository;
import com.syrelio.driver.data.entity.ConfigValueEntity;
import com.syrelio.driver.data.entity.FaceVerifyEntity;
import com.syrelio.driver.data.entity.OrderCostEntity;
import com.syrelio.driver.data.entity.privateNumberEntity;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.event.PayEvent;
import com.syrelio.driver.event.UIEvent;
import com.syrelio.driver.module.vo.OrderVO;
import com.syrelio.driver.module.vo.PassengerVO;
import com.syrelio.driver.socket.SocketEvent;
import com.syrelio.driver.socket.SocketPushContent;
import com.syrelio.driver.socket.message.UploadLocationMessage;
import com.syrelio.driver.socket.message.base.MessageType;
import com.syrelio.driver.util.SpeechUtil;
import com.zenmevex.network.RequestError;
import com.zenmevex.utils.PhoneUtils;
import com.zenmevex.utils.RxUtil;
import com.zenmevex.utils.SP;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 订单详情
 */

public class OrderDetailPresenter extends BasePresenter implements OrderDetailContract.Presenter {

    /**
     * Period of the auto refresh in milliseconds: 60000 ms is one reload a minute.
     */
    private static final int REFRESH_INTERVAL = 60000;

    private final OrderDetailContract.View view;
    private final OrderRepository orderRepository;
    private final UserRepository userRepository;
    private final AMapManager aMapManager;
    private final DutyRepository dutyRepository;
    private final ConfigRepository configRepository;

    /**
     * Last order stored by onOrderLoaded or setOrder; it is null until then, and the getters
     * return empty values or null while it is.
     */
    private OrderVO order;
    /**
     * Starts empty; push cases 2004 and 3004 can replace it with the pushed uuid, and later
     * requests and uuid matches then use the new value.
     */
    private String orderUuid = "";
    /**
     * True between subscribe and unsubscribe; pay events and push 3007 reload only while it is
     * set.
     */
    private boolean resumed;
    /**
     * Lets a push's report be spoken once per visible period: a spoken push clears it, and
     * unsubscribe sets it back to true.
     */
    private boolean speakPending = true;
    /**
     * Whether going on duty needs a face check; it is updated only when a face config is present,
     * so otherwise an earlier value persists.
     */
    private boolean departFace = false;
    /**
     * Field-injected after the constructor runs, so the private-number notice methods depend on
     * injection having finished.
     */
    @Inject
    SP sp;

    @Inject
    public OrderDetailPresenter(OrderDetailContract.View view, OrderRepository orderRepository, UserRepository userRepository, AMapManager aMapManager, DutyRepository dutyRepository, ConfigRepository configRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
        this.aMapManager = aMapManager;
        this.dutyRepository = dutyRepository;
        this.configRepository = configRepository;
    }

    /**
     * Built with no looper argument, so it posts to the looper of the thread that creates the
     * presenter, and refreshTask runs there.
     */
    private Handler handler = new Handler();
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // Removing any queued copy first keeps a single refresh chain, even if startRefresh
            // was called again in the meantime.
            handler.removeCallbacks(refreshTask);
            loadOrderDetail(true);
            // Reposts itself, so after startRefresh the order reloads every 60 s until unsubscribe
            // removes the task.
            handler.postDelayed(refreshTask, REFRESH_INTERVAL);
        }
    };

    @Override
    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    @Override
    public void markPrivateNumberNoticeShown() {
        sp.putBoolean("IS_PRIVATE_NUMBER_FIRST", false);
    }

    @Override
    public boolean isPrivateNumberNoticePending() {
        // Defaults to true, so the notice counts as pending until markPrivateNumberNoticeShown
        // stores false.
        return sp.getBoolean("IS_PRIVATE_NUMBER_FIRST", true);
    }

    @Override
    public OrderCostEntity getOrderCost() {
        // Before the first load an empty cost entity is returned instead of null.
        if (order == null)
            return new OrderCostEntity();
        return new OrderCostEntity(order.orderCostItemBean, order.totalFare, order.typeTrip);
    }

    @Override
    public boolean isPayChannelOn() {
        ConfigValueEntity.DriverPayBean driverPayConfig = configRepository.getDriverPayConfig();
        // Maps the app mode to its pay channel: 1 is taxi, 2 special, 3 join and 4 express, and
        // any other mode reports false. For example, mode 3 returns getJoin().isOn().
        int type = AppConfig.getMode();
        ConfigValueEntity.DriverPayBean.Channel channel;
        switch (type) {
            default:
                return false;
            case 1:
                channel = driverPayConfig.getTaxi();
                break;
            case 3:
                channel = driverPayConfig.getJoin();
                break;
            case 2:
                channel = driverPayConfig.getSpecial();
                break;
            case 4:
                channel = driverPayConfig.getExpress();
                break;
        }
        return channel.isOn();
    }

    @Override
    public void reportFaceResult(String account, int passed) {
        // The response is ignored; only errors are logged.
        userRepository.faceInformResult(account, passed)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(faceVerifyEntity -> {
                }, KLog::k);
    }

    @Override
    public void remindPayment() {
        // Loading shows on subscribe and hides after either success or error; on success the view
        // shows the order_rush message.
        subscriptions.add(orderRepository.rushFare(orderUuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showLoading)
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(this::showOrderRush, this::handleRushError)
        );
    }

    @Override
    public void confirmCashReceived() {
        // Reads the last known location for the coordinates; buildLocationMessage reads it again
        // for speed, bearing and the other fields.
        LatLng latLng = new LatLng(aMapManager.getLastLocation().getLatitude(), aMapManager.getLastLocation().getLongitude());
        // The cash confirmation carries biz status 3 and position type SJZF.
        String json = buildLocationMessage(3, latLng, "SJZF");
        orderRepository.receiveCash(orderUuid, json)
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onReceiveCashDone, this::handleReceiveCashError);
    }

    @Override
    public void callPassenger() {
        String serviceTel;
        // An empty configured service number falls back to the contact_phone string.
        if (TextUtils.isEmpty(getServiceTel()))
            serviceTel = view.getContext().getString(R.string.contact_phone);
        else
            serviceTel = getServiceTel();
        if (order != null) {
            // With privacy numbers on, the number to dial is fetched for this order and passenger;
            // if that fetch fails, callPassengerFallback dials by the same rule as the branch
            // below.
            if (isPrivacyNumber()) {
                final String serviceTel1 = serviceTel;
                configRepository.getPrivateNumber(order.uuid, getPassengerPhone()).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::callPrivateNumber, e -> callPassengerFallback(serviceTel1, e));
            } else {
                // Sub-status 200 to 599 dials the passenger and anything else dials the service
                // line: 350 calls the passenger, while 600 calls the service number.
                if (order.subStatus >= 200 && order.subStatus < 600) {
                    PhoneUtils.callPhone(view.getContext(), getPassengerPhone());
                } else {
                    PhoneUtils.callPhone(view.getContext(), serviceTel);
                }
            }
        }
    }

    @Override
    public boolean isPrivacyNumber() {
        return configRepository.isPrivacyNumber();
    }

    @Override
    public String getPassengerPhone() {
        if (order == null) return "";
        // A non-empty actualPasMob is used before the passenger phone stored on the order.
        if (!TextUtils.isEmpty(order.actualPasMob))
            return order.getActualPasMob();
        return order.getPassengerPhone();
    }

    @Override
    public String getServiceTel() {
        return configRepository.getServiceTel();
    }

    @Override
    public PassengerVO getPassenger() {
        if (order == null)
            return null;
        // Copies actualPasMob into the passenger object itself, so both the returned PassengerVO
        // and later reads of order.passenger show that number.
        if (!TextUtils.isEmpty(order.actualPasMob))
            order.passenger.mobile = order.actualPasMob;
        return order.passenger;
    }

    @Override
    public String getOrderUuid() {
        return orderUuid;
    }

    public OrderVO getOrder() {
        return order;
    }

    public void setOrder(OrderVO order) {
        this.order = order;
    }

    @Override
    public void showPayOptions() {
        ConfigValueEntity.DriverPayBean driverPayConfig = configRepository.getDriverPayConfig();
        view.showPayInfo(driverPayConfig);
    }

    @Override
    public void reloadOnNextResume() {
        // Clears the inherited active flag; subscribe passes !active, read after
        // super.subscribe(), as the refresh argument of its load.
        active = false;
    }

    @Override
    public void startRefresh() {
        // Only schedules the first run, 60 s from now; the immediate load comes from subscribe.
        handler.postDelayed(refreshTask, REFRESH_INTERVAL);
    }

    @Override
    public void departForPickUp() {
        // A null face config leaves departFace at its previous value.
        ConfigValueEntity.FaceBean faceBean = configRepository.cloudFace();
        if (faceBean != null) {
            departFace = faceBean.isDepart();
        }
        LatLng latLng = new LatLng(aMapManager.getLastLocation().getLatitude(), aMapManager.getLastLocation().getLongitude());
        Boolean onduty = dutyRepository.isWork();
        // A driver already on duty goes straight to the pick-up request. Otherwise a required face
        // check runs first, or the driver goes on duty directly, and a successful on-duty request
        // then requests the pick-up. A null from isWork() counts as off duty.
        if (onduty != null && onduty) {
            requestPickUp(latLng);
        } else if (departFace) {
            userRepository.faceVerify("DEPART_FACE", userRepository.getAccount())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(faceVerifyEntity -> onFaceVerifyToken(latLng, faceVerifyEntity),
                            e -> handleFaceVerifyError(latLng, e));
        } else {
            requestOnDuty(latLng);
        }
    }

    private void onFaceVerifyToken(LatLng latLng, FaceVerifyEntity entity) {
        verifyFace(latLng, entity);
    }

    private void handleFaceVerifyError(LatLng latLng, Throwable e) {
        // Errors that are not a RequestError go to the common handler with network_error.
        if (e instanceof RequestError) {
            int errorCode = ((RequestError) e).getErrCode();
            // Codes 6004 and 6006 show the message and still go on duty without the face check;
            // other codes show the message and stop there.
            switch (errorCode) {
                case 6004:
                case 6006:
                    view.showMessage(e.getMessage());
                    requestOnDuty(latLng);
                    break;
                default:
                    view.showMessage(e.getMessage());
            }
        } else {
            handleErrorWithRepository(e, R.string.network_error, view, userRepository);
        }
    }

    @Override
    public void verifyFace(LatLng latLng, FaceVerifyEntity entity) {
        // RPSDK reports the audit result through the callback; a pass is reported to the server as
        // 1, and a non-pass as 0.
        RPSDK.start(entity.getToken(), view.getContext(),
                (audit, s) -> onFaceAuditResult(latLng, 1, 0, audit, s));
    }

    private void onFaceAuditResult(LatLng latLng, int passCode, int notPassCode, RPSDK.AUDIT audit, String s) {
        switch (audit) {
            // A pass goes on duty, which leads on to the pick-up request, and then reports
            // passCode.
            case AUDIT_PASS:
                requestOnDuty(latLng);
                reportFaceResult(userRepository.getAccount(), passCode);
                break;
            case AUDIT_FAIL:
                // There is no break, so a failed audit shows the toast and then falls through to
                // report notPassCode, the same as AUDIT_NOT.
                Toast.makeText(view.getContext(), R.string.face_audit_fail, Toast.LENGTH_LONG).show();
            case AUDIT_NOT:
                reportFaceResult(userRepository.getAccount(), notPassCode);
                break;
        }
    }

    /**
     * 接乘客上车
     */
    private void requestPickUp(LatLng latLng) {
        // The pick-up request carries biz status 1 and position type SJCF.
        String json = buildLocationMessage(1, latLng, "SJCF");
        // On success the guide is spoken in doOnNext before onPickUpDone opens the ongoing-order
        // screen; the loading view hides after either outcome.
        subscriptions.add(orderRepository.reqPickUpPas(orderUuid, json)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showLoadingForPickUp)
                .doAfterTerminate(view::hideLoadingView)
                .doOnNext(this::speakPickUpGuide)
                .subscribe(this::onPickUpDone, this::handlePickUpError)
        );
    }

    private void requestOnDuty(LatLng latlng) {
        String json = buildLocationMessage(3, latlng, "SJSB");
        // The request sends biz status 3 and position type SJSB. On success, SocketEvent(108, 3,
        // "SJSB") is posted in doOnNext before onDutyOn requests the pick-up.
        dutyRepository.reqOnDuty(latlng.longitude, latlng.latitude, json)
                .compose(RxUtil.applySchedulers())
                .doOnNext(s -> EventBus.getDefault().post(new SocketEvent(108, 3, "SJSB")))
                .subscribe(s -> onDutyOn(latlng, s), this::handleDutyError);
    }

    private String buildLocationMessage(int status, LatLng latlng, String locationType) {
        AMapLocation aMapLocation = aMapManager.getLastLocation();
        UploadLocationMessage message = new UploadLocationMessage();
        message.setAppid("YOUR_APP_ID");
        message.setBizStatus(status);
        message.setDriverType(AppConfig.getMode());
        message.setOrderUuid(orderUuid);
        message.setAreaCode(aMapLocation.getAdCode());
        // The LatLng argument supplies lat and lng, while bearing, speed, altitude, accuracy and
        // area code come from the last location; distance is fixed at 0.
        message.setLat(latlng.latitude);
        message.setLng(latlng.longitude);
        message.setPositionType(locationType);
        message.setDistance(0D);
        message.setAngle(aMapLocation.getBearing());
        message.setSpeed(aMapLocation.getSpeed());
        message.setElevation(aMapLocation.getAltitude());
        message.setAccuracy(aMapLocation.getAccuracy());
        message.setCarModelType(userRepository.getCarLevelType());
        message.setClientUuid(userRepository.getLocalDriverUuid());
        message.setDriverUuid(userRepository.getLocalDriverUuid());
        // Current epoch milliseconds written as decimal text.
        message.setLocationUuid(System.currentTimeMillis() + "");
        message.setType(MessageType.UPLOAD_LOCATION);
        return JSON.toJSONString(message);
    }

    private boolean isSubStatusInRange(int statusCode) {
        // Inclusive on both ends: 210 and 400 match, while 209 and 401 do not.
        return 210 <= statusCode && statusCode <= 400;
    }

    @Override
    public void loadOrderDetail(boolean refresh) {
        // Each response is mapped to an OrderVO, which onOrderLoaded stores and shows; failures go
        // to handleOrderError.
        subscriptions.add(orderRepository.reqOrderDetail(orderUuid, refresh)
                .map(OrderVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onOrderLoaded, this::handleOrderError)
        );
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // Set before the load starts, so events that arrive during the load already see the screen
        // as resumed.
        resumed = true;
        loadOrderDetail(!active);
        startRefresh();
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        resumed = false;
        // Re-arms speech, so the first push after the screen returns is spoken.
        speakPending = true;
        // Removing the task stops the 60 s chain; the next subscribe starts a new one.
        if (refreshTask != null)
            handler.removeCallbacks(refreshTask);
    }

    public void register() {
        // Must be paired with onDestroy; EventBus throws if the same object registers twice.
        EventBus.getDefault().register(this);
    }

    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        SocketPushContent content;
        switch (event.type) {
            case 1:
                Object e = event.obj1;
                Object ee = event.obj2;
                // Case 1 expects obj1 to be the order uuid String and obj2 a boxed Double. Any other
                // type throws ClassCastException. Updates for other orders are ignored.
                if (e == null || ee == null) return;
                String oUUID = (String) e;
                double totalFare = (double) ee;
                if (!oUUID.equals(orderUuid)) return;
                // The fare is shown as Java's text for a double: 25.5 shows "25.5" and 30 shows
                // "30.0".
                view.showPrice(totalFare + "");
                if (order != null) order.totalFare = totalFare + "";
                reloadOnNextResume();
                break;
            case 2004:
                Object obj = event.obj1;
                if (obj == null)
                    return;
                content = (SocketPushContent) obj;
                // Unlike 2002 and 2003, this case does not compare the push with the current
                // order; a non-empty pushed uuid becomes this page's order uuid.
                if (!TextUtils.isEmpty(content.orderUuid)) {
                    setOrderUuid(content.orderUuid);
                    view.showPushMessage(content);
                }
                if (speakPending) {
                    // view is cast to Fragment to get a context, so the view must be a Fragment.
                    SpeechUtil.speak(((Fragment) view).getContext(), content.data.report);
                    speakPending = false;
                }
                break;
            case 2002:
                Object pushed = event.obj1;
                if (pushed == null)
                    return;
                content = (SocketPushContent) pushed;
                // Pushes for other orders are ignored; for this order the reload fetches fresh
                // data.
                if (!content.data.orderUuid.equals(orderUuid)) return;
                loadOrderDetail(true);
                if (speakPending) {
                    SpeechUtil.speak(((Fragment) view).getContext(), content.data.report);
                    speakPending = false;
                }
                break;
            case 3004:
                Object o = event.obj1;
                if (o == null)
                    return;
                content = (SocketPushContent) o;
                if (!TextUtils.isEmpty(content.orderUuid)) {
                    setOrderUuid(content.orderUuid);
                    view.showSocketContent(content);
                }
                if (speakPending) {
                    SpeechUtil.speak(((Fragment) view).getContext(), content.data.report);
                    speakPending = false;
                }
                break;
            case 3007:
                if (resumed)
                    loadOrderDetail(true);
                break;
            case 2003:
                Object eventData = event.obj1;
                if (eventData == null) return;
                // The local name shadows the orderUuid field, so the comparison below uses
                // this.orderUuid explicitly.
                String orderUuid = ((SocketPushContent) eventData).data.orderUuid;
                if (!orderUuid.equals(this.orderUuid)) return;
                loadOrderDetail(true);
                view.dismissMessageDialog();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        // Only pay events of type 1 trigger a reload, and only while the screen is subscribed.
        if (event.type == 1 && resumed) {
            KLog.l("sss", "OrderDetail");
            loadOrderDetail(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(UIEvent event) {
        // A UI event of type 2 closes the page, whichever order it shows.
        if (event.type == 2) {
            view.close();
        }
    }

    private void onOrderLoaded(OrderVO order) {
        this.order = order;
        // subStatus can be null; a value from 210 to 400 posts SocketEvent(106, 1, orderUuid)
        // before the view is updated.
        if (order.subStatus != null && isSubStatusInRange(order.subStatus))
            EventBus.getDefault().post(new SocketEvent(106, 1, orderUuid));
        view.showOrderInfo(order);
    }

    private void handleOrderError(Throwable e) {
        if (e instanceof RequestError) {
            // 20001 shows the load error in a dialog that closes the page. Every other failure
            // goes to the common handler with network_error.
            if (((RequestError) e).getErrCode() == 20001) {
                view.showFatalMessage(e.getMessage());
            } else {
                handleErrorWithRepository(e, R.string.network_error, view, userRepository);
            }
        } else {
            handleErrorWithRepository(e, R.string.network_error, view, userRepository);
        }
    }

    private void onPickUpDone(String s) {
        view.openOngoing(orderUuid);
    }

    private void handlePickUpError(Throwable e) {
        handleErrorWithRepository(e, R.string.network_error, view, userRepository);
    }

    private void onDutyOn(LatLng latlng, String s) {
        requestPickUp(latlng);
    }

    private void handleDutyError(Throwable e) {
        handleErrorWithRepository(e, R.string.network_error, view, userRepository);
    }

    private void onReceiveCashDone(String s) {
        view.onCashReceived();
    }

    private void handleReceiveCashError(Throwable e) {
        handleErrorWithRepository(e, R.string.network_error, view, userRepository);
    }

    private void speakPickUpGuide(String s) {
        // The spoken text combines the order's origin address and the tail of the passenger's
        // phone, so it needs a loaded order.
        SpeechUtil.speak(((Fragment) view).getContext(), "前往" + order.originAddress + "去接" + order.getPhoneTail() + "的乘客");
    }

    private void showLoadingForPickUp() {
        view.setLoadingVisible(true);
    }

    private void showOrderRush(String s) {
        view.showMessageRes(R.string.order_rush);
    }

    private void handleRushError(Throwable e) {
        handleErrorWithRepository(e, R.string.network_error, view, userRepository);
    }

    private void showLoading() {
        view.setLoadingVisible(true);
    }

    private void callPassengerFallback(String serviceTel, Throwable e) {
        // Uses the same subStatus rule as the direct call in callPassenger; the error is only
        // logged.
        if (order.subStatus >= 200 && order.subStatus < 600) {
            PhoneUtils.callPhone(view.getContext(), getPassengerPhone());
        } else {
            PhoneUtils.callPhone(view.getContext(), serviceTel);
        }
        KLog.k(e);
    }

    private void callPrivateNumber(privateNumberEntity privateNumberEntity) {
        // Dials the privacy number returned for this order instead of the passenger's own phone.
        PhoneUtils.callPhone(view.getContext(), privateNumberEntity.getPrivacyMobile());
    }
}
