/*
 * Drives the in-progress ride screen for one order, from heading to the pickup through arrival at
 * the destination, and keeps a running trip mileage. The view's slider calls confirmStatusChange,
 * which picks the next server request from the order's sub-status and then updates the local order
 * and the view. Location events add trace points while the sub-status is 300, and a handler polls
 * the trace client every five seconds to turn those points into a filtered distance in kilometres.
 * That distance is stored per order and broadcast as a socket event. A per-second timer separately
 * fetches and shows the waiting fare. initData must run after setOrderUuid, because it restores
 * stored mileage under that uuid.
 */
package com.syrelio.driver.module.order.ongoing;

import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceListener;
import com.amap.api.trace.TraceLocation;
import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.entity.LatLngPoint;
import com.syrelio.driver.data.entity.Mileage;
import com.syrelio.driver.data.entity.OrderCostEntity;
import com.syrelio.driver.data.entity.UploadOrderEntity;
import com.syrelio.driver.data.entity.WaitFare;
import com.syrelio.driver.data.entity.privateNumberEntity;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.MapEvent;
import com.syrelio.driver.event.NetworkEvent;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.module.vo.AddressVO;
import com.syrelio.driver.module.vo.OrderVO;
import com.syrelio.driver.oss.RecordUtils;
import com.syrelio.driver.socket.SocketEvent;
import com.syrelio.driver.socket.SocketPushContent;
import com.syrelio.driver.socket.message.UploadLocationMessage;
import com.syrelio.driver.socket.message.base.MessageType;
import com.syrelio.driver.util.SpeechUtil;
import com.zenmevex.network.RequestError;
import com.zenmevex.utils.PhoneUtils;
import com.zenmevex.utils.RxUtil;
import com.zenmevex.utils.SP;

import java.util.ArrayList;
import java.util.HashMap;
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

public class OrderOngoingPresenter extends BasePresenter
    implements OrderOngoingContract.Presenter {

  @Inject
  SP sp;

  private final OrderOngoingContract.View view;
  private final AMapManager aMapManager;
  private final OrderRepository orderRepository;
  private final UserRepository userRepository;
  private final ConfigRepository configRepository;

  /**
   * Set while a trace query is still reporting progress; the next poll then recreates the trace
   * client instead of reusing it.
   */
  private boolean tracing = false;
  private OrderVO order;
  private String orderUuid;
  private LBSTraceClient traceClient;
  /**
   * Points collected since the presenter started or since the last network reset. Each trace query
   * sends the whole list, so each result covers the whole trip so far.
   */
  private List<TraceLocation> tracePoints = new ArrayList<>();
  // 轨迹请求间隔，单位毫秒
  private static final int TRACE_INTERVAL_MS = 5000;
  private LatLng lastLatLng;
  /**
   * Bound to the looper of the thread that constructs the presenter, so tracePoller runs on that
   * thread.
   */
  private Handler handler = new Handler();
  private Subscription timerSubscription;
  /**
   * Set only in finishWithType and read by reportArrival, so it is null until the trip is being
   * finished.
   */
  private LatLng destLatLng; // 目的地经纬度

  /**
   * Seconds waited, counted up locally and overwritten by the server's value on every wait-fare
   * response.
   */
  private int waitTime = 0;
  private double waitFare = 0.00;

  // 已行驶里程
  private double savedMileage; // 上一次退出APP时的已行驶里程
  private double lostMileage; // 中间丢失的里程
  private double tripMileage; // 本次运行中记录的里程，每次运行后，会加到saveMileage中
  /**
   * Kilometres removed from the measured trace by the jump filter in pollTrace; the reported trip
   * mileage is the measured distance minus this offset.
   */
  private double mileageOffset; // 虚拟公里

  /**
   * Latest location snapshot that is sent with socket events 102 and 104. It stays null until
   * stored mileage is restored or a point is recorded in status 300, and the events are still
   * posted when it is null.
   */
  private UploadOrderEntity uploadEntity;

  /**
   * One-shot switch: after the first pushed report is spoken it becomes false, and nothing in this
   * class sets it back, so later reports are not spoken.
   */
  private boolean speechEnabled = true;

  @Inject
  public OrderOngoingPresenter(OrderOngoingContract.View view,
      AMapManager aMapManager, OrderRepository orderRepository,
      UserRepository userRepository, ConfigRepository configRepository) {
    this.view = view;
    this.aMapManager = aMapManager;
    this.orderRepository = orderRepository;
    this.userRepository = userRepository;
    this.configRepository = configRepository;
  }

  /**
   * True between subscribe and unsubscribe; push 2002 reloads the order only while this is true.
   */
  private boolean resumed;

  @Override
  public AddressVO getCurrentAddress() {
    if (order == null) {
      return null;
    }
    AddressVO addressVO = null;
    if (order.subStatus != null) {
      switch (order.subStatus) {
        case 210: // 去接单
        case 220: // 已到达上车点
          addressVO = new AddressVO();
          addressVO.setAddress(order.originAddress);
          addressVO.setAddressDetail(order.originDetailAddress);
          addressVO.setLat(order.originLat);
          addressVO.setLng(order.originLng);
          break;
        case 300: // 行程中
          addressVO = new AddressVO();
          addressVO.setAddress(order.destAddress);
          addressVO.setAddressDetail(order.destDetailAddress);
          addressVO.setLat(order.destLat);
          addressVO.setLng(order.destLng);
          break;

        default:
          break;
      }
    }
    return addressVO;
  }

  @Override
  public String getServiceTel() {
    return configRepository.getServiceTel();
  }

  @Override
  public boolean isPrivacyNumber() {
    return configRepository.isPrivacyNumber();
  }

  @Override
  public LatLng getCurrentLatLng() {
    return userRepository.getLatLng();
  }

  @Override
  public void subscribe() {
    super.subscribe();
    resumed = true;
    loadOrderDetail(!active);
  }

  @Override
  public void setOrderUuid(String orderUuid) {
    this.orderUuid = orderUuid;
  }

  @Override
  public void confirmStatusChange() {
    if (order == null || order.subStatus == null) {
      view.showMessage("订单状态异常");
      return;
    }
    switch (order.subStatus) {
      case 210:
        requestDepart();
        break;
      case 220:
        requestGetOn();
        break;
      case 300:
        // Total kilometres for the trip: mileage from earlier runs, the gap bridged on restart,
        // and this run's filtered trace.
        double mileage = savedMileage + lostMileage + tripMileage;

        if (uploadEntity != null) {
          uploadEntity.mileage = mileage;
        }
        EventBus.getDefault()
            .post(new SocketEvent(104, uploadEntity));
        finishWithType(order.typeTime);
        break;
      default:
        view.resetSlider();
        break;
    }
  }

  @Override
  public void initData() {
    EventBus.getDefault().register(this);
    try {
      traceClient = LBSTraceClient.getInstance(view.getContext());
    } catch (Exception e) {
      e.printStackTrace();
    }
    handler.postDelayed(tracePoller, TRACE_INTERVAL_MS);

    Mileage mileage = userRepository.getMileage(orderUuid);
    if (mileage != null) {
      // Requires the map manager to already hold a last location; the restore reads it four times.
      LatLng latLng = new LatLng(aMapManager.getLastLocation().getLatitude(),
          aMapManager.getLastLocation().getLongitude());
      savedMileage = mileage.getMileage();
      // The distance the driver moved while the app was not tracking is estimated as a straight
      // line from the stored point to the current one, in metres. For example, 12.3 km stored and
      // a point 800 m away give a lostMileage of 0.8 and an upload mileage of 13.1.
      lostMileage = AMapUtils.calculateLineDistance(latLng,
          new LatLng(mileage.getLatLngPoint().getLat(), mileage.getLatLngPoint().getLng()));
      lostMileage = lostMileage / 1000;
      uploadEntity = new UploadOrderEntity();
      uploadEntity.mileage = savedMileage + lostMileage;
      uploadEntity.currentPoint = latLng;
      uploadEntity.uploadTime = aMapManager.getLastLocation().getTime();
      uploadEntity.accuracy = aMapManager.getLastLocation().getAccuracy();
      EventBus.getDefault().post(new SocketEvent(102, uploadEntity));
    }
  }

  @Override
  public void callPassenger() {
    if (order == null) {
      return;
    }
    if (isPrivacyNumber()) {
      configRepository.getPrivateNumber(order.uuid, getPassengerPhone())
          .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
          .subscribe(this::callPrivacyNumber, this::onPrivacyNumberError);
    } else {
      PhoneUtils.callPhone(view.getContext(), getPassengerPhone());
    }
  }

  @Override
  public boolean canUsePrivateNumber() {
    // Defaults to true, so it stays true until markPrivateNumberShown stores false.
    return sp.getBoolean("IS_PRIVATE_NUMBER_FIRST", true);
  }

  @Override
  public void markPrivateNumberShown() {
    sp.putBoolean("IS_PRIVATE_NUMBER_FIRST", false);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onOrderEvent(OrderEvent event) {
    switch (event.type) {
      case 2002: {
        if (event.obj1 == null) {
          return;
        }
        SocketPushContent pushContent = (SocketPushContent) event.obj1;
        // Throws a NullPointerException if the push data has no orderUuid.
        if (!pushContent.data.orderUuid.equals(orderUuid)) {
          return;
        }
        if (resumed) {
          loadOrderDetail(true);
        }
        if (!speechEnabled) {
          return;
        }
        SpeechUtil.speak(view.getContext(), pushContent.data.report);
        speechEnabled = false;
      }
      break;
      case 2004: {
        if (event.obj1 == null) {
          return;
        }
        SocketPushContent content = (SocketPushContent) event.obj1;
        if (!content.data.orderUuid.equals(orderUuid)) {
          return;
        }
        // The top-level uuid may differ from data.orderUuid; when it is present it replaces the
        // tracked order uuid, so later pushes are matched against the new value.
        if (!TextUtils.isEmpty(content.orderUuid)) {
          setOrderUuid(content.orderUuid);
          view.showPushMessage(content);
        }

        if (!speechEnabled) {
          return;
        }
        SpeechUtil.speak(view.getContext(), content.data.report);
        speechEnabled = false;
      }
      break;
      case 3004: {
        if (event.obj1 == null) {
          return;
        }
        SocketPushContent pushContent = (SocketPushContent) event.obj1;
        if (!pushContent.data.orderUuid.equals(orderUuid)) {
          return;
        }
        if (!TextUtils.isEmpty(pushContent.orderUuid)) {
          // 更新订单信息
          setOrderUuid(pushContent.orderUuid);
          // 拉取订单详情
          loadOrderDetail(true);
        }

        if (!speechEnabled) {
          return;
        }
        SpeechUtil.speak(view.getContext(), pushContent.data.report);
        speechEnabled = false;
      }
      break;
      case 5: {
        if (event.obj1 == null || event.obj2 == null) {
          return;
        }
        String orderUuid = (String) event.obj1;
        // Compares against the field, because the local variable shadows it.
        if (!orderUuid.equals(this.orderUuid)) {
          return;
        }
        final double totalFare = (Double) event.obj2;
        view.setPrice(totalFare);
      }
      break;
      case 2008: {
        view.finish();
      }
      break;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMapEvent(MapEvent event) {
    switch (event.type) {
      case 201: {
        view.showRemainingInfo(null, null);
      }
      break;
      case 202: { // 导航信息更新
        if (event.obj1 == null) {
          return;
        }
        NaviInfo naviInfo = (NaviInfo) event.obj1;
        view.showRemainingInfo(naviInfo.getPathRetainDistance(), naviInfo.getPathRetainTime());
      }
      break;
      case 205:
        // 记录位置
        if (event.obj1 == null) {
          return;
        }
        recordLocation((AMapLocation) event.obj1);
        break;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSocketEvent(SocketEvent event) {
    // Socket event 110 starts the waiting timer; startTimer ignores the call if a timer is already
    // running.
    switch (event.type) {
      case 110:
        // 开始等待计时
        startTimer();
        break;
      default:
        break;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onNetworkEvent(NetworkEvent event) {
    if (event.type == 2) {
      // After this reset the next trace result is taken without the jump filter. The trip so far
      // is moved into saved mileage and only new points are traced; lost mileage is kept.
      savedMileage += tripMileage;
      tracePoints.clear();
      tripMileage = 0;
      // The offset was measured against the discarded points, so it is cleared together with them.
      // For example, savedMileage 5 and tripMileage 3 become 8 and 0.
      mileageOffset = 0;
    }
  }

  @Override
  public void unsubscribe() {
    super.unsubscribe();
    resumed = false;
  }

  @Override
  public void onDestroy() {
    handler.removeCallbacks(tracePoller);
    if (traceClient != null) {
      traceClient.destroy();
    }
    EventBus.getDefault().unregister(this);
    EventBus.getDefault().post(new SocketEvent(103));
  }

  /**
   * 订单子状态是否处于 [210, 500) 区间
   *
   * @param subStatus 状态码
   */
  private boolean isDepartingStatus(int subStatus) {
    return subStatus >= 210 && subStatus < 500;
  }

  private void loadOrderDetail(boolean refresh) {
    // Maps the response to an OrderVO, posts the status-dependent socket events in doOnNext, and
    // only then stores the order and shows it through setOrder.
    subscriptions.add(orderRepository.reqOrderDetail(orderUuid, refresh)
        .map(OrderVO::createFrom)
        .compose(RxUtil.applySchedulers())
        .doOnNext(orderVO -> {
          // Sub-status 210 up to 499 posts 106 with 1 and the order uuid; anything else, including
          // a null status, posts 106 with 3.
          if (orderVO.subStatus != null && isDepartingStatus(orderVO.subStatus)) {
            EventBus.getDefault().post(new SocketEvent(106, 1, orderUuid));
          } else {
            EventBus.getDefault().post(new SocketEvent(106, 3));
          }
          int subStatus = orderVO.subStatus == null ? 0 : orderVO.subStatus;
          // A reload that finds the order at 220 restarts the waiting timer; 300 posts event 1000
          // with the order date and uuid.
          if (subStatus == 220) {
            startTimer();
          }
          if (subStatus == 300) {
            EventBus.getDefault().post(new SocketEvent(1000, orderVO.getDate(), orderVO.uuid));
          }
        })
        .subscribe(this::setOrder, this::onOrderDetailError));
  }

  private void setOrder(OrderVO orderVO) {
    order = orderVO;
    view.showOrderInfo(orderVO);
  }

  private void onOrderDetailError(Throwable throwable) {
    // Error code 20001 is shown in a dialog with the server's message instead of going to the
    // shared error handler.
    if (throwable instanceof RequestError && ((RequestError) throwable).getErrCode() == 20001) {
      view.showMessageDialog(throwable.getMessage());
      return;
    }
    handleErrorWithRepository(throwable, R.string.network_error, view, userRepository);
  }

  /**
   * Serialises one location report as JSON, to be sent with a status request. Speed, bearing,
   * altitude, accuracy and area code come from the last fix, while the coordinates come from
   * latLng, so the caller can report a point other than the last fix.
   */
  private String buildUploadMessage(int orderStatus, int bizStatus, LatLng latLng, String positionType) {
    AMapLocation location = aMapManager.getLastLocation();
    UploadLocationMessage message = new UploadLocationMessage();
    message.setAppid("YOUR_APP_ID");
    message.setBizStatus(bizStatus);
    message.setDriverType(AppConfig.getMode());
    message.setOrderStatus(orderStatus);
    message.setOrderUuid(orderUuid);
    message.setAreaCode(location.getAdCode());
    message.setLat(latLng.latitude);
    message.setLng(latLng.longitude);
    message.setPositionType(positionType);
    message.setDistance(0.0);
    message.setAngle(location.getBearing());
    message.setSpeed(location.getSpeed());
    message.setElevation(location.getAltitude());
    message.setAccuracy(location.getAccuracy());
    message.setCarModelType(userRepository.getCarLevelType());
    message.setClientUuid(userRepository.getLocalDriverUuid());
    message.setDriverUuid(userRepository.getLocalDriverUuid());
    // The current time in milliseconds, as a decimal string, serves as the location id.
    message.setLocationUuid(System.currentTimeMillis() + "");
    message.setType(MessageType.UPLOAD_LOCATION);
    return JSON.toJSONString(message);
  }

  private void requestDepart() {
    // Reports order status 220, business status 1 and position type SJDD at the current fix.
    String message = buildUploadMessage(220, 1,
            new LatLng(aMapManager.getLastLocation().getLatitude(), aMapManager.getLastLocation().getLongitude()),
            "SJDD");
    subscriptions.add(orderRepository.reqDepart(orderUuid, message)
        .compose(RxUtil.applySchedulers())
        .doOnSubscribe(this::showLoadingOnDepart)
        .doAfterTerminate(view::hideLoadingView)
        .doOnNext(s -> {
          SpeechUtil.speak(view.getContext(), "到达乘客上车地点，请耐心等待乘客上车");
          startTimer();
        })
        .subscribe(this::applyDepartSuccess, this::onDepartError));
  }

  private void showLoadingOnDepart() {
    view.setLoadingVisible(true);
  }

  private void applyDepartSuccess(String s) {
    // Moves the local order to 220 without reloading it from the server.
    order.subStatus = 220;
    view.showOrderInfo(order);
  }

  private void onDepartError(Throwable throwable) {
    // Puts the slider back, so the driver can retry the step that failed.
    view.resetSlider();
    handleErrorWithRepository(throwable, R.string.network_error, view, userRepository);
  }

  private void requestGetOn() {
    // Waiting ends at pickup, so the timer stops before the request is made, even if the request
    // then fails.
    stopTimer();
    String message = buildUploadMessage(300, 1,
            new LatLng(aMapManager.getLastLocation().getLatitude(), aMapManager.getLastLocation().getLongitude()),
            "CKSC");
    subscriptions.add(orderRepository.reqGetOn(orderUuid, 0.0, message)
        .compose(RxUtil.applySchedulers())
        .doOnSubscribe(this::showLoadingOnGetOn)
        .doAfterTerminate(view::hideLoadingView)
        .doOnNext(s -> {
          // If no mode flag is set, null is passed into the welcome string.
          String mode = null;
          if (AppConfig.isTaxi()) {
            mode = "出租车";
          } else if (AppConfig.isSpecial()) {
            mode = "专车";
          } else if (AppConfig.isExpress()) {
            mode = "快车";
          }
          SpeechUtil.speak(view.getContext(), view.getContext().getString(R.string.welcome_special, mode));
          // The same event 1000 that loadOrderDetail posts for an order found at 300.
          EventBus.getDefault().post(new SocketEvent(1000, order.getDate(), order.uuid));
        })
        .subscribe(this::applyGetOn, this::onGetOnError));
  }

  private void showLoadingOnGetOn() {
    view.setLoadingVisible(true);
  }

  private void applyGetOn(String s) {
    order.subStatus = 300;
    view.showOrderInfo(order);
  }

  private void onGetOnError(Throwable throwable) {
    view.resetSlider();
    handleErrorWithRepository(throwable, R.string.network_error, view, userRepository);
  }

  private void showLoadingOnArrive() {
    view.setLoadingVisible(true);
  }

  private void onArriveSuccess(String s) {
    // The stored mileage is removed only after the server accepts the arrival, so a failed arrival
    // can still be restored on the next start.
    userRepository.cleanMileage(orderUuid);
    view.navigateToOrderDetail(orderUuid);
  }

  private void onArriveError(Throwable throwable) {
    view.resetSlider();
    handleErrorWithRepository(throwable, R.string.network_error, view, userRepository);
  }

  private void reportArrival(HashMap<String, Object> params) {
    // 最终到目的地上传
    String message = buildUploadMessage(400, 3, destLatLng, "CKXC");
    // The recording key is read when the arrival is sent, not when the trip starts.
    String tripRecording = RecordUtils.instance.getObjectKey();
    params.put("destLng", destLatLng.longitude);
    params.put("destLat", destLatLng.latitude);
    params.put("uploadText", message);
    // No recording (recording off) leaves the key out: the form map takes no null value.
    if (tripRecording != null) params.put("tripRecording", tripRecording);
    orderRepository.arrive(params)
        .compose(RxUtil.applySchedulers())
        .doOnSubscribe(this::showLoadingOnArrive)
        .doAfterTerminate(view::hideLoadingView)
        .doOnNext(s -> {
          // 已到达目的地
          EventBus.getDefault().post(new SocketEvent(103));
          SpeechUtil.speak(view.getContext(), "已到达目的地，请确认费用。");
        })
        .subscribe(this::onArriveSuccess, this::onArriveError);
  }

  private void pollTrace() throws Exception {
    // A query still processing from the last poll causes the client to be recreated before the
    // next query.
    if (tracing) {
      traceClient.destroy();
      traceClient = LBSTraceClient.getInstance(view.getContext());
    }
    // At least three trace points are needed before a query is made.
    if (traceClient == null || tracePoints.size() <= 2) {
      return;
    }
    traceClient.stopTrace();
    traceClient.queryProcessedTrace(0, tracePoints,
        1, new TraceListener() {
          @Override
          public void onRequestFailed(int i, String s) {
            tracing = false;
          }

          @Override
          public void onTraceProcessing(int i, int i1, List<LatLng> list) {
            tracing = true;
          }

          @Override
          public void onFinished(int i, List<LatLng> list, int distance, int waitingTime) {
            tracing = false;
            if (tripMileage == 0) { // 说明这一次载客，开始记录行程数据
              // The first result after a reset is taken as is; later results go through the jump
              // filter below. tripMileage is replaced rather than added to, because each query
              // covers every point collected since startup or the last network reset.
              tripMileage = distance / 1000.00;
            } else {
              // 计算当前轨迹和此时应该行驶的距离差
              double measureMileage = distance / 1000.00;
              // 等于此时应该行驶的距离，说明没有虚假定位的参数，不需要忽略虚拟定位
              if (measureMileage > tripMileage + mileageOffset) {
                if (measureMileage - tripMileage - mileageOffset > 250 / 1000.00
                    ) { // 当前时间段的偏移量和当次运行累计的偏移量总和大于阈值，则说明需要忽略虚拟定位
                  mileageOffset = measureMileage - tripMileage - 150 / 1000.00;
                }
                tripMileage = measureMileage - mileageOffset;
              }
            }
            double totalMileage = savedMileage + lostMileage + tripMileage;

            // Stores the running total with the user's current position, so initData can compute
            // lostMileage from this point after a restart.
            Mileage mileageNew = new Mileage();
            mileageNew.setOrderUuid(orderUuid);
            mileageNew.setMileage(totalMileage);
            mileageNew
                .setLatLngPoint(new LatLngPoint(userRepository.getLatLng().latitude, userRepository.getLatLng().longitude));
            userRepository.saveMileage(mileageNew);

            if (uploadEntity != null) {
              uploadEntity.mileage = totalMileage;
            }
            EventBus.getDefault()
                .post(new SocketEvent(102, uploadEntity));
            KLog.r("已行驶总里程：" + totalMileage + "\n上一次退出APP时的已行驶里程：" + savedMileage + "\nAPP退出后中间丢失的里程：" + lostMileage + "\n当前行驶的里程：" + tripMileage);
          }
        });
  }

  private void startTimer() {
    // Guards against a second interval: the timer can be started from a reload, from the depart
    // response and from socket event 110.
    if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
      return;
    }
    timerSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
        .compose(RxUtil.applySchedulers())
        .subscribe(this::tickWaitFare, KLog::k);
    subscriptions.add(timerSubscription);
  }

  private void stopTimer() {
    if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
      timerSubscription.unsubscribe();
    }
  }

  private void tickWaitFare(Long second) {
    // Asks the server on the first tick and whenever the local counter reaches a multiple of 60
    // seconds. Because waitTime starts at 0, the first tick qualifies both ways. Server replies
    // reset waitTime, so after a reply of 125 the next request is made when the counter reaches
    // 180.
    if (second == 0 || waitTime % 60 == 0) {
      orderRepository.waitFare(orderUuid)
          .compose(RxUtil.applySchedulers())
          .subscribe(this::applyWaitFare, this::onWaitFareError);
    }
    // Posts the value from before the increment, so the first event carries 0 seconds.
    EventBus.getDefault().post(new MapEvent(206, waitTime, waitFare));
    waitTime++;
  }

  private void applyWaitFare(WaitFare fare) {
    view.showFare(fare.getWaitFare());
    waitTime = fare.getWaitTime();
    waitFare = fare.getWaitFare();
  }

  private void onWaitFareError(Throwable throwable) {
    handleErrorWithView(throwable, R.string.network_error, view);
  }

  private void finishWithType(int type) {
     // The trip ends at the last known fix, not at the booked destination.
     destLatLng = new LatLng(aMapManager.getLastLocation().getLatitude(), aMapManager.getLastLocation().getLongitude());
    finishTrip(type);
  }

  private void finishTrip(int type) {
    HashMap<String, Object> params = new HashMap<>();
    params.put("orderUuid", orderUuid);
    // Order types 3 and 4 reverse-geocode the end point and send its address; any other type sends
    // only the distance.
    if (type == 3 || type == 4) {
      // 地理编码，获取目的地地址
      aMapManager.geocodeSearch(destLatLng)
          .compose(RxUtil.applySchedulers())
          .subscribe(address -> fillDestinationAndArrive(params, address), this::onGeocodeError);
    } else {
      params.put("tripDistance", savedMileage + lostMileage + tripMileage);
      reportArrival(params);
    }
  }

  private void fillDestinationAndArrive(HashMap<String, Object> params, RegeocodeAddress address) {
    params.put("tripDistance", savedMileage + lostMileage + tripMileage);
    // Each address field is added only when the geocoder returned it, and the short name is the
    // title of the first POI.
    if (address.getPois() != null && !address.getPois().isEmpty()) {
      final String regeocodeShortName = address.getPois().get(0).getTitle();
      if (regeocodeShortName != null) {
        params.put("destAddress", regeocodeShortName);
      }
    }
    final String regeocodeAddressName = address.getFormatAddress();
    if (regeocodeAddressName != null) {
      params.put("destDetailAddress", regeocodeAddressName);
    }
    final String regeocodeCity = address.getCity();
    if (regeocodeCity != null) {
      params.put("destCity", regeocodeCity);
    }
    reportArrival(params);
  }

  private void onGeocodeError(Throwable throwable) {
    // On a geocode failure the arrival is never sent, and the slider is not reset here.
    handleErrorWithView(throwable, R.string.error, view);
  }

  private void recordLocation(AMapLocation aMapLocation) {
    // Fixes with a zero latitude or longitude are ignored.
    if (aMapLocation.getLatitude() == 0
        || aMapLocation.getLongitude() == 0) {
      return;
    }
    final LatLng location = new LatLng(aMapLocation.getLatitude(),
        aMapLocation.getLongitude());
    // Moves under 10 m from the last kept point are dropped. The distance is truncated to an int
    // first, so 9.9 m counts as 9 and is dropped.
    if (lastLatLng != null && (int) AMapUtils
        .calculateLineDistance(location,
            lastLatLng) < 10) {
      return;
    }
    // The last point is updated in every status, so the first trace point after pickup must still
    // be 10 m from the last fix taken before it.
    lastLatLng = new LatLng(aMapLocation.getLatitude(),
        aMapLocation.getLongitude());
    // Trace points and the upload snapshot are only recorded while the order is at 300 (on trip).
    if (order != null && Integer.valueOf(300).equals(order.subStatus)) {
      TraceLocation tl = new TraceLocation();
      tl.setLatitude(aMapLocation.getLatitude());
      tl.setLongitude(aMapLocation.getLongitude());
      tl.setBearing(aMapLocation.getBearing());
      tl.setSpeed(aMapLocation.getSpeed());
      tl.setTime(System.currentTimeMillis());

      UploadOrderEntity entity = new UploadOrderEntity();
      entity.currentPoint = new LatLng(tl.getLatitude(), tl.getLongitude());
      entity.passengerUuid = order.getPassengerUuid();
      // Carries the mileage from the last trace result, not yet including this point.
      entity.mileage = savedMileage + lostMileage + tripMileage;
      entity.uploadTime = tl.getTime();
      entity.accuracy = aMapLocation.getAccuracy();
      uploadEntity = entity;
      tracePoints.add(tl);
    }
  }

  private Runnable tracePoller = new Runnable() {
    @Override
    public void run() {
      // Removes any pending copy first, so only one poll is ever queued, and reposts even when
      // pollTrace throws.
      handler.removeCallbacks(tracePoller);
      try {
        pollTrace();
      } catch (Exception e) {
        e.printStackTrace();
      }
      handler.postDelayed(tracePoller, TRACE_INTERVAL_MS);
    }
  };

  private void callPrivacyNumber(privateNumberEntity entity) {
    PhoneUtils.callPhone(view.getContext(), entity.getPrivacyMobile());
  }

  private void onPrivacyNumberError(Throwable throwable) {
    PhoneUtils.callPhone(view.getContext(), getPassengerPhone());
    KLog.k(throwable);
  }

  @Override
  public String getPassengerPhone() {
    if (order == null) {
      return "";
    }
    // Prefers the actual passenger mobile when it is non-empty; with no order, it returns an empty
    // string.
    return TextUtils.isEmpty(order.actualPasMob) ? order.getPassengerPhone() : order.getActualPasMob();
  }

  @Override
  public void loadRealtimeFare(String orderUuid) {
    // The request uses the tracked order uuid field.
    subscriptions.add(orderRepository.getRealtimeFare(this.orderUuid)
        .compose(RxUtil.applySchedulers())
        .subscribe(this::applyTotalFare, this::onRealtimeFareError));
  }

  private void applyTotalFare(OrderCostEntity totalFare) {
    // The fare arrives as a string and is parsed to a double; a non-numeric value throws a
    // NumberFormatException.
    view.showFare(Double.parseDouble(totalFare.totalFare));
  }

  private void onRealtimeFareError(Throwable throwable) {
    handleErrorWithRepository(throwable, R.string.network_error, view, userRepository);
  }
}
