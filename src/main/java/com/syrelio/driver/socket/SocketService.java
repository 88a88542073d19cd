/*
 * Runs as an Android foreground service that keeps a WebSocket link to the dispatch server,
 * streams the driver's position over it, and turns server pushes into EventBus events and
 * lock-screen notifications. connect() builds a fresh SocketClient and arms reconnectTask, which
 * then reschedules itself every 15 seconds to rebuild a dead link, run the heartbeat and location
 * check, and refresh the foreground notification. When the socket opens, the client fetches the
 * driver profile, sends a login message, and counts itself connected only after a successful login
 * response. AMap location callbacks and SocketEvent handlers, both on the main thread, fill the
 * service fields that buildLocationMessage reads. setServerUrl must be called before the first
 * connect(), because connect() parses that static URL each time it builds a client.
 */
package com.syrelio.driver.socket;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.config.H5Type;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.entity.DriverEntity;
import com.syrelio.driver.data.entity.UploadOrderEntity;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.MapEvent;
import com.syrelio.driver.event.MsgEvent;
import com.syrelio.driver.event.NetworkEvent;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.event.UserEvent;
import com.syrelio.driver.module.main.MainActivity;
import com.syrelio.driver.module.main.mine.message.details.MessageDetailsActivity;
import com.syrelio.driver.module.main.mine.wallet.MyWalletActivity;
import com.syrelio.driver.module.order.detail.OrderDetailActivity;
import com.syrelio.driver.module.order.detail.carpool.CarpoolOrderDetailActivity;
import com.syrelio.driver.module.order.popup.OrderPopupActivity;
import com.syrelio.driver.module.vo.MessageVO;
import com.syrelio.driver.module.web.H5Activity;
import com.syrelio.driver.oss.RecordUtils;
import com.syrelio.driver.socket.message.GetLocationOrderMessage;
import com.syrelio.driver.socket.message.GetLocationOrderResponseMessage;
import com.syrelio.driver.socket.message.HeartBeatMessage;
import com.syrelio.driver.socket.message.LoginMessage;
import com.syrelio.driver.socket.message.LoginResponseMessage;
import com.syrelio.driver.socket.message.PushMessage;
import com.syrelio.driver.socket.message.PushResponseMessage;
import com.syrelio.driver.socket.message.UploadLocationMessage;
import com.syrelio.driver.socket.message.UploadLocationResponseMessage;
import com.syrelio.driver.socket.message.base.Message;
import com.syrelio.driver.util.ScreenUtil;
import com.syrelio.driver.util.SpeechUtil;
import com.zenmevex.utils.RxUtil;
import com.zenmevex.utils.TypeUtils;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

/**
 * 前台服务：维持长链接、上传定位并处理推送消息
 */
public class SocketService extends Service implements AMapLocationListener {

    /**
     * Callback run from onStartCommand on every start request, so a caller can wait for the
     * service to exist before posting SocketEvents to it.
     */
    public interface ServiceReadyListener {
        void onServiceReady();
    }

    /**
     * Static, so it is shared by every service instance; connect() reads it each time it builds a
     * client, so a new value takes effect on the next reconnect.
     */
    private static String serverUrl = "";

    public static void setServerUrl(String url) {
        serverUrl = url;
    }

    /**
     * Plain startService with an explicit class; the service moves itself to the foreground
     * through showForegroundNotification rather than being started as a foreground service here.
     */
    public static void start(Context context) {
        context.startService(new Intent(Intent.ACTION_MAIN).setClass(context, SocketService.class));
    }

    /**
     * Static and held until onDestroy clears it; a later startWithListener call replaces the
     * earlier listener.
     */
    private static ServiceReadyListener readyListener;

    /**
     * The listener is stored before the start request so that onStartCommand already finds it when
     * it runs.
     */
    public static void startWithListener(Context context, ServiceReadyListener listener) {
        readyListener = listener;
        start(context);
    }

    /**
     * Stopping leads to onDestroy, which closes the socket, ends location updates, cancels the
     * watchdog and drops the ready listener.
     */
    public static void stop(Context context) {
        context.stopService(new Intent(Intent.ACTION_MAIN).setClass(context, SocketService.class));
    }


    /**
     * Reset to 0 by each successful fix in onLocationChanged; reconnectTask picks its text from
     * it: 0 shows the listening state, 1 to 59 shows the retrying text, 60 or more shows the
     * stopped text.
     */
    private int locationErrorCount = 0;//记录定位失败次数
    /**
     * Raised by each refused login and each socket close, reset by a successful login; once it
     * reaches 60 reconnectTask shows the offline text while it keeps reconnecting.
     */
    private int connectFailCount = 0;//记录连接失败次数

    /**
     * The three injected fields are filled by injectSocketService in onCreate, so initLocation and
     * the isLogin check must run after that call.
     */
    @Inject
    AMapManager aMapManager;
    @Inject
    UserRepository userRepository;
    @Inject
    OrderRepository orderRepository;
    /**
     * Fetched at the end of onCreate and used by the push handlers to post order notifications.
     */
    private NotificationManager notificationManager;

    /**
     * Replaced by every connect() and set to null by disconnect and onDestroy, so callers check it
     * for null before use.
     */
    private SocketClient socketClient;//WebSocket长连接连接器
    /**
     * Taken from aMapManager in initLocation; this service is registered on it as the location
     * listener.
     */
    public AMapLocationClient mLocationClient;//高德地图
    //定位数据
    private long lastLocationTime;//记录最后一次定位时间
    /**
     * This field and the ones below are overwritten by each successful fix and copied into every
     * location upload; a failed fix leaves the previous values in place.
     */
    private double altitude;//地理海拔
    private String areaCode = null;//区域编码
    private float bearing, speed;//设备角度，速度
    /**
     * lastLatLng is the point used by the previous buildLocationMessage call, for the distance
     * step; currentLatLng comes from location fixes or from the order point in SocketEvent 102 and
     * 104.
     */
    private LatLng lastLatLng, currentLatLng;//最后记录点，当前记录点

    /**
     * Set by SocketEvent 102 and 104 and cleared by 103; while set, its passenger, mileage, upload
     * time and accuracy are added to each periodic upload.
     */
    private UploadOrderEntity currentOrder;//当前订单的上传信息

    /**
     * token, carModelType and driverUuid are filled by onLoginInfo from the fetched profile before
     * the login message is sent; checkToken compares a fresh token against this one.
     */
    private String token;
    private int carModelType;
    /**
     * While null, buildLocationMessage returns null, so no periodic position goes out before the
     * profile has arrived.
     */
    private String driverUuid;

    /**
     * Cleared by push opCode 3100 and by SocketEvent 105 or 108, set by 105 or by the upload ack
     * after a resume; outside carpool mode it gates periodic uploads, and it also gates
     * lock-screen popups for grabbable orders.
     */
    private boolean listening = true;//是否在听单(即在线，收车状态)

    /**
     * Created with the constructing thread's looper, so reconnectTask runs on the main thread
     * along with the EventBus MAIN handlers.
     */
    private Handler handler = new Handler();
    /**
     * Watchdog that first runs 5 seconds after connect() and then requeues itself every 15 seconds
     * until cancelReconnect removes it.
     */
    private Runnable reconnectTask = new Runnable() {
        @Override
        public void run() {

            // Drops any queued run of this task before this run decides what to post, so runs from
            // earlier postings are discarded.
            handler.removeCallbacks(reconnectTask);

            String notificationText;

            // connected means a successful login, not just an open socket, so a socket that opened
            // but was refused login is also rebuilt here.
            if (socketClient == null || !socketClient.connected) {
                connect();
                // connect() is called on every failing tick; only the text changes, switching to
                // the offline message once connectFailCount reaches 60.
                if (connectFailCount < 60) {
                    notificationText = "连接失败，正在重连......";
                } else {
                    notificationText = "服务器多次连接失败，已经离线，请检查网络";
                }

            } else {//如果连接是成功的

                // Heartbeat and location uploads happen only while the client is logged in.
                socketClient.periodicCheck();

                // A non-zero location error count overrides the listening text, so a failing GPS
                // shows even while the driver is on duty.
                if (locationErrorCount == 0) {
                    if (listening) {
                        notificationText = "听单中，订单马上就来";
                    } else {
                        notificationText = "您已收车，点击出车开始听单";
                    }
                } else {
                    if (locationErrorCount < 60) {
                        notificationText = "定位失败，正在重新定位......";
                    } else {
                        notificationText = "多次定位失败，已停止接单，请检测定位服务。";
                    }
                }
            }

            // Every tick re-posts the foreground notification under the same id, replacing the
            // previous text.
            showForegroundNotification(notificationText);
            // Requeues the watchdog 15 seconds out; together with the removal at the top, the task
            // keeps itself running.
            handler.postDelayed(reconnectTask, 15000);

        }
    };

    /**
     * Calls startForeground with the fixed id 10000 so every call replaces the same notification;
     * tapping it opens MainActivity. Request code 0 with FLAG_UPDATE_CURRENT reuses one
     * PendingIntent. Before Android 8 the channel id is an empty string.
     */
    private void showForegroundNotification(String notificationText) {
        Intent notificationIntent = new Intent(this, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this, 0, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );
        String notificationChannelId = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? createNotificationChannel() : "";
        startForeground(10000,
                new NotificationCompat.Builder(this, notificationChannelId)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(notificationText)
                        .setContentIntent(pendingIntent)
                        .build());
    }

    /**
     * Sends the error name and text through userRepository on RxUtil's schedulers; both the result
     * and any failure of the upload are only logged.
     */
    private void reportError(String errorName, String errorInfo) {
        userRepository.uploadErrorMsg(errorName, errorInfo)
                .compose(RxUtil.applySchedulers())
                .subscribe(
                        KLog::k,
                        KLog::k);
    }

    /**
     * 长链接
     */
    private class SocketClient extends WebSocketClient {

        /**
         * Milliseconds of silence from the server after which periodicCheck starts sending
         * heartbeats.
         */
        private static final int heartbeatTimeout = 15000;//心跳超时时间
        /**
         * Set by every inbound frame, including the login response that sets connected, so it
         * already holds a time when periodicCheck first runs.
         */
        private long lastReceiveTime;//最后一次消息收到的时间
        /**
         * Reset to 0 by any inbound frame; periodicCheck allows three heartbeat attempts before it
         * rebuilds the connection.
         */
        private int heartbeatRetryCount;//记录心跳重试次数

        /**
         * True only after a successful LOGIN_RESPONSE; cleared when the socket opens, when login
         * is refused and when the socket closes. reconnectTask reads it to choose between
         * reconnecting and checking.
         */
        private boolean connected = false;

        /**
         * Set by SocketEvent 108 with positionType "SJSB"; the next UPLOAD_LOCATION_RESPONSE then
         * restores listening. It lives on this client, so a reconnect that builds a new client
         * starts with it false.
         */
        private boolean resumePending = false;

        private SocketClient(URI serverUri) {
            super(serverUri);
        }

        /**
         * Example: the last frame came 20 seconds ago and the retry count is 1, so the count
         * becomes 2, a heartbeat goes out and a position follows. With the count already at 3,
         * connect() replaces this client and the return skips the upload on the client being
         * discarded.
         */
        private void periodicCheck() {
            if (idleTime() > heartbeatTimeout) {//如果超过预定时间收不到心跳
                if (heartbeatRetryCount < 3) {
                    heartbeatRetryCount++;
                    sendHeartBeat();//尝试发送心跳
                } else {
                    SocketService.this.connect();//如果3次后都发送不了就直接重连吧
                    return;
                }
            }
            // In carpool mode positions are sent on every check; otherwise only while the driver
            // is listening.
            if (AppConfig.isCarpoolMode() || listening) {
                sendLocation(buildLocationMessage());
            }
        }

        /**
         * Milliseconds since the last inbound frame, measured on the wall clock.
         */
        private long idleTime() {
            return System.currentTimeMillis() - lastReceiveTime;
        }

        /**
         * The driver uuid goes both into the heartbeat body and the client uuid field; the reply
         * arrives as HEART_BEAT in onMessage.
         */
        private void sendHeartBeat() {
            Message message = new HeartBeatMessage(driverUuid);
            message.setClientUuid(driverUuid);
            String json = JSON.toJSONString(message);
            send(json);
            KLog.r("发送，心跳报文\n" + json);
        }

        /**
         * buildLocationMessage returns null when the driver uuid or a non-zero position is
         * missing, and that case is silently skipped here.
         */
        private void sendLocation(UploadLocationMessage locationMessage) {
            if (locationMessage == null)
                return;
            String json = JSON.toJSONString(locationMessage);
            send(json);
            KLog.r("发送，推送位置报文\n" + json);
        }

        /**
         * Reads token and driverUuid, so it must follow onLoginInfo; SocketEvent 108 also calls it
         * to log in again before a resume. The reply is LOGIN_RESPONSE.
         */
        private void sendLogin() {
            LoginMessage message = new LoginMessage(LoginMessage.From.DRIVER);
            message.setToken(token);
            message.setClientUuid(driverUuid);
            String json = JSON.toJSONString(message);
            send(json);
            KLog.r("发送，登录报文");
        }

        /**
         * Empty or null uuids send nothing; the reply arrives as GET_LOCATION_ORDER_RESPONSE and
         * is forwarded as OrderEvent 4.
         */
        private void sendGetLocationOrder(String orderUuid) {
            if (TextUtils.isEmpty(orderUuid))
                return;
            Message message = new GetLocationOrderMessage(orderUuid);
            message.setClientUuid(driverUuid);
            String json = JSON.toJSONString(message);
            send(json);
            KLog.r("发送，获取最近一次上传的专车信息\n" + json);
        }

        /**
         * Acknowledges a handled push by its uuid with the success flag true and an empty text,
         * carrying the token and driver uuid.
         */
        private void sendPushResponse(String pushUuid) {
            Message message = new PushResponseMessage(pushUuid, true, "");
            message.setClientUuid(driverUuid);
            message.setToken(token);
            String json = JSON.toJSONString(message);
            send(json);
            KLog.r("发送，推送反馈报文");
        }

        /**
         * Stores the profile in service fields before sending login, because sendLogin and
         * buildLocationMessage read them.
         */
        private void onLoginInfo(DriverEntity loginEntity) {
            token = loginEntity.token;
            driverUuid = loginEntity.uuid;
            carModelType = loginEntity.carModelType;
            sendLogin();
        }

        /**
         * An open socket is not yet a usable link: connected stays false until the login reply,
         * and the profile is fetched asynchronously before the login message is sent.
         */
        @Override
        public void onOpen(ServerHandshake handshakeData) {
            KLog.r("长链接已启动");
            connected = false;
            userRepository.getUserInfo()
                    .compose(RxUtil.applySchedulers())
                    .subscribe(
                            this::onLoginInfo,
                            KLog::k);
        }

        /**
         * Runs on the WebSocket library's thread. The time stamp and retry reset come before the
         * empty check, so any frame, even an empty one, counts as a sign of life.
         */
        @Override
        public void onMessage(String message) {
            KLog.k(JSON.toJSONString(message));
            lastReceiveTime = System.currentTimeMillis();
            heartbeatRetryCount = 0;
            if (TextUtils.isEmpty(message))
                return;
            try {
                // The frame is parsed once as the base Message to read its type, then parsed again
                // from the same string into the type-specific class.
                Message data = JSON.parseObject(message, Message.class);

                switch (data.getType()) {

                    case HEART_BEAT://服务器心跳响应
                        EventBus.getDefault().post(new NetworkEvent(5));
                        KLog.r("收到，心跳反馈报文");
                        break;
                    case GET_LOCATION_ORDER_RESPONSE:
                        KLog.r("收到，最近一次专车里程信息的反馈报文\n" + message);
                        GetLocationOrderResponseMessage orderResponseMessage = JSON.parseObject(message, GetLocationOrderResponseMessage.class);
                        EventBus.getDefault().post(new OrderEvent(4, orderResponseMessage));

                        // onSocketEvent in this service has no case for 110, so it falls into the
                        // default branch there.
                        EventBus.getDefault().post(new SocketEvent(110));

                        break;

                    case UPLOAD_LOCATION_RESPONSE:
                        EventBus.getDefault().post(new NetworkEvent(5));

                        // After a resume request marked by SocketEvent 108, the first upload ack
                        // restores listening, posts NetworkEvent 7 and switches the notification
                        // back to the listening text.
                        if (resumePending) {//如果恢复接单待处理
                            EventBus.getDefault().post(new NetworkEvent(7));
                            resumePending = false;
                            listening = true;
                            showForegroundNotification("听单中，订单马上就来");
                        }

                        KLog.r("收到，上传位置反馈报文\n" + message);
                        UploadLocationResponseMessage response = JSON.parseObject(message, UploadLocationResponseMessage.class);
                        if (TextUtils.isEmpty(response.getOrderUuid()))
                            return;
                        EventBus.getDefault().post(new OrderEvent(5, response.getOrderUuid(), Double.valueOf(TypeUtils.toDouble(response.getTotalFare()))));

                        break;

                    case LOGIN_RESPONSE:
                        KLog.r("收到，登录反馈报文\n" + message);
                        LoginResponseMessage loginResponseMessage = JSON.parseObject(message, LoginResponseMessage.class);
                        // A successful login resets the failure count, which puts the watchdog
                        // back on its normal check branch.
                        if (loginResponseMessage.getSuccess()) {
                            connected = true;
                            connectFailCount = 0;
                            EventBus.getDefault().post(new NetworkEvent(5));
                            EventBus.getDefault().post(new NetworkEvent(8));
                        } else {
                            connected = false;
                            connectFailCount++;
                            EventBus.getDefault().post(new NetworkEvent(6));
                        }
                        break;

                    // The push is acknowledged only when handlePush returns a non-empty uuid; a
                    // handler exception returns an empty string, so that push goes unacknowledged.
                    // After the ack, control falls into the default branch, which only breaks.
                    case PUSH:
                        PushMessage pushMessage = JSON.parseObject(message, PushMessage.class);

                        String pushUuid = handlePush(pushMessage);

                        if (!TextUtils.isEmpty(pushUuid))
                            sendPushResponse(pushUuid);

                    default:
                        break;

                }
            } catch (Exception e) {
                reportError(e.toString(), e.getMessage());
                KLog.r("解析数据出现异常");
                e.printStackTrace();
            }
        }

        /**
         * The push content is itself a JSON string and is parsed a second time into
         * SocketPushContent. The method returns the push uuid when handling finishes, including
         * for a null or unlisted opCode, and an empty string when an exception is caught.
         */
        private String handlePush(PushMessage pushMessage) {
            String content = pushMessage.getContent();
            try {
                SocketPushContent pushContent = JSON.parseObject(content, SocketPushContent.class);

                SocketData data = pushContent.data;


                if (data != null) {
                    // Prefers mainOrderUuid so merged carpool pushes address the main order; for
                    // example data.orderUuid "B" with mainOrderUuid "A" yields "A", and an empty
                    // main uuid yields "B".
                    pushContent.orderUuid = TextUtils.isEmpty(data.mainOrderUuid) ? pushContent.data.orderUuid : pushContent.data.mainOrderUuid;
                }//设置订单UUID

                Integer opCode = pushContent.opCode;
                // A push without an opCode is still acknowledged through its uuid.
                if (opCode == null)//如果操作代码为空
                    return pushContent.pushUuid;
                // Several cases rewrite the service's orderUuid and driverStatus, which every
                // later buildLocationMessage upload carries: dispatches set status 1 with the
                // order, while cancellations, reassignment away and closures set status 3 and
                // clear the order.
                switch (opCode) {
                    case 1013:
                        KLog.r("订单已经被抢");
                        EventBus.getDefault().post(new OrderEvent(1013, pushContent));
                        break;

                    case 2000://可抢单
                        KLog.r("可抢订单推送");
                        EventBus.getDefault().post(new OrderEvent(2000, pushContent));

                        // The popup needs a locked screen, not merely one turned off, plus the
                        // listening state; the stored ignore list is searched for this order's
                        // uuid, and showPopupOrder runs from the subscription's completion
                        // callback.
                        if ((ScreenUtil.isScreenLocked(getApplicationContext())) && listening)//听单状态下弹出可抢订单通知
                            orderRepository.ignoreList()
                                    .filter(list -> {
                                        for (String item : list) {
                                            if (item.equals(pushContent.orderUuid))
                                                return null;
                                        }
                                        return true;
                                    })
                                    .compose(RxUtil.applySchedulers())
                                    .subscribe(
                                            KLog::k,
                                            KLog::k,
                                            () -> showPopupOrder(pushContent));
                        break;

                    case 2001://订单派送
                        KLog.r("订单派送");
                        // This order becomes the current one and the driver is marked busy, so the
                        // next periodic upload reports both.
                        orderUuid = pushContent.orderUuid;
                        driverStatus = 1;
                        EventBus.getDefault().post(new OrderEvent(2001, pushContent));
                        if (ScreenUtil.isScreenLocked(getApplicationContext())//如果锁屏开订单
                                || ScreenUtil.isScreenOff(getApplicationContext())) {
                            KLog.k("锁屏订单派送");
                            Intent intent = new Intent(SocketService.this, OrderDetailActivity.class);
                            intent.putExtra("ORDER_UUID", pushContent.orderUuid);
                            intent.putExtra("ASSIGN", true);
                            PendingIntent contentIntent = PendingIntent.getActivity(SocketService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);//该适用于打开新的界面
                            Notification notification = pushNotification()
                                    .setContentTitle("您有一个新的系统派单，请及时联系乘客")
                                    .setContentText("点击查看订单信息")
                                    .setContentIntent(contentIntent)
                                    .setAutoCancel(true)
                                    .setSmallIcon(R.mipmap.ic_launcher)
                                    .build();
                            notificationManager.notify(2001, notification);
                            ScreenUtil.wakeUpScreen(getApplicationContext());
                            SpeechUtil.speak(getApplicationContext(), pushContent.data.content);
                        }
                        break;

                    case 2002://乘客取消订单
                        KLog.r("乘客取消订单");
                        // The notification below is gated by the same null check, so a
                        // reassignment-driven cancel neither changes state nor alerts the driver.
                        if (pushContent.data.hasDriver == null) {//订单取消非改派，否则不变更状态
                            orderUuid = null;
                            driverStatus = 3;//乘客取消就把自己变成空闲
                        }
                        EventBus.getDefault().post(new OrderEvent(2002, pushContent));
                        if ((ScreenUtil.isScreenLocked(getApplicationContext())//如果锁屏开订单
                                || ScreenUtil.isScreenOff(getApplicationContext())) && pushContent.data.hasDriver == null//取消非改派
                        ) {
                            Intent intent = new Intent(SocketService.this, OrderDetailActivity.class);
                            intent.putExtra("ORDER_UUID", pushContent.orderUuid);
                            PendingIntent contentIntent = PendingIntent.getActivity(SocketService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);//该适用于打开新的界面

                            Notification notification = pushNotification()
                                    .setContentTitle("您有一个订单已被乘客取消")
                                    .setContentText("点击查看订单信息")
                                    .setContentIntent(contentIntent)
                                    .setAutoCancel(true)
                                    .setSmallIcon(R.mipmap.ic_launcher)
                                    .build();
                            notificationManager.notify(2002, notification);
                            ScreenUtil.wakeUpScreen(getApplicationContext());
                            SpeechUtil.speak(getApplicationContext(), pushContent.data.report);
                        }
                        break;

                    case 2003://乘客已支付
                        KLog.r("用户已支付");
                        EventBus.getDefault().post(new OrderEvent(2003, pushContent));
                        if ((ScreenUtil.isScreenLocked(getApplicationContext())
                                || ScreenUtil.isScreenOff(getApplicationContext()))) {

                            Intent intent = new Intent(SocketService.this, MyWalletActivity.class);
                            PendingIntent contentIntent = PendingIntent.getActivity(SocketService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                            Notification notification = pushNotification()
                                    .setContentTitle(pushContent.data.content)
                                    .setContentText("点击查看")
                                    .setContentIntent(contentIntent)
                                    .setAutoCancel(true)
                                    .setWhen(System.currentTimeMillis())
                                    .setSmallIcon(R.mipmap.ic_launcher)
                                    .build();

                            // A random id from 0 to 99 lets several payment notices stand side by
                            // side instead of replacing one fixed id; two notices can still draw
                            // the same id and then the later replaces the earlier.
                            Random random = new Random();
                            notificationManager.notify(random.nextInt(100), notification);

                            SpeechUtil.speak(getApplicationContext(), pushContent.data.report);
                            ScreenUtil.wakeUpScreen(getApplicationContext());
                        }
                        break;

                    case 2004: //改派
                        KLog.r("订单被改派");
                        orderUuid = null;
                        driverStatus = 3;//改派自己的订单变成空闲
                        EventBus.getDefault().post(new OrderEvent(2004, pushContent));

                        if (ScreenUtil.isScreenLocked(getApplicationContext())//如果锁屏开订单
                                || ScreenUtil.isScreenOff(getApplicationContext())) {
                            Intent intent = new Intent(SocketService.this, OrderDetailActivity.class);
                            intent.putExtra("ORDER_UUID", pushContent.orderUuid);
                            PendingIntent contentIntent = PendingIntent.getActivity(SocketService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);//该适用于打开新的界面
                            Notification notification = pushNotification()
                                    .setContentTitle("您有一个订单已被改派给其他司机")
                                    .setContentText("点击查看订单信息")
                                    .setContentIntent(contentIntent)
                                    .setAutoCancel(true)
                                    .setSmallIcon(R.mipmap.ic_launcher)
                                    .build();
                            notificationManager.notify(2004, notification);
                            ScreenUtil.wakeUpScreen(getApplicationContext());
                            SpeechUtil.speak(getApplicationContext(), pushContent.data.report);
                        }
                        break;

                    case 2005: // 改派
                        KLog.r("收到改派订单");
                        orderUuid = pushContent.orderUuid;
                        driverStatus = 1;//改派给自己的订单变成忙碌
                        EventBus.getDefault().post(new OrderEvent(2005, pushContent));

                        // Unlike most cases, this one alerts only on a locked screen, not on a
                        // screen that is merely off.
                        if (ScreenUtil.isScreenLocked(getApplicationContext())) {//如果锁屏开订单
                            KLog.k("锁屏订单派送");
                            Intent intent = new Intent(SocketService.this, OrderPopupActivity.class);
                            intent.putExtra("ORDER_UUID", pushContent.orderUuid);
                            intent.putExtra("ASSIGN", true);
                            PendingIntent contentIntent = PendingIntent.getActivity(SocketService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);//该适用于打开新的界面
                            Notification notification = pushNotification()
                                    .setContentTitle("您有一个新的系统派单，请及时联系乘客")
                                    .setContentText("点击查看订单信息")
                                    .setContentIntent(contentIntent)
                                    .setAutoCancel(true)
                                    .setSmallIcon(R.mipmap.ic_launcher)
                                    .build();

                            notificationManager.notify(2005, notification);
                            ScreenUtil.wakeUpScreen(getApplicationContext());
                            SpeechUtil.speak(getApplicationContext(), pushContent.data.report);
                        }
                        break;

                    case 2006:
                        KLog.r("乘客申请行程");
                        EventBus.getDefault().post(new OrderEvent(2006, pushContent));
                        break;

                    case 2007:
                        KLog.r("订单匹配成功");
                        EventBus.getDefault().post(new OrderEvent(2007, Double.valueOf(pushContent.data.totalFare)));
                        break;

                    case 2130: //跨城拼车_订单派送
                        KLog.r("跨城拼车_订单派送");
                        orderUuid = pushContent.orderUuid;
                        driverStatus = 1;//派给自己的订单变成忙碌
                        // Carpool dispatch reuses OrderEvent code 2001 and notification id 2001,
                        // so listeners and the notification slot are shared with regular dispatch;
                        // it differs only in opening CarpoolOrderDetailActivity.
                        EventBus.getDefault().post(new OrderEvent(2001, pushContent));

                        if (ScreenUtil.isScreenLocked(getApplicationContext())//如果锁屏开订单
                                || ScreenUtil.isScreenOff(getApplicationContext())) {
                            KLog.k("锁屏订单派送");
                            Intent intent = new Intent(SocketService.this, CarpoolOrderDetailActivity.class);
                            intent.putExtra("ORDER_UUID", pushContent.orderUuid);
                            intent.putExtra("ASSIGN", true);
                            PendingIntent contentIntent = PendingIntent.getActivity(SocketService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);//该适用于打开新的界面
                            Notification notification = pushNotification()
                                    .setContentTitle("您有一个新的系统派单，请及时联系乘客")
                                    .setContentText("点击查看订单信息")
                                    .setContentIntent(contentIntent)
                                    .setAutoCancel(true)
                                    .setSmallIcon(R.mipmap.ic_launcher)
                                    .build();
                            notificationManager.notify(2001, notification);
                            ScreenUtil.wakeUpScreen(getApplicationContext());
                            SpeechUtil.speak(getApplicationContext(), pushContent.data.content);
                        }
                        break;

                    case 2132://跨城拼车_订单改派
                        KLog.r("跨城拼车_订单被改派");
                        orderUuid = null;
                        driverStatus = 3;//改派自己的订单变成空闲
                        // Likewise reuses event and notification code 2004 of the regular
                        // reassignment case.
                        EventBus.getDefault().post(new OrderEvent(2004, pushContent));

                        if (ScreenUtil.isScreenLocked(getApplicationContext())//如果锁屏开订单
                                || ScreenUtil.isScreenOff(getApplicationContext())) {
                            Intent intent = new Intent(SocketService.this, CarpoolOrderDetailActivity.class);
                            intent.putExtra("ORDER_UUID", pushContent.orderUuid);
                            PendingIntent contentIntent = PendingIntent.getActivity(SocketService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);//该适用于打开新的界面
                            Notification notification = pushNotification()
                                    .setContentTitle("您有一个订单已被改派给其他司机")
                                    .setContentText("点击查看订单信息")
                                    .setContentIntent(contentIntent)
                                    .setAutoCancel(true)
                                    .setSmallIcon(R.mipmap.ic_launcher)
                                    .build();
                            notificationManager.notify(2004, notification);
                            ScreenUtil.wakeUpScreen(getApplicationContext());
                            SpeechUtil.speak(getApplicationContext(), pushContent.data.content);
                        }
                        break;

                    case 2133://跨城拼车_订单改派
                        KLog.r("跨城拼车_收到改派订单");
                        orderUuid = pushContent.orderUuid;
                        driverStatus = 1;//改派给自己的订单变成忙碌
                        // Reuses OrderEvent and notification code 2005 of the regular case, but
                        // alerts on a screen that is locked or off.
                        EventBus.getDefault().post(new OrderEvent(2005, pushContent));

                        if (ScreenUtil.isScreenLocked(getApplicationContext())//如果锁屏开订单
                                || ScreenUtil.isScreenOff(getApplicationContext())) {
                            KLog.k("锁屏订单派送");
                            Intent intent = new Intent(SocketService.this, OrderPopupActivity.class);
                            intent.putExtra("ORDER_UUID", pushContent.orderUuid);
                            intent.putExtra("ASSIGN", true);
                            PendingIntent contentIntent = PendingIntent.getActivity(SocketService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);//该适用于打开新的界面
                            Notification notification = pushNotification()
                                    .setContentTitle("您有一个新的系统派单，请及时联系乘客")
                                    .setContentText("点击查看订单信息")
                                    .setContentIntent(contentIntent)
                                    .setAutoCancel(true)
                                    .setSmallIcon(R.mipmap.ic_launcher)
                                    .build();
                            notificationManager.notify(2005, notification);
                            ScreenUtil.wakeUpScreen(getApplicationContext());
                            SpeechUtil.speak(getApplicationContext(), pushContent.data.report);
                        }
                        break;

                    // Posts OrderEvent 6000 with every merged order uuid as an array plus the main
                    // uuid, and speaks the report whatever the screen state; no notification is
                    // built.
                    case 2134://拼车合并
                        SocketData socketData = pushContent.data;
                        if (socketData != null) {
                            List<String> orderUuidList = socketData.orderUuidList;
                            String mainOrderUuid = socketData.mainOrderUuid;

                            SpeechUtil.speak(getApplicationContext(), pushContent.data.report);
                            EventBus.getDefault().post(new OrderEvent(6000, orderUuidList.toArray(new String[0]), mainOrderUuid));
                        }
                        break;

                    case 3004://后台各种原因关闭订单
                        KLog.r("后台关闭订单");
                        orderUuid = null;
                        driverStatus = 3;//查询系统的关闭订单将变成空闲状态
                        EventBus.getDefault().post(new OrderEvent(3004, pushContent));
                        if (ScreenUtil.isScreenLocked(getApplicationContext())
                                || ScreenUtil.isScreenOff(getApplicationContext())) {
                            Intent intent = new Intent(SocketService.this, OrderDetailActivity.class);
                            intent.putExtra("ORDER_UUID", pushContent.orderUuid);
                            PendingIntent contentIntent = PendingIntent.getActivity(SocketService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);//该适用于打开新的界面
                            Notification notification = pushNotification()
                                    .setContentTitle("您有一个订单已被管理员关闭")
                                    .setContentText("点击查看订单信息")
                                    .setContentIntent(contentIntent)
                                    .setAutoCancel(true)
                                    .setSmallIcon(R.mipmap.ic_launcher)
                                    .build();
                            notificationManager.notify(3004, notification);
                            ScreenUtil.wakeUpScreen(getApplicationContext());
                            SpeechUtil.speak(getApplicationContext(), pushContent.data.report);
                        }
                        break;

                    case 2150://跨城拼车_订单被关闭
                        KLog.r("跨城拼车_关闭订单");
                        orderUuid = null;
                        driverStatus = 3;//查询系统的关闭订单将变成空闲状态
                        // Reuses OrderEvent and notification code 3004 of the back-end closure
                        // case, titling the notification with the pushed title.
                        EventBus.getDefault().post(new OrderEvent(3004, pushContent));
                        if (ScreenUtil.isScreenLocked(getApplicationContext())
                                || ScreenUtil.isScreenOff(getApplicationContext())) {
                            Intent intent = new Intent(SocketService.this, CarpoolOrderDetailActivity.class);
                            intent.putExtra("ORDER_UUID", pushContent.orderUuid);
                            PendingIntent contentIntent = PendingIntent.getActivity(SocketService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);//该适用于打开新的界面
                            Notification notification = pushNotification()
                                    .setContentTitle(pushContent.data.title)
                                    .setContentText("点击查看订单信息")
                                    .setContentIntent(contentIntent)
                                    .setAutoCancel(true)
                                    .setSmallIcon(R.mipmap.ic_launcher)
                                    .build();
                            notificationManager.notify(3004, notification);
                            ScreenUtil.wakeUpScreen(getApplicationContext());
                            SpeechUtil.speak(getApplicationContext(), pushContent.data.content);
                        }
                        break;

                    case 3006://匹配超时
                        KLog.r("后台匹配超时");
                        KLog.l("sss", pushContent);

                        EventBus.getDefault().post(new OrderEvent(3006, pushContent));
                        break;

                    case 3007://修改金额
                        KLog.r("修改金额");
                        // Only the new fare is posted; no state or notification changes.
                        EventBus.getDefault().post(new OrderEvent(3007, Double.valueOf(pushContent.data.totalFare)));
                        break;

                    case 3100://停止听单
                        // Stops listening locally, which halts non-carpool periodic uploads and
                        // lock-screen popups; the notification text follows on the next watchdog
                        // tick.
                        listening = false;
                        EventBus.getDefault().post(new UserEvent(4, pushContent.data));
                        break;

                    // msgSendType 2 opens the link in H5Activity; other values open
                    // MessageDetailsActivity with a MessageVO built from the push and marked with
                    // status 1. A random request code keeps FLAG_UPDATE_CURRENT from overwriting
                    // another message's pending extras, and the notification id is drawn
                    // separately.
                    case 6001://系统消息推送
                        KLog.r("系统消息推送");
                        EventBus.getDefault().post(new MsgEvent(6001, pushContent.data));

                        if (ScreenUtil.isScreenLocked(getApplicationContext())
                                || ScreenUtil.isScreenOff(getApplicationContext())) {
                            Intent intent;
                            MessageVO messageVO = new MessageVO();
                            messageVO.title = pushContent.data.title;
                            messageVO.content = pushContent.data.content;
                            messageVO.linkUrl = pushContent.data.linkUrl;
                            messageVO.sendType = pushContent.data.msgSendType;
                            messageVO.status = 1;
                            if (messageVO.sendType == 2) {
                                intent = new Intent(SocketService.this, H5Activity.class);
                                intent.putExtra("H5_TYPE", H5Type.SYSTEM_NOTICE);
                                intent.putExtra("URL", messageVO.linkUrl);
                                intent.putExtra("TITLE", messageVO.title);
                            } else {
                                intent = new Intent(SocketService.this, MessageDetailsActivity.class);
                                intent.putExtra("MESSAGE_DETAILS", messageVO);
                            }

                            Random random = new Random();
                            PendingIntent contentIntent = PendingIntent.getActivity(SocketService.this, random.nextInt(100), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            Notification notification = pushNotification()
                                    .setContentTitle(pushContent.data.msgSendType == 1 ? pushContent.data.content : pushContent.data.title)
                                    .setContentText("点击查看详情")
                                    .setContentIntent(contentIntent)
                                    .setAutoCancel(true)
                                    .setWhen(System.currentTimeMillis())
                                    .setSmallIcon(R.mipmap.ic_launcher)
                                    .build();

                            notificationManager.notify(random.nextInt(100), notification);
                            ScreenUtil.wakeUpScreen(getApplicationContext());
                            SpeechUtil.speak(getApplicationContext(), pushContent.data.msgSendType == 1 ? pushContent.data.content : pushContent.data.title);
                        }
                        break;
                }
                KLog.r("\n" + content);

                // Reached for every opCode, including ones with no case, so the caller
                // acknowledges them all.
                return pushContent.pushUuid;
            } catch (Exception e) {
                reportError(e.toString(), e.getMessage());
                KLog.r("-----> 解析数据出现异常");
                e.printStackTrace();
            }
            return "";
        }

        /**
         * ASSIGN false marks a grabbable order, as opposed to the true value used for dispatched
         * ones; the fixed id 2000 means a newer grabbable order replaces the previous popup
         * notification.
         */
        private void showPopupOrder(SocketPushContent pushContent) {
            KLog.k("锁屏可抢订单");
            Intent intent = new Intent(SocketService.this, OrderPopupActivity.class);
            intent.putExtra("ORDER_UUID", pushContent.orderUuid);
            intent.putExtra("ASSIGN", false);
            PendingIntent contentIntent = PendingIntent.getActivity(SocketService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);//该适用于打开新的界面
            Notification notification = pushNotification()
                    .setContentTitle(pushContent.data.report)
                    .setContentText("点击查看订单信息")
                    .setContentIntent(contentIntent)
                    .setAutoCancel(true)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .build();

            notificationManager.notify(2000, notification);
            ScreenUtil.wakeUpScreen(getApplicationContext());
            SpeechUtil.speak(getApplicationContext(), pushContent.data.report);
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            // Marks the link down and counts a failure; the watchdog sees connected false on its
            // next run and builds a new client.
            KLog.r("长链接关闭: reason:" + reason + "    remote:" + remote);
            connected = false;
            connectFailCount++;
            EventBus.getDefault().post(new NetworkEvent(6));
            reportError(String.valueOf(code), reason);
        }

        @Override
        public void onError(Exception ex) {
            // Only reports the error; state changes are left to onClose and the watchdog.
            KLog.r("长链接出现异常");
            reportError(ex.toString(), ex.getMessage());
        }
    }

    /**
     * 处理地图返回的定位信息
     *
     * @param amapLocation 地图返回的定位信息
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A successful fix resets the error count and stores position, heading, altitude, speed
        // and area code in fields and the repository; a failed or null fix only counts and posts
        // NetworkEvent 4, so uploads keep sending the last good position.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                locationErrorCount = 0;
                EventBus.getDefault().post(new NetworkEvent(3));
                EventBus.getDefault().post(new MapEvent(205, amapLocation));
                lastLocationTime = System.currentTimeMillis();
                currentLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());//当前司机位置
                userRepository.saveLatLng(currentLatLng);//保存司机位置
                userRepository.saveProvince(amapLocation.getProvince());

                String cityName = amapLocation.getCity();
                //去掉城市名称末尾的“市”
                if (cityName != null && cityName.endsWith("市")) {
                    // A city name ending in the character 市 loses that last character before it is
                    // saved; other names are saved unchanged, and null is saved as null.
                    cityName = cityName.substring(0, cityName.length() - 1);
                }
                userRepository.saveCity(cityName);

                bearing = amapLocation.getBearing();//获取设备角度
                altitude = amapLocation.getAltitude();//获取地理海拔
                speed = amapLocation.getSpeed();//获取速度
                areaCode = amapLocation.getAdCode();//区域编码

            } else {
                locationErrorCount++;
                EventBus.getDefault().post(new NetworkEvent(4));
                String error = "定位失败，错误码：" + amapLocation.getErrorCode();
                KLog.k(error);
            }
        } else {
            locationErrorCount++;
            EventBus.getDefault().post(new NetworkEvent(4));
            KLog.k("定位失败");
        }

    }

    /**
     * The order the driver is serving, sent in every periodic upload; set by push handlers and by
     * SocketEvent 106. The local variable of the same name in case 108 shadows it there.
     */
    private String orderUuid = null;//保存订单UUID，处理订单

    /**
     * Copy of driverUuid taken each time a location message is built.
     */
    private String lastDriverUuid = null;//保存司机UUID

    /**
     * Starts at 3, so uploads report the idle status until a dispatch push or SocketEvent 106
     * changes it.
     */
    private int driverStatus = 3;//状态：1：忙碌；3：空闲

    /**
     * The old client is closed and replaced because a WebSocketClient instance cannot be connected
     * again. If the URL does not parse, the old client stays in place and the watchdog is still
     * armed to try again.
     */
    private void connect() {
        try {
            URI uri = new URI(serverUrl);
            if (socketClient != null)
                socketClient.close();
            socketClient = new SocketClient(uri);
            socketClient.connect();
            KLog.r("长链接开始链接");

        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        // Removing before posting leaves this path with a single pending watchdog run 5 seconds
        // out.
        cancelReconnect();
        handler.postDelayed(reconnectTask, 5000);
    }

    /** A builder for an order push notification, on the driver channel from Android 8 on. */
    private NotificationCompat.Builder pushNotification() {
        // Recreating the channel with the same id on each call does not add a second channel;
        // Android updates an existing channel of that id.
        return new NotificationCompat.Builder(getApplicationContext(), Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? createNotificationChannel() : "");
    }

    /**
     * Registers a low-importance channel with blue lights and returns its fixed id; without a
     * notification manager the service stops itself but still returns the id.
     */
    @TargetApi(Build.VERSION_CODES.O)
    @NonNull
    private String createNotificationChannel() {
        String notificationChannelId = "driver channel";
        String notificationChannelName = "driver channel";

        NotificationChannel notificationChannel = new NotificationChannel(notificationChannelId, notificationChannelName, NotificationManager.IMPORTANCE_LOW);//对于无声音或者无震动的不需要显示的通知 用IMPORTANCE_LOW
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.BLUE);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.createNotificationChannel(notificationChannel);
        } else {
            stopSelf();
        }
        return notificationChannelId;
    }

    /**
     * Clearing token and driverUuid makes buildLocationMessage return null until a later login
     * fills them again.
     */
    private void disconnect() {
        cancelReconnect();
        if (socketClient != null && socketClient.isOpen()) {
            socketClient.close();
        }
        socketClient = null;
        token = null;
        driverUuid = null;
    }

    /**
     * Reconnects only when the freshly fetched token differs from the one the current socket
     * logged in with; an equal token keeps the link.
     */
    private void checkToken(DriverEntity loginEntity) {
        if (!loginEntity.token.equals(token))
            connect();
    }

    /**
     * Removes every pending run of the watchdog from the handler.
     */
    private void cancelReconnect() {
        if (reconnectTask != null)
            handler.removeCallbacks(reconnectTask);
    }

    /**
     * Without a client from aMapManager no fixes arrive, so currentLatLng stays null unless
     * SocketEvent 102 or 104 sets it and periodic uploads are skipped.
     */
    public void initLocation() {
        mLocationClient = aMapManager.getLocationClient();
        if (mLocationClient != null) mLocationClient.setLocationListener(this);
    }

    public UploadLocationMessage buildLocationMessage() {
        // Returns null before the profile has set driverUuid or while no non-zero position is
        // known, which sendLocation treats as nothing to send.
        if (driverUuid == null||currentLatLng==null||currentLatLng.latitude==0||currentLatLng.longitude==0) {
            return null;
        }

        lastDriverUuid = driverUuid;//司机uuid.
        // The message uuid is the time of the last good fix, so uploads between two fixes repeat
        // the same uuid.
        String msgUuid = "" + lastLocationTime;

        UploadLocationMessage locationMessage;


        double betweenDistance = 0;
        if (lastLatLng != null) {
            // calculateLineDistance gives metres and the division turns it into kilometres; for
            // example two points 250 m apart give 0.25, and the first upload reports 0.
            betweenDistance = AMapUtils.calculateLineDistance(currentLatLng, lastLatLng) / 1000;
        }
        // Advances the reference point on every call, so a second call before a new fix reports a
        // distance of 0.
        lastLatLng = currentLatLng;

        locationMessage = new UploadLocationMessage(
                msgUuid,
                lastDriverUuid,
                AppConfig.getMode(),
                betweenDistance,
                currentLatLng.latitude, currentLatLng.longitude,
                bearing, speed, altitude,
                areaCode,
                driverStatus, "AUTO");
        // Order details are attached only while an order entity is stored by SocketEvent 102 or
        // 104.
        if (currentOrder != null) {
            locationMessage.setPassengerUuid(currentOrder.passengerUuid);
            locationMessage.setMileage(currentOrder.mileage);
            locationMessage.setUploadTime(currentOrder.uploadTime);
            locationMessage.setAccuracy(currentOrder.accuracy);
        }

        locationMessage.setClientUuid(driverUuid);
        locationMessage.setOrderUuid(orderUuid);
        locationMessage.setCarModelType(carModelType);
        return locationMessage;
    }

    /**
     * The service is only started, never bound, so binding yields no interface.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The ready listener fires on every start request, not only the first; the return value is the
     * framework default.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (readyListener != null)
            readyListener.onServiceReady();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        // Order matters: injection must come before initLocation and the isLogin check, which use
        // the injected fields. No connection is opened here; SocketEvent 1, 105 or 108 starts it.
        super.onCreate();
        EventBus.getDefault().register(this);
        Application.getAppComponent().injectSocketService(this);
        initLocation();
        if (userRepository.isLogin())
            showForegroundNotification("欢迎回来，正在连接服务器......");
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Closes and drops the client, ends location updates, leaves the foreground, removes pending
     * watchdog runs and clears the static ready listener so a later start does not call an old
     * one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (socketClient != null)
            socketClient.close();
        socketClient = null;
        aMapManager.finishLocation();
        stopForeground(true);
        cancelReconnect();
        readyListener = null;
    }

    /**
     * Delivered on the main thread, the same thread as reconnectTask, so these field changes do
     * not interleave with a watchdog run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(SocketEvent event) throws IOException {
        switch (event.type) {

            // Connects when there is no open socket; otherwise refetches the profile and
            // reconnects only if the token changed.
            case 1:
                if (socketClient == null || !socketClient.isOpen())
                    connect();
                else userRepository.getUserInfo()
                        .compose(RxUtil.applySchedulers())
                        .subscribe(this::checkToken, KLog::k);

                break;

            case 101://获取最近一次上传专车信息
                Object orderUuidArg = event.obj1;
                if (orderUuidArg == null)
                    return;
                // obj1 must be a String here; any other type fails the cast.
                String currentOrderUuid = (String) orderUuidArg;
                if (socketClient != null)
                    socketClient.sendGetLocationOrder(currentOrderUuid);
                break;

            case 102:
                Object orderToStore = event.obj1;
                if (orderToStore == null)
                    return;

                // Storing the order also moves currentLatLng to the order's point, which the next
                // periodic upload sends.
                currentOrder = (UploadOrderEntity) orderToStore;

                currentLatLng = currentOrder.currentPoint;
                break;

            case 103:
                // Later uploads stop carrying passenger, mileage, upload time and accuracy.
                currentOrder = null;
                break;

            case 104:
                Object orderToUpload = event.obj1;
                if (orderToUpload == null)
                    return;

                // Same storing as 102, but the position is uploaded at once instead of waiting for
                // the next watchdog tick.
                currentOrder = (UploadOrderEntity) orderToUpload;

                currentLatLng = currentOrder.currentPoint;
                if (socketClient != null) {
                    socketClient.sendLocation(buildLocationMessage());
                }
                break;

            case 1000:
                // obj2 is the order uuid and obj1 the driver type; recording starts only when both
                // are present.
                String voiceOrderUuid = (String) event.obj2;
                String driverType = (String) event.obj1;
                if (voiceOrderUuid != null && driverType != null)
                    RecordUtils.instance.startRecord(voiceOrderUuid, driverType);
                break;

            case 1001:
                RecordUtils.instance.stopRecord();
                break;

            // Builds a client only when none exists, not when an existing one has closed; obj1
            // must be a Boolean.
            case 105:
                if (socketClient == null) {
                    connect();
                }
                listening = (boolean) event.obj1;

                showForegroundNotification(listening ? "听单中，订单马上就来" : "您已收车，点击出车开始听单");

                break;

            // obj1 is an int business status, obj2 the position type and obj3 an order uuid used
            // only for this upload. A client is built if missing or closed.
            case 108:
                if (socketClient == null || socketClient.isClosed()) {
                    connect();
                }
                int bizStatus = (int) event.obj1;

                String positionType = (String) event.obj2;

                String orderUuid = (String) event.obj3;

                // "SJSB" logs in again on an open socket and marks a resume, so the next upload
                // ack turns listening back on.
                if ("SJSB".equals(positionType)) {
                    if (socketClient.isOpen())
                        socketClient.sendLogin();

                    socketClient.resumePending = true;

                    // The rewritten type is what the immediate upload below sends.
                    positionType = "TEST";
                }

                // "SJXB" only stops listening locally and sends nothing.
                if ("SJXB".equals(positionType)) {

                    listening = false;
                    showForegroundNotification("您已收车，点击出车开始听单");

                } else {
                    // Every other type is uploaded at once, but only on an open socket with a
                    // non-zero position.
                    if (socketClient != null && socketClient.isOpen() && (currentLatLng != null) && currentLatLng.latitude != 0 && currentLatLng.longitude != 0) {
                        UploadLocationMessage locationMessage = buildBizLocationMessage(bizStatus, positionType, orderUuid);
                        socketClient.sendLocation(locationMessage);
                    }
                }

                break;

            // Sets the status and order that every later periodic upload reports; obj1 must be an
            // int and obj2 a String.
            case 106:
                driverStatus = (int) event.obj1;
                this.orderUuid = (String) event.obj2;
                break;

            default:
                break;
        }
    }

    /**
     * Unlike buildLocationMessage it reports a distance of 0, leaves lastLatLng unchanged, uses
     * the caller's business status and order uuid instead of the stored ones, attaches no stored
     * order details and does no null check; its caller checks the position first.
     */
    private UploadLocationMessage buildBizLocationMessage(int bizStatus, String positionType, String orderUuid) {
        String msgUuid = "" + lastLocationTime;
        lastDriverUuid = driverUuid;
        UploadLocationMessage locationMessage;

        double betweenDistance = 0;

        locationMessage = new UploadLocationMessage();
        locationMessage.setDriverUuid(lastDriverUuid);
        locationMessage.setDriverType(AppConfig.getMode());
        locationMessage.setLat(currentLatLng.latitude);
        locationMessage.setLng(currentLatLng.longitude);
        locationMessage.setDistance(betweenDistance);
        locationMessage.setAngle(bearing);
        locationMessage.setSpeed(speed);
        locationMessage.setElevation(altitude);
        locationMessage.setAreaCode(areaCode);
        locationMessage.setBizStatus(bizStatus);
        locationMessage.setPositionType(positionType);
        locationMessage.setOrderUuid(orderUuid);
        locationMessage.setClientUuid(driverUuid);
        locationMessage.setLocationUuid(msgUuid);
        locationMessage.setCarModelType(carModelType);
        return locationMessage;
    }


}
