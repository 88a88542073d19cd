/*
 * Home screen of the driver app, acting as the view side of a presenter. Dagger injects
 * HomePresenter on attach. onCreateView binds the views, registers presenter events, and builds a
 * message list whose header holds stats, an order-pool link, appointments and a heat map entry; it
 * then triggers a first refresh. onResume subscribes and refreshes the presenter, and onPause
 * unsubscribes it. The presenter calls back through the HomeContract.View methods to fill lists,
 * show network, server or location notices and open dialogs. All dialogs share one field, so each
 * new dialog first dismisses any that is showing.
 */
package com.syrelio.driver.module.main.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.config.H5Type;
import com.syrelio.driver.data.entity.OrderHomeStatusEntity;
import com.syrelio.driver.event.MsgEvent;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.module.heatmap.HeatMapActivity;
import com.syrelio.driver.module.main.home.dagger.DaggerHomeComponent;
import com.syrelio.driver.module.main.home.dagger.HomeModule;
import com.syrelio.driver.module.main.mine.message.details.MessageDetailsActivity;
import com.syrelio.driver.module.main.mine.statistical.AssessmentStatisticalActivity;
import com.syrelio.driver.module.main.mine.wallet.MyWalletActivity;
import com.syrelio.driver.module.order.detail.OrderDetailActivity;
import com.syrelio.driver.module.order.ongoing.OrderOngoingActivity;
import com.syrelio.driver.module.order.pool.PoolActivity;
import com.syrelio.driver.module.vo.HomePageVO;
import com.syrelio.driver.module.vo.MessageVO;
import com.syrelio.driver.module.vo.OrderSummaryVO;
import com.syrelio.driver.module.web.H5Activity;
import com.syrelio.driver.socket.SocketData;
import com.zenmevex.utils.DateUtil;
import com.zenmevex.utils.NumberUtil;
import com.zenmevex.view.dialog.CustomizeDialog;
import com.zenmevex.view.loadingview.BallLoading;
import com.zenmevex.view.xrecyclerview.IXRecyclerViewListener;
import com.zenmevex.view.xrecyclerview.XRecyclerView;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends BaseFragment implements HomeContract.View {

    @Inject
    HomePresenter presenter;

    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.x_recycler_view)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.layout_notice)
    LinearLayout mLayoutNotice;
    @BindView(R.id.ball)
    BallLoading mBallLoading;

    /**
     * Created in initHeader, so every callback that touches header views assumes onCreateView has
     * already run.
     */
    private ViewHolder headerHolder;
    private AppointmentAdapter appointmentAdapter;
    private HomeAdapter messageAdapter;

    /**
     * Uuid of the last unread message tapped; postMsgEvent sends whatever value is here at that
     * moment, so a later tap overwrites an earlier one.
     */
    private String msgUuid;
    /**
     * Shared by every dialog this screen shows; the show methods dismiss a visible one before
     * replacing it, so at most one is on screen.
     */
    private CustomizeDialog dialog;
    /**
     * Consecutive failure counters; a success resets them to 0, and at 60 or more the notice text
     * switches to the final message.
     */
    private int serverFailCount = 0;
    private int locationFailCount = 0;

    /**
     * Both start true so the server and location notices are not suppressed before the first
     * status report arrives.
     */
    private boolean networkConnected = true;
    private boolean serverConnected = true;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    ///////////////////////////////////////////////////////////////////////////
    // lifecycle methods
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Must run before onCreateView, which calls the presenter right away.
        DaggerHomeComponent.builder()
                .appComponent(getAppComponent())
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, rootView);
        // The order matters: the header is added to messageAdapter, so initAdapters must come
        // before initHeader. initListeners goes last because it wires messageAdapter and starts
        // the first refresh.
        presenter.registerEvents();
        initAdapters();
        initHeader();
        initListeners();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribe();
        presenter.refresh();
    }

    private void initAdapters() {
        messageAdapter = new HomeAdapter(getContext());
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mXRecyclerView.setAdapter(messageAdapter);
    }

    private void initHeader() {
        // The list is passed as parent only to get layout params (attach is false); the view is
        // attached later as a header of messageAdapter.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home_top, mXRecyclerView, false);
        headerHolder = new ViewHolder(view);

        headerHolder.mTvTopInfo.setText(buildTitleDate());

        appointmentAdapter = new AppointmentAdapter(getActivity());
        headerHolder.mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        headerHolder.mRecyclerView.setAdapter(appointmentAdapter);

        headerHolder.mLayoutTop.setOnClickListener(view1 -> onTopLayoutClick(view1));
        headerHolder.mTvOrderPool.setOnClickListener(view1 -> onOrderPoolClick(view1));
        headerHolder.mLlHomeHeatMap.setOnClickListener(view1 -> onHeatMapClick(view1));

        appointmentAdapter.setOnItemClickListener((i, view1, vo) -> onAppointmentItemClick(i, view1, vo));

        messageAdapter.addHeaderView(view);
    }

    private String buildTitleDate() {
        long tmp = System.currentTimeMillis();
        // Builds the month/day pattern, a full-width comma, then the weekday name; showHomePage
        // appends the online time to the same string.
        return DateUtil.formatMillisWithPattern("MM月dd日", tmp) + "，" + DateUtil.getWeekdayName(new Date(tmp));
    }

    private void initListeners() {
        mXRecyclerView.setXRecyclerViewListener(new IXRecyclerViewListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh reloads work info, appointments and grabbable orders, then
                // refreshes the presenter; load-more only asks for further messages.
                presenter.reqWorkInfo();
                presenter.getAppointmentList();
                presenter.loadCanGrapOrders();
                presenter.refresh();
            }

            @Override
            public void onLoadMore() {
                presenter.loadMessages();
            }
        });

        messageAdapter.setOnItemClickListener((i, view, vo) -> onMessageItemClick(i, view, vo));
        messageAdapter.setOnItemChildClickListener(R.id.img_delete, (i, view, vo) -> onMessageDeleteClick(i, view, vo));

        // Calls the listener directly, so the first full load happens during onCreateView;
        // onResume then calls presenter.refresh again.
        mXRecyclerView.onRefresh();
    }

    /**
     * Holder for the header views, filled through HomeFragment$ViewHolder_ViewBinding when
     * constructed.
     */
    class ViewHolder {
        // 统计信息
        @BindView(R.id.layout_top)
        View mLayoutTop;
        @BindView(R.id.tv_top_info)
        TextView mTvTopInfo;
        @BindView(R.id.tv_left)
        TextView mTvLeft;
        @BindView(R.id.tv_left_tag)
        TextView mTvLeftTag;
        @BindView(R.id.tv_right)
        TextView mTvRight;
        @BindView(R.id.tv_right_tag)
        TextView mTvRightTag;

        // 抢单占位
        @BindView(R.id.space)
        View mSpace;
        @BindView(R.id.tv_order_pool)
        TextView mTvOrderPool;

        // 近期预约
        @BindView(R.id.recycler_view)
        RecyclerView mRecyclerView;

        // 热力图入口
        @BindView(R.id.home_heatmap)
        LinearLayout mLlHomeHeatMap;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private void onTopLayoutClick(View view) { // 从home点击打开
        AssessmentStatisticalActivity.start(getContext());
    }

    private void onOrderPoolClick(View view) {
        PoolActivity.start(getContext());
    }

    private void onHeatMapClick(View view) {
        HeatMapActivity.start(getContext());
    }

    private void onAppointmentItemClick(int i, View view, OrderSummaryVO vo) {
        openOrderDetail(vo.uuid);
    }

    private void onMessageItemClick(int i, View view, MessageVO vo) {
        // Status 1 is unread: it is marked read (2) and its uuid kept for postMsgEvent, while
        // navigation below still happens.
        if (vo.status == 1) { // 更新消息状态
            this.msgUuid = vo.uuid;
            presenter.updateMsg(vo.uuid, 2); // 标记为已读
        }
        // Type 1 with sendType 1 opens the detail screen, and sendType 2 opens its link in the H5
        // page with the message title. Type 3 opens the wallet; any other combination does
        // nothing.
        if (vo.type == 1) { // 系统消息
            if (vo.sendType == 1) {
                MessageDetailsActivity.start(getContext(), vo);
            } else if (vo.sendType == 2) {
                H5Activity.startWithTitle(getContext(), H5Type.SYSTEM_NOTICE, vo.linkUrl, vo.title);
            }
        } else if (vo.type == 3) { // 资金收入
            MyWalletActivity.start(getContext());
        }
    }

    // 删除消息
    private void onMessageDeleteClick(int i, View view, MessageVO vo) {
        // The adapter position goes to the presenter so it can hand it back through removeMessage.
        presenter.deleteMsg(i, vo.uuid);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 显示相关
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void setNetworkStatus(boolean connected) {
        this.networkConnected = connected;
        // The notice is shown whenever the network is down. networkConnected also gates
        // updateServerStatus and updateLocationStatus, so this notice takes priority.
        mLayoutNotice.setVisibility(connected ? View.GONE : View.VISIBLE);
        mTvNotice.setText(getString(R.string.network_disconnect));
    }

    @Override
    public void showLoading(boolean loading) {
        mBallLoading.setLoadingVisible(loading);
    }

    @Override
    public void showHeatMapEntry() {
        headerHolder.mLlHomeHeatMap.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAppointments(List<OrderSummaryVO> appointments) {
        appointmentAdapter.replaceAll(appointments);
    }

    @Override
    public void showFirstPageMessages(List<MessageVO> messages) {
        mXRecyclerView.refreshComplete();
        messageAdapter.replaceAll(messages);
        // An empty first page also turns off load-more.
        if (messages.size() <= 0) {
            mXRecyclerView.setNoMore();
        }
    }

    @Override
    public void showMoreMessages(List<MessageVO> messages) {
        // Ten is treated as a full page: for example, 7 items mark the end of the list, while
        // exactly 10 keep load-more enabled.
        if (messages.size() < 10) {
            mXRecyclerView.setNoMore();
        } else {
            mXRecyclerView.setLoadComplete(false);
        }
        messageAdapter.addAll(messages);
    }

    @Override
    public void refreshAppointments() {
        presenter.getAppointmentList();
    }

    @Override
    public void openOngoingOrder(String orderUuid) {
        OrderOngoingActivity.start(getContext(), orderUuid);
    }

    @Override
    public void postMsgEvent() {
        EventBus.getDefault().post(new MsgEvent(5000, msgUuid));
    }

    @Override
    public void updateLocationStatus(boolean locationOk) {
        // Location status is ignored while the network or server is down, so their notice is not
        // overwritten; the counter is also left unchanged then.
        if (!networkConnected || !serverConnected) {
            return;
        }
        if (locationOk) {
            locationFailCount = 0;
        } else {
            ++locationFailCount;
        }

        mLayoutNotice.setVisibility(locationOk ? View.GONE : View.VISIBLE);
        // For example, the first 59 consecutive failures show the retrying text, and the 60th and
        // later show the stopped text.
        mTvNotice.setText(locationFailCount < 60 ?
                "定位失败，正在重新定位......" : "多次定位失败，已停止接单，请检测定位服务。");
    }

    @Override
    public void removeMessage(int position) {
        messageAdapter.remove(position);
        messageAdapter.notifyDataChanged();
    }

    @Override
    public void handleOrderStatus(OrderHomeStatusEntity res) {
        String msg = getString(R.string.you_have_the_order_has_been_waiting_for_payment_for_a_long_time);
        // Statuses 1 and 2 post OrderEvent(2, false); every other status posts OrderEvent(2,
        // true).
        if (res.status == 1 || res.status == 2) {
            EventBus.getDefault().post(new OrderEvent(2, false));
        } else {
            EventBus.getDefault().post(new OrderEvent(2, true));
        }

        switch (res.status) {
            case 1: // 已到出发时间
                showDepartureDialog(res.orderUuid);
                break;
            case 2: { // 服务中
                openOngoingOrder(res.orderUuid);
                break;
            }
            // Case 4 swaps in the upcoming-order text, then falls through to case 3 and shows the
            // same reminder dialog; case 3 on its own keeps the long-unpaid text set above.
            case 4: // 即将服务，提醒
                msg = getString(R.string.you_have_order_is_about_to_begin_please_prepared_to_welcome);
            case 3: { // 长时间待支付
                showOrderReminderDialog(res.orderUuid, msg);
                break;
            }

            // Any other status closes the current dialog if one exists.
            default:
                if (null != dialog) {
                    dialog.dismissDialog();
                }
                break;
        }
    }

    @Override
    public void showHomePage(HomePageVO vo) {
        // A null count or income shows "0"; a non-null income is formatted through
        // NumberUtil.formatAmount.
        headerHolder.mTvLeft.setText(vo.orderCount == null ? "0" : vo.orderCount + "");
        headerHolder.mTvRight.setText(vo.orderIncome != null ? NumberUtil.formatAmount(vo.orderIncome) : "0");
        String onlineTime = vo.getStrOnlineTime();
        // The date is rebuilt on each call so the title follows the current day, then the online
        // time is appended.
        String tmpStr = buildTitleDate() + "，已出车" + onlineTime;
        headerHolder.mTvTopInfo.setText(tmpStr);
    }

    @Override
    public void updateServerStatus(boolean connected) {
        // Ignored while the network is down so the network notice stays. serverConnected is still
        // stored, and updateLocationStatus reads it.
        if (!networkConnected) {
            return;
        }
        this.serverConnected = connected;
        if (connected) {
            serverFailCount = 0;
        } else {
            ++serverFailCount;
        }

        mLayoutNotice.setVisibility(connected ? View.GONE : View.VISIBLE);
        mTvNotice.setText(serverFailCount < 60 ?
                "服务器连接失败，正在重连......" : "服务器多次连接失败，已经离线，请检查网络");
    }

    @Override
    public void stopRefreshing() {
        mXRecyclerView.onLoadFailed();
    }

    @Override
    public void showSocketDialogWithDetail(SocketData data) {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismissDialog();
        }
        // "查看详情" opens the order's detail through onViewDetailClick; "好的" only closes the dialog.
        dialog = new CustomizeDialog(getContext()).builder()
                .setTitleText(data.title)
                .setContentText(data.content)
                .setNegativeButton("好的", (dialog1 -> dialog1.dismissDialog()))
                .setPositiveButton("查看详情", (dialog -> onViewDetailClick(data, dialog)))
                .showDialog();
    }

    @Override
    public void updateOrderPoolCount(int count) {
        // With 0 orders a placeholder space takes the link's place; otherwise the link shows the
        // count through the can_grab_orders format string.
        if (count == 0) {
            headerHolder.mSpace.setVisibility(View.VISIBLE);
            headerHolder.mTvOrderPool.setVisibility(View.GONE);
        } else {
            headerHolder.mSpace.setVisibility(View.GONE);
            headerHolder.mTvOrderPool.setVisibility(View.VISIBLE);
            headerHolder.mTvOrderPool.setText(getString(R.string.can_grab_orders, count));
        }
    }

    private void onViewDetailClick(SocketData data, CustomizeDialog dialog) {
        openOrderDetail(data.orderUuid);
        dialog.dismissDialog();
    }

    @Override
    public void showSocketNotice(SocketData data) {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismissDialog();
        }
        dialog = new CustomizeDialog(getContext()).builder()
                .setTitleText(data.title)
                .setContentText(data.content)
                .setPositiveButton("好的", (dialog1 -> dialog1.dismissDialog()))
                .showDialog();
    }

    @Override
    public void openOrderDetail(String orderId) {
        OrderDetailActivity.startWithUuid(getActivity(), orderId);
    }

    private void showOrderReminderDialog(String orderUuid, String msg) {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismissDialog();
        }
        dialog = new CustomizeDialog(getContext()).builder()
                .setContentText(msg)
                .setPositiveButton(getString(R.string.order_review), (dialog1 -> onBusyReview(orderUuid, dialog1)))
                .setNegativeButton(getString(R.string.later), (dialog1 -> onLaterClicked(dialog1)))
                .showDialog();
    }

    private void showDepartureDialog(String orderUuid) {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismissDialog();
        }

        // Only a positive button is set, so the buttons offer no path except opening the order.
        dialog = new CustomizeDialog(getContext())
                .builder()
                .setTitleText(getString(R.string.you_order_has_been_departure_time_please_immediately_processing))
                .setPositiveButton(getString(R.string.order_review), (dialog1 -> onDepartureReview(orderUuid, dialog1)))
                .showDialog();
    }

    /**
     * Dismisses first, then opens the detail for the order the dialog was built with.
     */
    private void onBusyReview(String orderUuid, CustomizeDialog dialog1) {
        dialog1.dismissDialog();
        openOrderDetail(orderUuid);
    }

    private void onDepartureReview(String orderUuid, CustomizeDialog dialog1) {
        dialog1.dismissDialog();
        openOrderDetail(orderUuid);
    }

    /**
     * Closes the dialog held in the shared field.
     */
    private void onLaterClicked(CustomizeDialog dialog1) {
        dialog.dismissDialog();
    }
    
}
