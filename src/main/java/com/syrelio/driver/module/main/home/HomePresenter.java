/*
 * Drives the home screen. subscribe starts a work-info poll every 60 seconds and loads the home
 * order status. While the inherited active flag is false, it also loads the appointment list and
 * the count of orders that can be grabbed, and it reads the home config to decide on the heat-map
 * entry. EventBus push, network and order events run on the main thread and trigger speech,
 * dialogs and reloads; speech and dialogs are gated by the resumed flag. Most Rx loads join the
 * inherited subscriptions and hand their results to private callbacks that update the view.
 * Message paging is shared between refresh, which resets page, and loadMessages, which advances
 * it.
 */
package com.syrelio.driver.module.main.home;

import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.entity.CanGrapOrdersEntity;
import com.syrelio.driver.data.entity.ConfigValueEntity;
import com.syrelio.driver.data.entity.OrderEntity;
import com.syrelio.driver.data.entity.OrderHomeStatusEntity;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.MsgEvent;
import com.syrelio.driver.event.NetworkEvent;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.module.vo.HomePageVO;
import com.syrelio.driver.module.vo.MessageVO;
import com.syrelio.driver.module.vo.OrderSummaryVO;
import com.syrelio.driver.socket.SocketData;
import com.syrelio.driver.socket.SocketPushContent;
import com.syrelio.driver.util.SpeechUtil;
import com.zenmevex.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Notification;

/**
 * Presenter of the home page: loads the data and updates the view.
 */
public class HomePresenter extends BasePresenter implements HomeContract.Presenter {
    // 后台轮询工作信息的间隔毫秒数
    private static final int refreshIntervalMs = 60 * 1000;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the presenter, so the
     * poller runs on that thread and construction needs a thread with a Looper.
     */
    private Handler handler = new Handler();
    private HomeContract.View view;
    private OrderRepository orderRepository;
    private UserRepository userRepository;
    private final AMapManager aMapManager;
    private ConfigRepository configRepository;
    /**
     * The next page loadMessages will fetch: refresh sets it to 2 after loading page 1, and each
     * successful loadMessages adds 1.
     */
    private int page = 1;
    /**
     * True from the end of subscribe until unsubscribe. Speech, dialogs and notices only fire
     * while it is set, but the reloads triggered by events still run when it is false.
     */
    private boolean resumed = false;
    /**
     * Set on the first refresh that returns a non-empty list, so the refresh path speaks a message
     * at most once per presenter instance.
     */
    private boolean spokeFirstMessage = false;

    @Inject
    public HomePresenter(HomeContract.View orderView,
                         OrderRepository orderRepository,
                         UserRepository userRepository,
                         AMapManager aMapManager,
                         ConfigRepository configRepository) {
        this.view = orderView;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
        this.configRepository = configRepository;
        this.aMapManager = aMapManager;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // post runs the poller almost at once; the poller then reschedules itself every 60 seconds
        // until unsubscribe removes it.
        handler.post(workInfoPoller);

        reqHomeStatus();
        if (!active) {
            getAppointmentList();
            loadCanGrapOrders();
        }

        // Mode 1 reads the taxi switch, 2 the special switch and 4 the express switch, and any
        // other mode counts as on. This method only ever shows the entry, so an off switch leaves
        // an entry that is already shown in place.
        ConfigValueEntity.HomeBean.HeatMapBean heatMap = configRepository.getHomeConfig().getHeatMap();
        boolean isOn;
        switch (AppConfig.getMode()) {
            case 1:
                isOn = heatMap.getTaxi().isOn();
                break;
            case 2:
                isOn = heatMap.getSpecial().isOn();
                break;
            case 4:
                isOn = heatMap.getExpress().isOn();
                break;
            default:
                isOn = true;
        }
        if (isOn) {
            view.showHeatMapEntry();
        }
        resumed = true;
    }

    private Runnable workInfoPoller = new Runnable() {
        @Override
        public void run() {
            // Dropping any pending run before posting the next one keeps at most one run queued,
            // so an extra post from subscribe while a delayed run waits does not double the poll
            // rate.
            handler.removeCallbacks(workInfoPoller);
            reqWorkInfo();
            handler.postDelayed(workInfoPoller, refreshIntervalMs);
        }
    };

    @Override
    public void registerEvents() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void getAppointmentList() {
        subscriptions.add(orderRepository.getAppointmentList()
                .flatMapIterable(list -> list)
                .map(OrderSummaryVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onAppointmentListLoaded,
                        this::onAppointmentListError));
    }

    @Override
    public void loadMessages() {
        // Requests the page held in page, and incrementPage advances it once the page has arrived. After
        // refresh this asks for 2, then 3, and so on.
        subscriptions.add(userRepository.getMsgList(page, 1)
                .flatMapIterable(list -> list)
                .map(MessageVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .doOnNext(list -> incrementPage())
                .subscribe(this::onMsgListLoaded,
                        this::onMsgListError));
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    // 消息推送事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgEvent event) {
        // Case 6001 falls through to 5000. While resumed, it speaks the content when msgSendType
        // is 1 and the title otherwise, then refreshes. When not resumed it only refreshes. A null
        // payload returns before any refresh.
        switch (event.type) {
            case 6001:
                if (resumed) {
                    final SocketData data = (SocketData) event.obj1;
                    if (data == null) {
                        return;
                    }
                    if (data.msgSendType == 1) {
                        SpeechUtil.speak(((Fragment) view).getActivity(), data.content);
                    } else {
                        SpeechUtil.speak(((Fragment) view).getActivity(), data.title);
                    }
                }
                // 播报后继续刷新消息列表
            case 5000:
                refresh();
                break;
        }
    }

    // 网络连接状态变化
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent event) {
        // Types 1 and 2 set the network status on and off, 3 and 4 the location status, and 5 and
        // 6 the server status; other types change nothing.
        switch (event.type) {
            case 1:
                view.setNetworkStatus(true);
                break;
            case 2:
                view.setNetworkStatus(false);
                break;
            case 3:
                view.updateLocationStatus(true);
                break;
            case 4:
                view.updateLocationStatus(false);
                break;
            case 5:
                view.updateServerStatus(true);
                break;
            case 6:
                view.updateServerStatus(false);
                break;
        }
    }

    // 订单变化事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        switch (event.type) {
            case 2002:
                SocketPushContent possibleOrder = (SocketPushContent) event.obj1;
                if (possibleOrder == null) {
                    return;
                }
                // A hasDriver of exactly false only reloads the pool count. A null or true value
                // shows the detail dialog when resumed and reloads the appointments.
                if (possibleOrder.data.hasDriver != null && !possibleOrder.data.hasDriver) {
                    loadCanGrapOrders();
                    break;
                }
                if (resumed) {
                    view.showSocketDialogWithDetail(possibleOrder.data);
                }
                getAppointmentList();
                break;
            case 2004:
                // Like 2002 but with a notice instead of the detail dialog; a null payload skips
                // both the notice and the appointment reload.
                SocketPushContent transferOrder = (SocketPushContent) event.obj1;
                if (transferOrder == null) {
                    return;
                }
                if (resumed) {
                    view.showSocketNotice(transferOrder.data);
                }
                getAppointmentList();
                break;
            case 3004:
                if (event.obj1 == null) {
                    return;
                }
                loadCanGrapOrders();
                break;
            case 1013:
            case 2000:
            case 3006:
                loadCanGrapOrders();
                break;
            case 2003:
                // While resumed, a null payload returns without refreshing. When not resumed, the
                // payload is not checked and the message list is refreshed anyway.
                if (resumed) {
                    SocketPushContent pushEntity = (SocketPushContent) event.obj1;
                    if (pushEntity == null) {
                        return;
                    }
                    SpeechUtil.speak(((Fragment) view).getActivity(), pushEntity.data.report);
                }
                refresh();
                break;
        }
    }

    @Override
    public void loadCanGrapOrders() {
        // Without a last known location nothing is requested and the pool count stays as it was.
        // Otherwise the area code of that location scopes the query.
        if (null != aMapManager.getLastLocation())
            orderRepository.canGrapOrders(aMapManager.getLastLocation().getAdCode())
                    .compose(RxUtil.applySchedulers())
                    .subscribe(this::onCanGrapOrdersLoaded,
                            KLog::k);
    }

    @Override
    public void refresh() {
        // Always fetches page 1, and doAfterTerminate sets page to 2 after success or error, so
        // the next loadMessages continues with page 2.
        subscriptions.add(userRepository.getMsgList(1, 1)
                .flatMapIterable(list -> list)
                .map(MessageVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .doAfterTerminate(this::resetPage)
                .subscribe(this::onRefreshMsgLoaded,
                        this::onRefreshMsgError));
    }

    @Override
    public void reqHomeStatus() {
        // doOnNext and doOnEach both clear the indicator. doOnEach also sees errors and
        // completion, so the indicator is cleared even when the request fails.
        view.showLoading(true);
        subscriptions.add(orderRepository.reqHomeStatus()
                .compose(RxUtil.applySchedulers())
                .doOnNext(this::onHomeStatusReceived)
                .doOnEach(this::onHomeStatusNotified)
                .subscribe(this::onHomeStatusLoaded, this::onHomeStatusError));
    }

    @Override
    public void reqOrderDetail(String orderId) {
        // The loading view appears when the request is subscribed and is hidden after either
        // success or error.
        subscriptions.add(orderRepository.reqOrderDetail(orderId, true)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showOrderLoading)
                .doAfterTerminate(this::hideDetailLoading)
                .subscribe(this::onOrderDetailLoaded, this::onOrderDetailError));
    }

    @Override
    public void reqWorkInfo() {
        subscriptions.add(userRepository.reqWorkInfo()
                .map(HomePageVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onWorkInfoLoaded, KLog::k));
    }

    @Override
    public void deleteMsg(int position, String msgId) {
        // position is carried through to onMsgDeleted, so the row is removed only after the delete
        // call succeeds; on error the list is left unchanged.
        subscriptions.add(userRepository.deleteMsg(msgId)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showOrderLoading)
                .doAfterTerminate(this::hideDeleteLoading)
                .subscribe(s -> onMsgDeleted(position, s),
                        this::onMsgDeleteError));
    }

    @Override
    public void unsubscribe() {
        // Removing the poller and clearing resumed stops the polling and mutes push speech and
        // dialogs until the next subscribe.
        super.unsubscribe();
        handler.removeCallbacks(workInfoPoller);
        resumed = false;
    }

    @Override
    public void updateMsg(String id, int status) {
        userRepository.updateMsg(id, status)
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onMsgUpdated,
                        KLog::k);
    }

    private void onHomeStatusLoaded(OrderHomeStatusEntity entity) {
        view.handleOrderStatus(entity);
    }

    private void onHomeStatusError(Throwable error) {
        handleErrorWithRepository(error, R.string.network_error, view, userRepository);
    }

    private void showOrderLoading() {
        view.setLoadingVisible(true);
    }


    private void hideDetailLoading() {
        view.hideLoadingView();
    }

    private void onOrderDetailLoaded(OrderEntity orderEntity) {
        // Ongoing orders open the ongoing-order screen and all others open the detail screen, both
        // by uuid.
        if (orderEntity.isOrderOngoing()) {
            view.openOngoingOrder(orderEntity.uuid);
        } else {
            view.openOrderDetail(orderEntity.uuid);
        }
    }

    private void onOrderDetailError(Throwable error) {
        // Besides showing the error, the view is asked to reload its appointment list.
        handleErrorWithRepository(error, R.string.network_error, view, userRepository);
        view.refreshAppointments();
    }

    private void onWorkInfoLoaded(HomePageVO homePageVO) {
        view.showHomePage(homePageVO);
    }

    private void onMsgUpdated(Boolean notice) {
        view.postMsgEvent();
    }

    private void onCanGrapOrdersLoaded(CanGrapOrdersEntity entity) {
        view.updateOrderPoolCount(entity.getOrderCount());
    }

    private void onMsgDeleted(int position, String s) {
        view.removeMessage(position);
    }

    private void onMsgDeleteError(Throwable t) {
        handleErrorWithRepository(t, R.string.network_error, view, userRepository);
    }

    private void hideOrderLoading() {
        view.setLoadingVisible(false);
    }

    private void hideDeleteLoading() {
        view.hideLoadingView();
    }

    private void onAppointmentListLoaded(List<OrderSummaryVO> orderList) {
        view.showAppointments(orderList);
    }

    private void onAppointmentListError(Throwable e) {
        handleErrorWithRepository(e, R.string.network_error, view, userRepository);
    }

    private void incrementPage() {
        page += 1;
    }

    private void onMsgListLoaded(List<MessageVO> messageList) {
        view.showMoreMessages(messageList);
    }

    private void onMsgListError(Throwable e) {
        handleErrorWithView(e, R.string.network_error, view);
    }

    private void resetPage() {
        page = 2;
    }

    private void onRefreshMsgLoaded(List<MessageVO> messageList) {
        view.showFirstPageMessages(messageList);
        // Only the first item of the first non-empty refresh is considered. It is spoken only when
        // its status is 1, using content when sendType is 1 and title otherwise. The flag is set
        // before the status check, so if that item has another status, no later refresh speaks
        // either.
        if (!messageList.isEmpty() && !spokeFirstMessage) {
            spokeFirstMessage = true;
            String content = (messageList.get(0).sendType == 1
                    ? messageList.get(0).content : messageList.get(0).title);
            if (messageList.get(0).status == 1) {
                SpeechUtil.speak(((Fragment) view).getActivity(), content);
            }
        }
    }

    private void onRefreshMsgError(Throwable e) {
        handleErrorWithView(e, R.string.network_error, view);
        // The refresh indicator is stopped here on the error path after the error is shown.
        view.stopRefreshing();
    }

    private void onHomeStatusReceived(OrderHomeStatusEntity entity) {
        view.showLoading(false);
    }

    private void onHomeStatusNotified(Notification notification) {
        view.showLoading(false);
    }
}
