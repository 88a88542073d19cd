/*
 * Shows the tasks of one main order in an XRecyclerView and reacts to events from two event buses.
 * A refresh goes through the recycler's onRefresh callback to presenter.getTaskList, and the View
 * callback showTaskList builds a fresh TaskListAdapter for each result. Order push events on the
 * greenrobot bus speak a report and refresh. "update_title" events on the simple bus set the title
 * and back-icon visibility, which the host activity checks before allowing back. Payment opens a
 * PaymentSheet and hands its result to the WeChat or Alipay helper.
 */
package com.syrelio.driver.module.task;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.config.JoinState;
import com.syrelio.driver.data.entity.TaskEntity;
import com.syrelio.driver.data.entity.WxpayInfo;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.module.pay.AlipayUtils;
import com.syrelio.driver.module.pay.WxPayUtils;
import com.syrelio.driver.module.task.dagger.DaggerTaskComponent;
import com.syrelio.driver.module.task.dagger.TaskModule;
import com.syrelio.driver.socket.SocketPushContent;
import com.syrelio.driver.util.SpeechUtil;
import com.syrelio.driver.widget.dialog.PaymentSheet;
import com.zenmevex.adapter.SuperAdapter;
import com.zenmevex.view.xrecyclerview.IXRecyclerViewListener;
import com.zenmevex.view.xrecyclerview.XRecyclerView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.simple.eventbus.Subscriber;

public class TaskListFragment extends BaseFragment implements TaskListContract.View {

    @BindView(R.id.x_recycler_view)
    XRecyclerView mXRecyclerView;

    @BindView(R.id.img_head_left)
    ImageView ivBack;

    @BindView(R.id.tv_head_title)
    TextView tvTitle;

    /**
     * Cached at attach time so the back icon can finish the host activity.
     */
    private Activity activity;
    private String orderUuid;

    @Inject
    TaskListPresenter presenter;

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        activity = getActivity();
        // Injection runs in onAttach, so presenter is set before onCreateView, onResume and the
        // refresh listener use it.
        DaggerTaskComponent.builder()
                .appComponent(getAppComponent())
                .taskModule(new TaskModule(this))
                .build()
                .inject(this);

    }

    public static TaskListFragment newInstance(String orderUuid, String orderStatus) {
        TaskListFragment fragment = new TaskListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ORDER_UUID", orderUuid);
        bundle.putString("orderStatus", orderStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_task_list, container, false);
        ButterKnife.bind(this, rootView);
        // Both buses are registered here and released in onDestroy.
        EventBus.getDefault().register(this);
        org.simple.eventbus.EventBus.getDefault().register(this);

        // This value is passed as the main-order argument of each getTaskList call in this
        // fragment.
        orderUuid = getArguments().getString("ORDER_UUID");
        String orderStatus = getArguments().getString("orderStatus");
        // The launcher's status string is the title until updateTitle replaces it.
        tvTitle.setText(orderStatus);

        setupBackButton();
        setupRecyclerView();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        org.simple.eventbus.EventBus.getDefault().unregister(this);
        EventBus.getDefault().unregister(this);
    }

    private void setupRecyclerView() {
        mXRecyclerView.setXRecyclerViewListener(new IXRecyclerViewListener() {
            @Override
            public void onRefresh() {
                // Load-more does nothing, and showTaskList calls setNoMore, because the whole list
                // arrives in one response.
                presenter.getTaskList(orderUuid);
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    private void setupBackButton() {
        ivBack.setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(android.view.View view) {
        activity.finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        // 2003 speaks the push report and refreshes. 2002, 2004 and 3004 also reveal the back icon
        // first, even when the payload is null. 6000 only refreshes, and other types are ignored.
        switch (event.type) {
            case 2003: {
                SocketPushContent socketPushContent = (SocketPushContent) event.obj1;
                // A null payload returns before speech and refresh, so that event triggers no
                // reload.
                if (null == socketPushContent) {
                    return;
                }
                SpeechUtil.speak(getContext(), socketPushContent.data.report);
                mXRecyclerView.onRefresh();
                break;
            }

            case 2002:
            case 2004:
            case 3004: {
                ivBack.setVisibility(android.view.View.VISIBLE);
                SocketPushContent socketPushContent = (SocketPushContent) event.obj1;
                if (null == socketPushContent) {
                    return;
                }
                SpeechUtil.speak(getContext(), socketPushContent.data.report);
                mXRecyclerView.onRefresh();
            }
            break;

            case 6000: {
                mXRecyclerView.onRefresh();
            }
            break;

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is subscribed on resume and unsubscribed on stop. The refresh that follows
        // reloads the list each time the screen returns.
        presenter.subscribe();
        mXRecyclerView.onRefresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.unsubscribe();
    }

    @Subscriber(mode = org.simple.eventbus.ThreadMode.MAIN, tag = "update_title")
    public void updateTitle(TaskEntity taskEntity) {

        // Any status not listed, such as 430 or 500, keeps this in-trip label.
        String title = "行程中";
        int joinStatus = taskEntity.getJoinStatus();

        switch (joinStatus) {

            case 400:
                title = "待出发";
                break;

            case 410:
                title = "去接乘客";
                break;

            case 420:
                title = "等待中";
                break;

            case 510:
            case 520:
            case 530:
            case 600:
                title = "订单详情";
                break;

            default:
                break;

        }

        if (null != tvTitle) {
            tvTitle.setText(title);
            // The back icon shows for status 400, any status above 520, or a closed item. Example:
            // 510 and 520 hide it, while 530 shows it.
            ivBack.setVisibility(joinStatus == 400 || joinStatus > 520 || taskEntity.getCloseStatus() == 1 ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        }

    }

    @Override
    public void showTaskList(List<TaskEntity> entities) {
        // A new adapter is built per result: its constructor only scans entities to set
        // slideEnabled, and replaceAll below supplies the rows.
        SuperAdapter<TaskEntity> adapter = new TaskListAdapter(getContext(), entities, presenter);
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mXRecyclerView.setAdapter(adapter);

        if (entities.size() > 0) {
            for (TaskEntity entity : entities) {
                JoinState joinState = JoinState.Companion.getType(entity.getCloseStatus(), entity.getJoinStatus());
                if (joinState == JoinState.ON_GOING) {
                    break;
                }
            }
        }

        // Stops the refresh indicator and disables load-more before the rows are filled.
        mXRecyclerView.refreshComplete();
        mXRecyclerView.setNoMore();

        adapter.replaceAll(entities);
    }

    @Override
    public void showPayment(String fee, String orderUuid) {

        PaymentSheet mPaymentSheet = new PaymentSheet(getContext())
                .setPrice(fee)
                .withOrderUuid(orderUuid)
                .withPayListener(new PaymentSheet.OnPayListener() {
                    @Override
                    public void onPayResult(int type, @Nullable String data) {
                        // The list reloads on every pay result before the payment client opens.
                        // Type 1 parses data as WxpayInfo JSON, type 2 passes it unparsed to
                        // Alipay, and other types only reload.
                        presenter.getTaskList(TaskListFragment.this.orderUuid);
                        switch (type) {
                            case 1:
                                payWithWechat(JSON.parseObject(data, WxpayInfo.class));
                                break;
                            case 2:
                                payWithAlipay(data);
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onPayError(@NotNull String error) {
                        showMessage(error);
                    }
                });
        mPaymentSheet.show();


    }

    @Override
    public void refreshTasks() {
        presenter.getTaskList(orderUuid);
    }

    private void payWithAlipay(String data) {
        AlipayUtils.getInstance(getContext()).pay(data);
    }

    private void payWithWechat(WxpayInfo data) {
        WxPayUtils.getInstance(getContext()).pay(data);
    }

    /**
     * TaskListActivity.onBackPressed checks this, so back works only when the icon is VISIBLE, not
     * INVISIBLE or GONE.
     */
    public boolean isBackButtonVisible() {
        return ivBack.getVisibility() == android.view.View.VISIBLE;
    }
}
