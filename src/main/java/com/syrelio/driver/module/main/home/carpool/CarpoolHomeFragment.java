package com.syrelio.driver.module.main.home.carpool;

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
import com.syrelio.driver.data.entity.CarpoolHomeOrderEntity;
import com.syrelio.driver.event.MsgEvent;
import com.syrelio.driver.module.main.home.HomeAdapter;
import com.syrelio.driver.module.main.mine.message.details.MessageDetailsActivity;
import com.syrelio.driver.module.main.mine.wallet.MyWalletActivity;
import com.syrelio.driver.module.order.carpoolpool.CarpoolPoolActivity;
import com.syrelio.driver.module.order.detail.carpool.CarpoolOrderDetailActivity;
import com.syrelio.driver.module.task.TaskListActivity;
import com.syrelio.driver.module.vo.HomePageVO;
import com.syrelio.driver.module.vo.MessageVO;
import com.syrelio.driver.module.web.H5Activity;
import com.syrelio.driver.socket.SocketData;
import com.zenmevex.utils.DateUtil;
import com.zenmevex.utils.NumberUtil;
import com.zenmevex.view.dialog.CustomizeDialog;
import com.zenmevex.view.xrecyclerview.IXRecyclerViewListener;
import com.zenmevex.view.xrecyclerview.XRecyclerView;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Home screen in carpool mode: work stats, pool entry, the trip under way, the driver's trips
 * (start a trip, open its tasks, complete it) and the message list.
 */
public class CarpoolHomeFragment extends BaseFragment implements CarpoolHomeContract.View {

    @Inject
    CarpoolHomePresenter presenter;

    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.layout_notice)
    LinearLayout mLayoutNotice;
    @BindView(R.id.x_recycler_view)
    XRecyclerView mXRecyclerView;

    private TextView mTvTopInfo, mTvLeft, mTvRight, mTvOrderPool, mTvUnderway;
    private HomeOrderAdapter orderAdapter;
    private HomeAdapter messageAdapter;
    private CustomizeDialog dialog;
    private String msgUuid;

    private boolean networkConnected = true;
    private boolean locationOk = true;
    private boolean socketConnected = true;

    public static CarpoolHomeFragment newInstance() {
        return new CarpoolHomeFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerCarpoolHomeComponent.builder()
                .setAppComponent(getAppComponent())
                .setHomeModule(new CarpoolHomeModule(this))
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_carpool_home, container, false);
        ButterKnife.bind(this, rootView);
        presenter.init();
        initList();
        return rootView;
    }

    private void initList() {
        messageAdapter = new HomeAdapter(getContext());
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mXRecyclerView.setAdapter(messageAdapter);

        View header = LayoutInflater.from(getContext()).inflate(R.layout.fragment_carpool_home_top, mXRecyclerView, false);
        mTvTopInfo = header.findViewById(R.id.tv_top_info);
        mTvLeft = header.findViewById(R.id.tv_left);
        mTvRight = header.findViewById(R.id.tv_right);
        mTvOrderPool = header.findViewById(R.id.tv_order_pool);
        mTvUnderway = header.findViewById(R.id.tv_underway);
        mTvTopInfo.setText(buildTitleDate());
        mTvOrderPool.setOnClickListener(v -> CarpoolPoolActivity.start(getContext()));

        orderAdapter = new HomeOrderAdapter(getContext());
        RecyclerView orders = header.findViewById(R.id.recycler_view);
        orders.setLayoutManager(new LinearLayoutManager(getContext()));
        orders.setAdapter(orderAdapter);
        orderAdapter.setItemClickListener(new HomeOrderAdapter.ItemClickListener() {
            @Override
            public void onTaskClick(String orderUuid, String btnStatus) {
                onOrderTaskClick(orderUuid, btnStatus);
            }

            @Override
            public void onItemClick(String orderUuid) {
                presenter.reqDetailOrder(orderUuid);
            }
        });
        messageAdapter.addHeaderView(header);

        messageAdapter.setOnItemClickListener((i, view, vo) -> onMessageItemClick(vo));
        messageAdapter.setOnItemChildClickListener(R.id.img_delete, (i, view, vo) -> presenter.deleteMessage(i, vo.uuid));
        mXRecyclerView.setXRecyclerViewListener(new IXRecyclerViewListener() {
            @Override
            public void onRefresh() {
                presenter.reqWorkInfo();
                presenter.loadHomeOrders();
                presenter.loadPoolCount();
                presenter.refresh();
            }

            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        });
        // The first load, as a pull would start it.
        mXRecyclerView.onRefresh();
    }

    private String buildTitleDate() {
        long now = System.currentTimeMillis();
        return DateUtil.formatMillisWithPattern("MM月dd日", now) + "，" + DateUtil.getWeekdayName(new Date(now));
    }

    /**
     * A trip waiting to leave is started, one under way opens its task list, any other is
     * completed.
     */
    private void onOrderTaskClick(String orderUuid, String status) {
        if ("待出发".equals(status)) {
            presenter.reqStartOrder(orderUuid);
        } else if ("行程中".equals(status)) {
            TaskListActivity.start(getActivity(), orderUuid, status);
        } else {
            presenter.reqCompleteOrder(orderUuid);
        }
    }

    private void onMessageItemClick(MessageVO vo) {
        if (vo.status == 1) {
            msgUuid = vo.uuid;
            presenter.updateMsg(vo.uuid, 2);
        }
        if (vo.type == 1) {
            if (vo.sendType == 1) {
                MessageDetailsActivity.start(getContext(), vo);
            } else if (vo.sendType == 2) {
                H5Activity.startWithTitle(getContext(), H5Type.SYSTEM_NOTICE, vo.linkUrl, vo.title);
            }
        } else if (vo.type == 3) {
            MyWalletActivity.start(getContext());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.destroy();
    }

    /**
     * Network first, then the socket, then location: the first that is down names the banner.
     */
    private void updateNotice() {
        String notice = !networkConnected ? getString(R.string.network_disconnect)
                : !socketConnected ? getString(R.string.home_server_disconnect)
                : !locationOk ? getString(R.string.home_location_failed) : null;
        mLayoutNotice.setVisibility(notice == null ? View.GONE : View.VISIBLE);
        mTvNotice.setText(notice);
    }

    @Override
    public void setNetworkState(boolean connected) {
        networkConnected = connected;
        updateNotice();
    }

    @Override
    public void setLocationState(boolean located) {
        locationOk = located;
        updateNotice();
    }

    @Override
    public void setConnectState(boolean connected) {
        socketConnected = connected;
        updateNotice();
    }

    @Override
    public void onRetry() {
        presenter.goOnDuty();
    }

    @Override
    public void showHomePage(HomePageVO vo) {
        mTvLeft.setText(vo.orderCount == null ? "0" : vo.orderCount + "");
        mTvRight.setText(vo.orderIncome != null ? NumberUtil.formatAmount(vo.orderIncome) : "0");
        mTvTopInfo.setText(buildTitleDate() + "，已出车" + vo.getStrOnlineTime());
    }

    @Override
    public void showOrderPoolCount(int count) {
        mTvOrderPool.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        mTvOrderPool.setText(getString(R.string.can_grab_orders, count));
    }

    @Override
    public void showOrderList(List<CarpoolHomeOrderEntity> orders) {
        orderAdapter.replaceAll(orders);
    }

    @Override
    public void showUnderwayBanner(CarpoolHomeOrderEntity order) {
        mTvUnderway.setVisibility(View.VISIBLE);
        mTvUnderway.setText(getString(R.string.home_underway, order.getOriginAddress(), order.getDestAddress()));
        mTvUnderway.setOnClickListener(v -> openOrderDetail(order.getMainOrderUuid()));
    }

    @Override
    public void openOrderDetail(String orderUuid) {
        CarpoolOrderDetailActivity.start(getContext(), orderUuid);
    }

    @Override
    public void openOngoingOrder(String orderUuid) {
        CarpoolOrderDetailActivity.start(getContext(), orderUuid);
    }

    @Override
    public void reloadHomeOrders() {
        presenter.loadHomeOrders();
    }

    @Override
    public void refreshMessages(List<MessageVO> messages) {
        mXRecyclerView.refreshComplete();
        messageAdapter.replaceAll(messages);
        if (messages.size() < 10) {
            mXRecyclerView.setNoMore();
        }
    }

    @Override
    public void appendMessages(List<MessageVO> messages) {
        if (messages.size() < 10) {
            mXRecyclerView.setNoMore();
        } else {
            mXRecyclerView.setLoadComplete(false);
        }
        messageAdapter.addAll(messages);
    }

    @Override
    public void finishRefresh() {
        mXRecyclerView.onLoadFailed();
    }

    @Override
    public void removeItem(int position) {
        messageAdapter.remove(position);
        messageAdapter.notifyDataChanged();
    }

    @Override
    public void postMsgEvent() {
        EventBus.getDefault().post(new MsgEvent(5000, msgUuid));
    }

    @Override
    public void showSocketDialog(SocketData data) {
        showNotice(data);
    }

    @Override
    public void showSocketDialogWithContent(SocketData data) {
        showNotice(data);
    }

    private void showNotice(SocketData data) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismissDialog();
        }
        dialog = new CustomizeDialog(getContext()).builder()
                .setTitleText(data.title)
                .setContentText(data.content)
                .setPositiveButton("好的", CustomizeDialog::dismissDialog)
                .showDialog();
    }
}
