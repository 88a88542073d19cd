/*
 * Hosts the order list screen, with four range tabs, four summary figures and a paged list. A tab
 * click or a pull-to-refresh asks the presenter for page one, and load-more asks for the next
 * page. The presenter answers through showOrderList and appendOrderList. An item click goes
 * through the presenter, which picks the ongoing-order screen or the detail screen. Injection
 * happens in onAttach, views bind in onCreateView, and presenter subscriptions run from onResume
 * to onStop.
 */
package com.syrelio.driver.module.order.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.module.order.detail.OrderDetailActivity;
import com.syrelio.driver.module.order.list.dagger.DaggerOrdreListComponent;
import com.syrelio.driver.module.order.list.dagger.OrderListModule;
import com.syrelio.driver.module.order.ongoing.OrderOngoingActivity;
import com.syrelio.driver.module.vo.OrderSummaryVO;
import com.zenmevex.view.xrecyclerview.IXRecyclerViewListener;
import com.zenmevex.view.xrecyclerview.XRecyclerView;

import java.util.List;

import javax.inject.Inject;

public class OrderListFragment extends BaseFragment implements OrderListContract.View {

    @BindView(R.id.tv_empty)
    TextView mTvEmpty;

    @BindView(R.id.x_recycler_view)
    XRecyclerView mXRecyclerView;

    @BindView(R.id.fl_today)
    FrameLayout mLayoutToday;

    @BindView(R.id.tv_today)
    TextView mTvToday;

    @BindView(R.id.fl_week)
    FrameLayout mLayoutWeek;

    @BindView(R.id.tv_week)
    TextView mTvWeek;

    @BindView(R.id.fl_month)
    FrameLayout mLayoutMonth;

    @BindView(R.id.tv_month)
    TextView mTvMonth;

    @BindView(R.id.fl_all)
    FrameLayout mLayoutAll;

    @BindView(R.id.tv_all)
    TextView mTvAll;

    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_order_amount)
    TextView tv_order_amount;
    @BindView(R.id.tv_unpaid_order_number)
    TextView tv_unpaid_order_number;
    @BindView(R.id.tv_unpaid_order_amount)
    TextView tv_unpaid_order_amount;


    @Inject
    OrderListPresenter presenter;

    private OrderListAdapter adapter;

    /**
     * Range code sent with every request: the tab handlers set 1 for today, 2 for week, 3 for
     * month and 0 for all; it starts at 1 to match the today tab.
     */
    private int rangeType = 1;

    /**
     * Read once when the fragment object is created, then passed unchanged with each request.
     */
    private int userId = AppConfig.getMode();

    public static OrderListFragment newInstance() {
        return new OrderListFragment();
    }

    private void initViews() {
        adapter = new OrderListAdapter(getContext());
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mXRecyclerView.setAdapter(adapter);
        // The adapter passes the clicked row's order, and only its uuid is used.
        adapter.setOnItemClickListener((position, view, info) -> onOrderClick(position, view, info));
        mLayoutToday.setOnClickListener((view) -> {
            onTodayClick(view);
        });
        mLayoutWeek.setOnClickListener((view) -> {
            onWeekClick(view);
        });
        mLayoutMonth.setOnClickListener((view) -> {
            onMonthClick(view);
        });
        mLayoutAll.setOnClickListener((view) -> {
            onAllClick(view);
        });
    }

    private void initListListener() {
        mXRecyclerView.setXRecyclerViewListener(new IXRecyclerViewListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads page one and the summary figures for the current range.
                presenter.loadOrderSummary(rangeType, userId, tv_order_number, tv_order_amount, tv_unpaid_order_number, tv_unpaid_order_amount);
            }

            @Override
            public void onLoadMore() {
                // Uses the range in effect now, so after a tab switch, later pages come from the
                // new range.
                presenter.loadMoreOrders(rangeType, userId);
            }
        });
    }

    private void loadOrders() {
        presenter.loadOrderSummary(rangeType, userId, tv_order_number, tv_order_amount, tv_unpaid_order_number, tv_unpaid_order_amount);
    }


    @Override
    public void showOrderList(List<OrderSummaryVO> dataList) {
        mXRecyclerView.refreshComplete();
        // An empty first page hides the list, shows the empty text and stops further load-more.
        if (dataList.size() == 0) {
            mTvEmpty.setVisibility(android.view.View.VISIBLE);
            mXRecyclerView.setVisibility(android.view.View.GONE);
            mXRecyclerView.setNoMore();
        } else {
            mTvEmpty.setVisibility(android.view.View.GONE);
            mXRecyclerView.setVisibility(android.view.View.VISIBLE);
            adapter.replaceAll(dataList);
        }
    }

    @Override
    public void appendOrderList(List<OrderSummaryVO> dataList) {
        // A page with fewer than 10 rows counts as the last one: 7 rows marks loading complete,
        // while exactly 10 leaves load-more on.
        boolean loadAll = dataList.size() < 10;
        mXRecyclerView.setLoadComplete(loadAll);
        adapter.addAll(dataList);
    }

    @Override
    public void reloadOrders() {
        loadOrders();
    }

    @Override
    public void openOngoingOrder(String uuid) {
        OrderOngoingActivity.start(getContext(), uuid);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injecting here, before onCreateView, means presenter is already set when any listener
        // created there fires.
        DaggerOrdreListComponent.builder().setAppComponent(getAppComponent())
                .setOrderListModule(new OrderListModule(this)).build().inject(this);
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_carpool_order_list, container,
                false);
        ButterKnife.bind(this, rootView);
        initViews();
        initListListener();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unsubscribe in onStop; the list refresh is requested only after subscribing.
        presenter.subscribe();
        mXRecyclerView.onRefresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.unsubscribe();
    }

    private void onOrderClick(int position, android.view.View view, OrderSummaryVO vo) {
        // Opens no screen directly; the presenter fetches the detail first and then calls
        // openOngoingOrder or openOrderDetail.
        presenter.reqOrderDetail(vo.uuid);
    }

    @Override
    public void openOrderDetail(String uuid) {
        OrderDetailActivity.startWithUuid(getActivity(), uuid);
    }

    private void onTodayClick(android.view.View view) {
        // The range is set before loadOrders so the request uses it; then only the chosen tab's
        // text is enabled, which is how that tab is marked.
        rangeType = 1;
        loadOrders();
        mTvToday.setEnabled(true);
        mTvWeek.setEnabled(false);
        mTvMonth.setEnabled(false);
        mTvAll.setEnabled(false);
    }

    private void onWeekClick(android.view.View view) {
        rangeType = 2;
        loadOrders();
        mTvToday.setEnabled(false);
        mTvWeek.setEnabled(true);
        mTvMonth.setEnabled(false);
        mTvAll.setEnabled(false);
    }

    private void onMonthClick(android.view.View view) {
        rangeType = 3;
        loadOrders();
        mTvToday.setEnabled(false);
        mTvWeek.setEnabled(false);
        mTvMonth.setEnabled(true);
        mTvAll.setEnabled(false);
    }

    private void onAllClick(android.view.View view) {
        rangeType = 0;
        loadOrders();
        mTvToday.setEnabled(false);
        mTvWeek.setEnabled(false);
        mTvMonth.setEnabled(false);
        mTvAll.setEnabled(true);
    }
}
