/*
 * Runs the carpool home screen for a driver: it fetches work info, the home order list, the
 * underway order, the grab-pool count and the message list, and passes each result to
 * CarpoolHomeContract.View, while the start, complete, detail and delete requests show the view's
 * loading state until they finish. The lifecycle calls own the shared state: subscribe starts a
 * one-minute work-info poll on the Handler and sets resumed, unsubscribe stops the poll and clears
 * it, and init and destroy register and unregister the presenter on the default EventBus. Socket
 * pushes arriving as MsgEvent and OrderEvent trigger reloads, and only while resumed do they also
 * speak text or open dialogs.
 */
package com.syrelio.driver.module.main.home.carpool;

import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.socks.library.KLog;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.carpool.CarpoolRepository;
import com.syrelio.driver.data.entity.CanGrapOrdersEntity;
import com.syrelio.driver.data.entity.CarpoolHomeOrderEntity;
import com.syrelio.driver.data.entity.CarpoolOrderEntity;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.MsgEvent;
import com.syrelio.driver.event.NetworkEvent;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.module.vo.CarpoolOrderVO;
import com.syrelio.driver.module.vo.HomePageVO;
import com.syrelio.driver.module.vo.MessageVO;
import com.syrelio.driver.socket.SocketData;
import com.syrelio.driver.socket.SocketPushContent;
import com.syrelio.driver.socket.message.UploadLocationMessage;
import com.syrelio.driver.socket.message.base.MessageType;
import com.syrelio.driver.util.SpeechUtil;
import com.zenmevex.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CarpoolHomePresenter extends BasePresenter implements CarpoolHomeContract.Presenter {

    /**
     * Milliseconds between work-info requests: 60000 ms is one minute.
     */
    private static final int REFRESH_INTERVAL = 60000;

    /**
     * With no arguments the Handler binds to the Looper of the constructing thread, so the
     * presenter must be built on a thread that has one, normally the main thread.
     */
    private final Handler handler = new Handler();

    private final CarpoolHomeContract.View view;
    private final UserRepository userRepository;
    private final CarpoolRepository carpoolRepository;
    private final AMapManager aMapManager;

    /**
     * Next page for loadMore. refresh loads page 1 and then sets this to 2, and each successful
     * loadMore moves it on by one.
     */
    private int msgPage = 1;
    /**
     * True only between subscribe and unsubscribe; speech and socket dialogs check it.
     */
    private boolean resumed = false;
    /**
     * Set on the first non-empty message list and never reset here, so at most one message is ever
     * spoken from showMessages, even if that first message had a status other than 1 and stayed
     * silent.
     */
    private boolean speechPlayed = false;

    @Inject
    public CarpoolHomePresenter(CarpoolHomeContract.View view, UserRepository userRepository, CarpoolRepository carpoolRepository, AMapManager aMapManager) {
        this.view = view;
        this.userRepository = userRepository;
        this.carpoolRepository = carpoolRepository;
        this.aMapManager = aMapManager;
    }

    private void showDetailLoading() {
        view.setLoadingVisible(true);
    }

    private void hideDetailLoading() {
        view.hideLoadingView();
    }

    /**
     * An ongoing order opens the ongoing-order screen; any other order opens the plain detail
     * screen, both keyed by uuid.
     */
    private void showOrderDetail(CarpoolOrderVO order) {
        if (order.isOrderOngoing())
            view.openOngoingOrder(order.uuid);
        else
            view.openOrderDetail(order.uuid);
    }

    private void handleDetailError(Throwable e) {
        handleRequestError(e, view, userRepository);
        // Reloads the list after a failed detail request so that it matches the server again.
        view.reloadHomeOrders();
    }

    private void showHomeOrders(List<CarpoolHomeOrderEntity> userPoolEntityList) {
        view.showOrderList(userPoolEntityList);
    }

    private void showStartLoading() {
        view.setLoadingVisible(true);
    }

    private void hideStartLoading() {
        view.hideLoadingView();
    }

    /**
     * Reloads first, then posts 4001. onOrderEvent has no case for 4001, so this presenter ignores
     * its own event.
     */
    private void onStartOrderSuccess(CarpoolOrderEntity carpoolOrderEntity) {
        loadHomeOrders();
        EventBus.getDefault().post(new OrderEvent(4001));
    }

    private void onStartOrderError(Throwable throwable) {
        handleRequestError(throwable, view, userRepository);
    }

    private void showWorkInfo(HomePageVO homePageVO) {
        view.showHomePage(homePageVO);
    }

    private void showPoolCount(CanGrapOrdersEntity entity) {
        view.showOrderPoolCount(entity.getOrderCount());
    }

    private void onWorkInfoError(Throwable throwable) {
        handleRequestError(throwable, view, userRepository);
    }

    private void hideDeleteLoading() {
        view.hideLoadingView();
    }

    /**
     * The boolean result is ignored; the view is told to post its event whatever the value.
     */
    private void onMsgUpdated(Boolean upsuccess) {
        view.postMsgEvent();
    }

    /**
     * deletedUuid is not used; the row is removed by the position given to deleteMessage, so that
     * position must still match the list when the request finishes.
     */
    private void onMsgDeleted(int position, String deletedUuid) {
        view.removeItem(position);
    }

    private void onDeleteMsgError(Throwable throwable) {
        handleRequestError(throwable, view, userRepository);
    }

    private void showDeleteLoading() {
        view.setLoadingVisible(true);
    }

    /**
     * Only the first underway order is shown. A null or empty list shows nothing.
     */
    private void showUnderWayOrder(List<CarpoolHomeOrderEntity> underWay) {
        if (underWay != null && underWay.size() > 0) {
            CarpoolHomeOrderEntity order = underWay.get(0);
            view.showUnderwayBanner(order);
        }
    }

    private void nextMsgPage() {
        msgPage++;
    }

    private void appendMessages(List<MessageVO> messages) {
        view.appendMessages(messages);
    }

    private void resetMsgPage() {
        // 2 rather than 1 because refresh has just loaded page 1; it runs through
        // doAfterTerminate, so it is reset after a failed refresh too.
        msgPage = 2;
    }

    /**
     * Speaks the first message only: with sendType 1 its content is spoken, with any other
     * sendType its title, and only when its status is 1. The view must be a Fragment for the cast
     * to work.
     */
    private void showMessages(List<MessageVO> messages) {
        view.refreshMessages(messages);
        if (messages.size() > 0 && !speechPlayed) {
            speechPlayed = true;
            String speech = messages.get(0).sendType == 1 ? messages.get(0).content : messages.get(0).title;
            if (messages.get(0).status == 1) {
                SpeechUtil.speak(((Fragment) view).getActivity(), speech);
            }
        }
    }

    /**
     * A failed refresh is only logged; the list keeps its rows and the pull-to-refresh indicator
     * is stopped.
     */
    private void onMsgError(Throwable throwable) {
        KLog.k(throwable);
        view.finishRefresh();
    }

    private void showCompleteLoading() {
        view.setLoadingVisible(true);
    }

    private void hideCompleteLoading() {
        view.hideLoadingView();
    }

    private void onCompleteOrderSuccess(CarpoolOrderEntity carpoolOrderEntity) {
        EventBus.getDefault().post(new OrderEvent(4001));
        loadHomeOrders();
    }

    private void onCompleteOrderError(Throwable throwable) {
        handleRequestError(throwable, view, userRepository);
    }

    /**
     * Removing pending posts first means that if subscribe posts the task while a delayed copy is
     * still queued, the two collapse into one polling chain instead of two.
     */
    private final Runnable workInfoTask = new Runnable() {
        @Override public void run() {
            handler.removeCallbacks(workInfoTask);
            reqWorkInfo();
            handler.postDelayed(workInfoTask, REFRESH_INTERVAL);
        }
    };

    @Override public void loadUnderwayOrder() {
        // A source that completes without an item becomes an error, which is only logged, so the
        // banner is left unchanged.
        subscriptions.add(
        carpoolRepository.underWay()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .switchIfEmpty(Observable.error(new Throwable("no order")))       // 暂无订单
            .subscribe(order -> showUnderWayOrder(order), KLog::k)
        );
    }

    /**
     * The task is posted at once, so work info loads immediately and then every minute. The home
     * orders and pool count load only when active is false here. resumed is set last, so socket
     * dialogs and speech stay off until the whole subscribe has run.
     */
    @Override public void subscribe() {
        super.subscribe();
        handler.post(workInfoTask);
        if (!active) {
            loadHomeOrders();
            loadPoolCount();
        }
        loadUnderwayOrder();
        resumed = true;
    }

    @Override public void init() {
        // Must be paired with destroy; greenrobot EventBus throws if the same subscriber registers
        // twice.
        EventBus.getDefault().register(this);
    }

    @Override public void destroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override public void loadMore() {
        // Requests page msgPage and advances it only after a page arrives, e.g. after refresh
        // msgPage is 2, loadMore asks for 2 and then sets 3. An empty page still yields an empty
        // list and still advances; a failed request leaves msgPage alone.
        subscriptions.add(
            userRepository.getMsgList(msgPage, 1)
                .flatMapIterable(list -> list)
                .map(MessageVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .doOnNext(messages -> nextMsgPage())
                .subscribe(messages -> appendMessages(messages), KLog::k)
        );
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgEvent event) {
        // 6001 speaks its text only while resumed and then falls through into 5000 to refresh the
        // messages; a null payload breaks out before the refresh, and while paused 6001 just
        // refreshes.
        switch (event.type) {
            case 6001:
                if (resumed) {
                    SocketData msg = (SocketData) event.obj1;
                    if (msg == null) break;
                    SpeechUtil.speak(((Fragment) view).getActivity(), msg.msgSendType == 1 ? msg.content : msg.title);
                }
            case 5000:
                refresh();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent event) {
        // Types 1, 3 and 5 switch the network, location and connection states on, and the type
        // after each switches it off; 8 asks the view to retry, and every other type is ignored.
        switch (event.type) {
            case 1:
                view.setNetworkState(true);
                break;
            case 2:
                view.setNetworkState(false);
                break;
            case 3:
                view.setLocationState(true);
                break;
            case 4:
                view.setLocationState(false);
                break;
            case 5:
                view.setConnectState(true);
                break;
            case 6:
                view.setConnectState(false);
                break;
            case 8:
                view.onRetry();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        switch (event.type) {
            // These three types change only the grab-pool count, so nothing else is reloaded.
            case 1013:
            case 2000:
            case 3006:
                loadPoolCount();
                break;
            // hasDriver explicitly false reloads the pool count and skips both the dialog and the
            // home orders. A null hasDriver is treated as a driver being present.
            case 2002:
            case 3004: {
                SocketPushContent content = (SocketPushContent) event.obj1;
                if (content == null) break;
                Boolean hasDriver = content.data.hasDriver;
                if (hasDriver != null && !hasDriver) {
                    loadPoolCount();
                    break;
                }
                if (resumed) {
                    view.showSocketDialog(content.data);
                }
                loadHomeOrders();
                break;
            }
            // The report is spoken only while resumed; then a null payload also skips the refresh,
            // while a paused presenter refreshes without reading the payload.
            case 2003:
                if (resumed) {
                    SocketPushContent content = (SocketPushContent) event.obj1;
                    if (content == null) break;
                    SpeechUtil.speak(((Fragment) view).getActivity(), content.data.report);
                }
                refresh();
                break;
            // Unlike 2002/3004 there is no hasDriver check, and a null payload skips the home
            // orders even when not resumed.
            case 2004: {
                SocketPushContent content = (SocketPushContent) event.obj1;
                if (content == null) break;
                if (resumed) {
                    view.showSocketDialogWithContent(content.data);
                }
                loadHomeOrders();
                break;
            }
            default:
                break;
        }
    }

    @Override public void loadHomeOrders() {
        // Runs on the io scheduler and delivers on the main thread; an empty result becomes a
        // logged error and the shown list stays as it was.
        subscriptions.add(
            carpoolRepository.getHomeOrder()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .switchIfEmpty(Observable.error(new Throwable("no_order")))
                .subscribe(userPoolEntityList -> showHomeOrders(userPoolEntityList), KLog::k)
        );
    }

    @Override public void loadPoolCount() {
        // 获取可抢单订单数量
        subscriptions.add(
        carpoolRepository.getPoolCount()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .switchIfEmpty(Observable.error(new Throwable("no order info"))) // 暂无订单消息
                        .subscribe(resultOrders -> showPoolCount(resultOrders), KLog::k)
        );
    }

    @Override public void refresh() {
        // Always reloads from page 1 and replaces the shown list, which is why msgPage is reset
        // afterwards.
        subscriptions.add(
            userRepository.getMsgList(1, 1)
                .flatMapIterable(list -> list)
                .map(MessageVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .doAfterTerminate(() -> resetMsgPage())
                .subscribe(messages -> showMessages(messages), e -> onMsgError(e))
        );
    }

    @Override public void reqCompleteOrder(String orderUuid) {
        // The loading view shows from subscription until success or error. On success 4001 is
        // posted before the reload, the reverse of the start request.
        subscriptions.add(
            carpoolRepository.reqCompleteOrder(orderUuid)
                 .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showCompleteLoading())
                .doAfterTerminate(() -> hideCompleteLoading())
                .subscribe(carpoolOrderEntity -> onCompleteOrderSuccess(carpoolOrderEntity), throwable -> onCompleteOrderError(throwable))
        );
    }

    @Override public void reqDetailOrder(String orderUuid) {
        // The response is turned into a CarpoolOrderVO before the scheduler change, and
        // showOrderDetail uses it to choose the screen.
        subscriptions.add(
                carpoolRepository.reqDetailOrder(orderUuid)
                .map(CarpoolOrderVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showDetailLoading())
                .doAfterTerminate(() -> hideDetailLoading())
                .subscribe(response -> showOrderDetail(response), e -> handleDetailError(e))
        );
    }

    @Override public void reqStartOrder(String orderUuid) {
        subscriptions.add(
            carpoolRepository.reqStartOrder(orderUuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showStartLoading())
                .doAfterTerminate(() -> hideStartLoading())
                .subscribe(carpoolOrderEntity -> onStartOrderSuccess(carpoolOrderEntity), throwable -> onStartOrderError(throwable))
        );
    }

    @Override public void reqWorkInfo() {
        // Called by workInfoTask each minute as well as directly; it shows no loading view, so
        // each failing poll goes to handleRequestError again.
        subscriptions.add(
            userRepository.reqWorkInfo()
                .map(HomePageVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .subscribe(homePageVO -> showWorkInfo(homePageVO), throwable -> onWorkInfoError(throwable))
        );
    }

    @Override public void deleteMessage(int position, String uuid) {
        // Loading is shown while the delete runs and hidden after success or error; the row is
        // removed only on success.
        subscriptions.add(
            userRepository.deleteMsg(uuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showDeleteLoading())
                .doAfterTerminate(() -> hideDeleteLoading())
                .subscribe(deletedUuid -> onMsgDeleted(position, deletedUuid), e -> onDeleteMsgError(e))
        );
    }

    @Override public void unsubscribe() {
        super.unsubscribe();
        // Stops the minute poll and turns off speech and socket dialogs until the next subscribe.
        handler.removeCallbacks(workInfoTask);
        resumed = false;
    }


    // 更新消息的状态
    @Override public void updateMsg(String uuid, int status) {
        // Only the view is notified on success; failures are just logged.
        userRepository.updateMsg(uuid, status)
            .compose(RxUtil.applySchedulers())
            .subscribe(updateSuccess -> onMsgUpdated(updateSuccess), KLog::k);
    }

    /**
     * 发起上班请求
     */
    @Override
    public void goOnDuty() {

        //当前位置
        LatLng position = new LatLng(this.aMapManager.getLastLocation().getLatitude(), this.aMapManager.getLastLocation().getLongitude());
        //上传位置信息
        String uploadJson = this.buildLocationJson(3, position, "SJSB");

        // The repository takes longitude before latitude; success is only logged.
        subscriptions.add(
            carpoolRepository.reqCarpoolOnDuty(position.longitude, position.latitude, uploadJson)
                .compose(RxUtil.applySchedulers())
                .subscribe(KLog::k, error -> {

                })
        );
    }

    /**
     * bizStatus and positionType are copied into the message unchanged; goOnDuty passes 3 and
     * "SJSB".
     */
    private String buildLocationJson(int bizStatus, LatLng position, String positionType) {
        UploadLocationMessage msg = new UploadLocationMessage();
        msg.setAppid("YOUR_SOCKET_APP_ID");
        msg.setBizStatus(bizStatus);
        // Requires a last known location. getLastLocation is read here as well as twice in
        // goOnDuty.
        msg.setAreaCode(this.aMapManager.getLastLocation().getAdCode());
        msg.setDriverType(AppConfig.getMode());
        msg.setLat(position.latitude);
        msg.setLng(position.longitude);
        msg.setPositionType(positionType);
        // The distance is always sent as 0.0 from here.
        msg.setDistance(0.0);
        msg.setCarModelType(this.userRepository.getCarLevelType());
        // Client and driver uuid both take the stored driver uuid.
        msg.setClientUuid(this.userRepository.getLocalDriverUuid());
        msg.setDriverUuid(this.userRepository.getLocalDriverUuid());
        // Milliseconds since the epoch as text, so two messages built in the same millisecond
        // share a locationUuid.
        msg.setLocationUuid(System.currentTimeMillis() + "");

        msg.setType(MessageType.UPLOAD_LOCATION);
        // The message is serialised to JSON with fastjson after every field, including the type,
        // is set.
        return JSON.toJSONString(msg);
    }
}
