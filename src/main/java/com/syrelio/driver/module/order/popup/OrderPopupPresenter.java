/*
 * Drives the order popup: it loads the pushed order's detail, speaks it, runs a once-per-second
 * countdown that decides when the popup closes, and handles grabbing or ignoring the order. A
 * new-order event from EventBus sets orderUuid, resets the countdown and calls loadOrderDetail,
 * which picks the carpool or regular repository from AppConfig and starts the tick on the
 * main-thread Handler. countdown and countdownState are shared by the tick, the detail and grab
 * callbacks and the cancel or failure notices, which reset them and restart the tick. subscribe
 * must run before push events can arrive, and onDestroy stops the tick.
 */
package com.syrelio.driver.module.order.popup;

import android.os.Handler;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.carpool.CarpoolRepository;
import com.syrelio.driver.data.entity.CarpoolOrderEntity;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.module.vo.CarpoolOrderVO;
import com.syrelio.driver.module.vo.OrderVO;
import com.syrelio.driver.socket.SocketEvent;
import com.syrelio.driver.socket.SocketPushContent;
import com.syrelio.driver.util.SpeechUtil;
import com.zenmevex.network.RequestError;
import com.zenmevex.utils.RxUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderPopupPresenter extends BasePresenter implements OrderPopupContract.Presenter {
  /**
   * 接单倒计时 (秒)
   */
  private final static int COUNTDOWN = 3;
  /**
   * 进入待播报状态后的倒计时 (秒)
   */
  private final static int COUNTDOWN_VOICE = 15;
  /**
   * 接单弹窗倒计计数
   */
  private int countdown = COUNTDOWN;

  /**
   * 主订单号
   */
  private String mainOrderUuid;

  /**
   * 当前订单号
   */
  private String orderUuid;

  private boolean pendingFlag;

  /**
   * 倒数状态，0为待接单，1待播报，2服务通知，3订单通知
   */
  private int countdownState;

  /**
   * 订单弹窗倒计时
   */
  private Handler handler = new Handler();

  /**
   * 是否正在抢单
   */
  private boolean grabInProgress;


  private OrderPopupContract.View view;

  private OrderRepository orderRepository;

  private UserRepository userRepository;

  private final CarpoolRepository carpoolRepository;

  private AMapManager mapManager;

  @Inject
  public OrderPopupPresenter(OrderPopupContract.View view,
                             OrderRepository orderRepository,
                             UserRepository userRepository,
                             CarpoolRepository carpoolRepository,
                             AMapManager mapManager) {
    this.view = view;
    this.orderRepository = orderRepository;
    this.userRepository = userRepository;
    this.carpoolRepository = carpoolRepository;
    this.mapManager = mapManager;
  }

  @Override
  public String getMainOrderUuid() {
    return mainOrderUuid;
  }

  @Override
  public void loadOrderDetail() {
    // An empty carpool response is turned into an error, so onCarpoolDetailError also covers a
    // missing order; the regular request has no such guard.
    if (AppConfig.isCarpoolMode()) {
      subscriptions.add(
        carpoolRepository
          .reqDetailOrder(orderUuid)
          .map(CarpoolOrderVO::createFrom)
          .compose(RxUtil.applySchedulers())
          .switchIfEmpty(Observable.error(new Throwable("no order info")))
          .subscribe(vo -> onCarpoolDetailLoaded(vo),
            e -> onCarpoolDetailError(e)));
    } else {
      subscriptions.add(orderRepository
        .reqOrderDetail(orderUuid, true)
        .map(OrderVO::createFrom)
        .compose(RxUtil.applySchedulers())
        .subscribe(vo -> onOrderDetailLoaded(vo), e -> onOrderDetailError(e)));
    }
    // The first tick is scheduled whether or not the request succeeds; because the task removes
    // its own pending copies when it runs, a second call before the tick fires still leaves one
    // tick per second.
    handler.postDelayed(countdownTask, 1000);

  }

  @Override
  public void subscribe() {
    super.subscribe();

    // Registering here is what lets onOrderEvent receive new-order and cancellation pushes;
    // unsubscribe unregisters.
    EventBus.getDefault().register(this);

    // reset
    this.grabInProgress = false;

    // An empty ignore list becomes an error, and errors are only logged, so onIgnoreListDone hides
    // the ignore button only when the stream completes normally.
    orderRepository.ignoreList()
      .switchIfEmpty(Observable.error(new Throwable("no element")))
      .filter(this::isIgnored)
      .compose(RxUtil.applySchedulers())
      .subscribe(KLog::k, KLog::k, this::onIgnoreListDone);
  }

  @Override
  public String getOrderUuid() {
    return orderUuid;
  }

  @Override
  public void ignoreOrder() {
    // Other EventBus subscribers learn of the ignore through this 4000 event; this presenter's own
    // onOrderEvent has no case for that type.
    EventBus.getDefault().post(new OrderEvent(4000, orderUuid));

    orderRepository.ignoringOrder(orderUuid);
  }


  @Override
  public void setMainOrderUuid(String mainOrderUuid) {
    this.mainOrderUuid = mainOrderUuid;
  }

  @Override
  public void planRoute(LatLng start, LatLng end, String report) {
    // AMap's route search takes LatLonPoint, so the coordinates are copied field by field; a
    // failed search is only logged, and nothing is shown or spoken.
    LatLonPoint startPoint = new LatLonPoint(start.latitude, start.longitude);
    LatLonPoint endPoint = new LatLonPoint(end.latitude, end.longitude);

    mapManager.routeSearch(startPoint, endPoint)
      .compose(RxUtil.applySchedulers())
      .subscribe(r -> showRouteDistance(report, r),
        e -> KLog.j());
  }

  /**
   * 显示路线距离，并把距离拼入以 # 分隔的播报内容
   */
  private void showRouteDistance(String report, DriveRouteResult result) {
    // 规划路径成功
    DrivePath path = result.getPaths().get(0);
    // Only the first planned path is used, so the result must hold at least one; the distance is
    // in metres, matching the 米 and 公里 units chosen below.
    double distance = path.getDistance();

    view.showDistance(distance);

    // The report must have three '#'-separated parts whose middle part is replaced by the
    // distance; without '#' nothing is spoken here. Example: 2345 m becomes 2.345 km, rounded to
    // 2.35 and spoken as segments[0] + "2.35公里" + segments[2]; 850 m gives "850.00米", and exactly
    // 1000 m stays in metres.
    String[] segments = report.split("#");
    if (segments.length > 1) { // 有距离，拼成播报语音
      if (distance > 1000) {
        // Going through Double.toString keeps the printed decimal digits, so 2.345 rounds HALF_UP
        // to 2.35 instead of to 2.34 from the double's binary value.
        BigDecimal b = new BigDecimal(Double.toString(distance / 1000))
          .setScale(2, RoundingMode.HALF_UP);
        speak(segments[0] + b + "公里" + segments[2]);
      } else {
        BigDecimal b = new BigDecimal(Double.toString(distance))
          .setScale(2, RoundingMode.HALF_UP);
        speak(segments[0] + b + "米" + segments[2]);
      }
    }
  }

  /**
   * Each tick decrements countdown and shows it with the current state; reaching 0 either moves
   * state 0 into the 15-second state 1 or closes the popup.
   */
  private Runnable countdownTask = new Runnable() {
    @Override
    public void run() {
      // Removing pending copies first keeps a single tick chain alive when the task is also posted
      // from loadOrderDetail, showCancelled or showFailure.
      handler.removeCallbacks(countdownTask);

      // Trace for state 0: countdown 3 becomes 2, then 1, then 0 on the third tick, which switches
      // to state 1 with 15; fifteen ticks later state 1 reaches 0 and the popup closes, about 18
      // seconds after the order arrived.
      if (--countdown <= 0) {
        // 倒计时结束，按状态处理
        switch (countdownState) {
          case 0:
            countdown = COUNTDOWN_VOICE;
            countdownState = 1;
            break;
          case 1:
            countdown = 0;
            // While a grab is outstanding the popup stays open at 0 and the tick keeps
            // rescheduling, leaving the grab callbacks to close it or switch to a notice.
            if (!grabInProgress) {
              view.showCountdown(countdown, countdownState);
              view.close();
              return;
            }
            break;
          case 2:
          case 3:
            // The notice states close the view and then still reach the common display and
            // reschedule below; onDestroy's removeCallbacks ends that chain.
            countdown = 0;
            view.showCountdown(countdown, countdownState);
            view.close();
            break;
          default:
            break;
        }
      }

      view.showCountdown(countdown, countdownState);
      handler.postDelayed(countdownTask, 1000);
    }
  };

  @Override
  public void grabOrder() {
    // grabInProgress also keeps the countdown from closing the popup in state 1; it is set back to
    // false only in subscribe.
    if (grabInProgress) {
      // 无需重复抢单
      return;
    }

    grabInProgress = true;

    // Carpool grab errors all get onGrabError's generic failure notice, while regular grabs go
    // through onGrabFailure, which sorts errors by code.
    if (AppConfig.isCarpoolMode()) {
      subscriptions.add(
        carpoolRepository
          .grabOrder(orderUuid)
          .throttleFirst(500L, TimeUnit.MILLISECONDS)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(r -> onCarpoolGrabSuccess(r), e -> onGrabError(e))
      );
    } else {
      subscriptions.add(
        orderRepository.reqGrab(orderUuid)
          .map(OrderVO::createFrom)
          .throttleFirst(500L, TimeUnit.MILLISECONDS)
          .compose(RxUtil.applySchedulers())
          .subscribe(vo -> onGrabSuccess(vo), e -> onGrabFailure(e))
      );
    }
  }

  @Override
  public void setOrderUuid(String orderUuid) {
    this.orderUuid = orderUuid;
  }

  /**
   * 当前订单在忽略名单中时返回 TRUE，否则返回 null
   */
  private Boolean isIgnored(List<String> list) {
    for (String id : list) {
      if (id.equals(orderUuid)) {
        // 忽略抢单
        return true;
      }
    }

    return null;
  }

  /**
   * Runs only on normal completion of the ignore-list stream.
   */
  private void onIgnoreListDone() {
    view.hideIgnoreButton();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onOrderEvent(OrderEvent event) {
    switch (event.type) {
      case 2001:// 新订单
        // Speech stops before the null check, so even an empty new-order event silences the
        // previous announcement.
        SpeechUtil.stop(view.getContext());

        if (event.obj1 == null) {
          return;
        }

        // Switching orderUuid and resetting to state 0 with 3 seconds lets one popup be reused for
        // a newer order; loadOrderDetail then fetches it and restarts the tick.
        orderUuid = ((SocketPushContent) event.obj1).orderUuid;
        countdown = COUNTDOWN;
        countdownState = 0; // 待接单

        view.markAssigned();

        loadOrderDetail();
        break;
      case 1013:
      case 2002:
      case 3004:
      case 3006:
        if (event.obj1 == null) {
          return;
        }

        SocketPushContent socketPushContent = (SocketPushContent) event.obj1;
        // Pushes for other orders are dropped; orderUuid must already be set, since equals is
        // called on it.
        if (!orderUuid.equals(socketPushContent.data.orderUuid)) { // 不是当前显示订单，无需处理
          return;
        }

        showCancelled(socketPushContent.data.content);
        break;
      default:
        break;
    }
  }

  /**
   * 播报语音，内容为空时播报默认的新订单提示
   */
  private void speak(String content) {
    if (TextUtils.isEmpty(content)) {
      SpeechUtil.speakResource(view.getContext(), R.string.speech_order_new);
    } else {
      SpeechUtil.speak(view.getContext(), content);
    }
  }

  @Override
  public void unsubscribe() {
    super.unsubscribe();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onDestroy() {
    handler.removeCallbacks(countdownTask);
  }

  /**
   * 订单状态通知
   */
  private void showCancelled(String cause) {
    // Restarting the tick one second later gives the notice three full ticks (3 to 2, 1, then 0)
    // before state 3 closes the popup.
    handler.removeCallbacks(countdownTask);

    // 播报
    SpeechUtil.speak(view.getContext(), cause);

    countdown = COUNTDOWN;
    countdownState = 3; // 订单通知

    view.showMessage(countdown, cause);

    handler.postDelayed(countdownTask, 1000);
  }

  private void showFailure(String title, String cause) {
    handler.removeCallbacks(countdownTask);

    // 播报
    SpeechUtil.speak(view.getContext(), cause);

    countdown = COUNTDOWN;
    // Same timing as showCancelled, but in state 2 and with a title shown alongside the cause.
    countdownState = 2; // 服务通知

    view.showStatus(countdown, title, cause);

    handler.postDelayed(countdownTask, 1000);
  }

  private void onCarpoolDetailLoaded(CarpoolOrderVO vo) {
    // mainOrderUuid is taken before the status check, so it is set even for a cancelled carpool
    // order.
    this.mainOrderUuid = vo.getMainOrderUuid();

    if (vo.mainStatus == 5) {
      // 已取消
      showCancelled("订单已被乘客取消");
      return;
    }

    LatLng current = userRepository.getLatLng();

    view.showCarpoolOrder(vo, current);

    // The carpool report is spoken whole, with no '#' splitting and no distance inserted.
    speak(vo.report);
  }

  private void onCarpoolDetailError(Throwable e) {
    handleErrorWithRepository(e, R.string.network_error, view, userRepository);
  }

  private void onOrderDetailLoaded(OrderVO vo) {
    if (vo.mainStatus == 5) {
      // 已取消
      String cause = vo.subStatus == 990 ? "订单已由后台关闭" : "订单已被乘客取消";
      showCancelled(cause);
      return;
    }

    LatLng current = null;
    // Only typeTime 1, 3 and 4 pass the driver's current location to the view; other types get
    // null.
    if (vo.typeTime == 1 || vo.typeTime == 3 || vo.typeTime == 4) {
      current = userRepository.getLatLng();
    }

    view.showOrder(vo, current);

    // Here the '#' parts are just joined, so "A#B#C" is spoken as "ABC"; a report with any '#'
    // must have at least three parts.
    String[] segments = vo.report.split("#");

    if (segments.length > 1) {
      speak(segments[0] + segments[1] + segments[2]);
    } else {
      speak(segments[0]);
    }
  }

  private void onOrderDetailError(Throwable e) {
    if (e instanceof RequestError &&
      ((RequestError) e).getErrCode() == 20001) {
      showCancelled("订单已被其他司机抢走");
    } else {
      handleErrorWithRepository(e, R.string.network_error, view, userRepository);
    }
  }

  private void onGrabError(Throwable e) {
    showFailure("抢单失败", e.getMessage());

    KLog.k(e);
  }

  private void onGrabSuccess(OrderVO vo) {
    SpeechUtil.speakResource(view.getContext(), R.string.speech_order_grab_success);

    view.openOngoingAndClose(orderUuid);

    EventBus.getDefault().post(new OrderEvent(5000, orderUuid));

    EventBus.getDefault().post(new SocketEvent(108, 2, "DDPD", orderUuid));

    // The second socket event is sent only when the grabbed order's subStatus is 210.
    if (vo.subStatus == 210) {
      EventBus.getDefault().post(new SocketEvent(108, 1, "SJCF", orderUuid));
    }
  }

  private void onGrabFailure(Throwable e) {
    if (e instanceof RequestError) {
      RequestError requestError = (RequestError) e;

      // Codes 1100 and 1001–1003 show "订单失效", 1004 shows "订单冲突" and 20001 (taken by another
      // driver) the cancelled notice. Any other code falls through to the generic handling below.
      switch (requestError.getErrCode()) {
        case 1100:
          showFailure("订单失效", e.getMessage());
          return;
        case 1001:
        case 1002:
        case 1003:
          showFailure("订单失效", e.getMessage());
          return;
        case 1004:
          showFailure("订单冲突", e.getMessage());
          return;
        case 20001:
          showCancelled("订单已被其他司机抢走");
          return;
      }
    }

    // Errors that are not RequestError, and codes not listed above, fall back to the shared
    // handler with the network-error message.
    handleErrorWithRepository(e, R.string.network_error, view, userRepository);
  }

  /**
   * Mirrors onGrabSuccess for the carpool entity, with the same events and the same subStatus 210
   * check.
   */
  private void onCarpoolGrabSuccess(CarpoolOrderEntity vo) {
    SpeechUtil.speakResource(view.getContext(), R.string.speech_order_grab_success);

    view.openOngoingAndClose(orderUuid);

    EventBus.getDefault().post(new OrderEvent(5000, orderUuid));

    EventBus.getDefault().post(new SocketEvent(108, 2, "DDPD", orderUuid));

    if (vo.subStatus == 210) {
      EventBus.getDefault().post(new SocketEvent(108, 1, "SJCF", orderUuid));
    }
  }
}
