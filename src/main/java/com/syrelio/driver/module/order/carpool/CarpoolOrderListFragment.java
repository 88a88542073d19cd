/*
 * Hosts the carpool order list with a summary row and four date filters: today, week, month and
 * all, the last of which adds a start-to-end date picker. Each filter tap or completed range
 * stores dateType and the date strings, then calls requestOrders(), which passes them to the
 * presenter together with the summary text views. Load-more asks the presenter for further orders
 * with the same filter. Results arrive through the View methods, and row taps go either to the
 * task list or through the presenter to the detail screen.
 */
package com.syrelio.driver.module.order.carpool;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.data.entity.CarpoolOrderListEntity;
import com.syrelio.driver.module.order.detail.carpool.CarpoolOrderDetailActivity;
import com.syrelio.driver.module.task.TaskListActivity;
import com.syrelio.driver.util.PickerViewHelper;
import com.syrelio.driver.util.TimeUtils;
import com.zenmevex.view.xrecyclerview.IXRecyclerViewListener;
import com.zenmevex.view.xrecyclerview.XRecyclerView;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class CarpoolOrderListFragment extends BaseFragment implements CarpoolOrderListContract.View {
    private CarpoolOrderListAdapter adapter;

    @Inject
    CarpoolOrderListPresenter presenter;

    @BindView(R.id.fl_today)
    FrameLayout mLayoutToday;
    @BindView(R.id.fl_week)
    FrameLayout mLayoutWeek;
    @BindView(R.id.fl_month)
    FrameLayout mLayoutMonth;
    @BindView(R.id.fl_all)
    FrameLayout mLayoutAll;

    @BindView(R.id.tv_today)
    TextView mTvToday;
    @BindView(R.id.tv_week)
    TextView mTvWeek;
    @BindView(R.id.tv_month)
    TextView mTvMonth;
    @BindView(R.id.tv_all)
    TextView mTvAll;

    @BindView(R.id.x_recycler_view)
    XRecyclerView mXRecyclerView;

    @BindView(R.id.ll_noData)
    View ll_noData;

    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_order_amount)
    TextView tv_order_amount;
    @BindView(R.id.tv_unpaid_order_number)
    TextView tv_unpaid_order_number;
    @BindView(R.id.tv_unpaid_order_amount)
    TextView tv_unpaid_order_amount;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.tv_select_date)
    TextView tv_select_date;

    /**
     * Holds the current filter: 1 for today, 2 for week, 3 for month and 0 for all, as set by the
     * matching click handlers. startDate and endDate stay empty unless a range is picked under the
     * all filter.
     */
    private int dateType = 1;
    private String startDate = "";
    private String endDate = "";

    /*选中开始时间*/
    private void showStartDatePicker(View view) {
        // Chains two pickers. The chosen start time goes to showEndDatePicker, which passes it as
        // the second picker's time argument and then to onDateRangeSelected together with the end
        // time.
        PickerViewHelper.Companion.showDatePicker(getContext(), "请选择开始日期", 0L, this::showEndDatePicker);
    }

    /*选中结束时间*/
    private void showEndDatePicker(long startTime) {
        PickerViewHelper.Companion.showDatePicker(getContext(), "请选择截止日期", startTime, endTime -> CarpoolOrderListFragment.this.onDateRangeSelected(startTime, endTime));
    }

    public static CarpoolOrderListFragment newInstance() {
        return new CarpoolOrderListFragment();
    }

    private void requestOrders() {
        // Only the summary query is sent here. Paging in more rows goes through loadOrders in the
        // load-more callback.
        presenter.queryOrderStats(dateType, tv_order_number, tv_order_amount, tv_unpaid_order_number, tv_unpaid_order_amount
                , startDate, endDate);
    }

    private void initRefreshListener() {
        mXRecyclerView.setXRecyclerViewListener(new IXRecyclerViewListener() {
            @Override
            public void onRefresh() {
                requestOrders();
            }

            @Override
            public void onLoadMore() {
                presenter.loadOrders(dateType, startDate, endDate);
            }
        });
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // Injection happens on attach, before onCreateView calls presenter.start(), so the
        // presenter field is set before any view code uses it.
        DaggerCarpoolOrdreListComponent.builder()
                .setAppComponent(getAppComponent())
                .setModule(new CarpoolOrderListModule(this))
                .build()
                .inject(this);
    }

    private void initViews() {
        adapter = new CarpoolOrderListAdapter();
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mXRecyclerView.setAdapter(adapter);
        // Task taps open the task list directly with the row's status text, while detail taps are
        // handed to the presenter.
        adapter.setItemClickListener(new CarpoolOrderListAdapter.ItemClickListener() {
            @Override
            public void onTaskOpened(String mainOrderUuid, String status) {
                TaskListActivity.start(getActivity(), mainOrderUuid, status);
            }

            @Override
            public void onDetailRequested(String mainOrderUuid) {
                presenter.reqOrderDetail(mainOrderUuid);
            }
        });

        /*今日*/
        mLayoutToday.setOnClickListener(view -> CarpoolOrderListFragment.this.onTodayClicked(view));
        /*本周*/
        mLayoutWeek.setOnClickListener(view -> onWeekClicked(view));
        /*本月*/
        mLayoutMonth.setOnClickListener(view -> onMonthClicked(view));
        /*全部*/
        mLayoutAll.setOnClickListener(view -> onAllClicked(view));
    }

    private void onTodayClicked(View view) {
        dateType = 1;
        requestOrders();
        // The enabled flag marks the selected tab, so exactly one of the four labels is enabled
        // after any filter tap.
        mTvToday.setEnabled(true);
        mTvWeek.setEnabled(false);
        mTvMonth.setEnabled(false);
        mTvAll.setEnabled(false);
        // Fixed periods clear any picked range and hide the range label, restoring its prompt text
        // for the next time all is chosen.
        startDate = "";
        endDate = "";
        tv_select_date.setText("请选择起止日期");
        tv_select_date.setVisibility(View.GONE);
    }

    private void onWeekClicked(View view) {
        dateType = 2;
        requestOrders();

        mTvToday.setEnabled(false);
        mTvWeek.setEnabled(true);
        mTvMonth.setEnabled(false);
        mTvAll.setEnabled(false);
        startDate = "";
        endDate = "";
        tv_select_date.setText("请选择起止日期");
        tv_select_date.setVisibility(View.GONE);
    }

    private void onMonthClicked(View view) {
        dateType = 3;
        requestOrders();
        mTvToday.setEnabled(false);
        mTvWeek.setEnabled(false);
        mTvMonth.setEnabled(true);
        mTvAll.setEnabled(false);
        startDate = "";
        endDate = "";
        tv_select_date.setText("请选择起止日期");
        tv_select_date.setVisibility(View.GONE);
    }

    private void onAllClicked(View view) {
        dateType = 0;
        requestOrders();
        mTvToday.setEnabled(false);
        mTvWeek.setEnabled(false);
        mTvMonth.setEnabled(false);
        mTvAll.setEnabled(true);
        // Unlike the other tabs, all keeps any previously picked dates and shows the label, which
        // opens the start-date picker when tapped.
        tv_select_date.setVisibility(View.VISIBLE);
        tv_select_date.setOnClickListener(view1 -> showStartDatePicker(view1));
    }

    /*选中开始和结束时间*/
    private void onDateRangeSelected(long startTime, long endTime) {
        // 显示日期并请求
        startDate = TimeUtils.formatDate(startTime);
        endDate = TimeUtils.formatDate(endTime);
        tv_select_date.setText(startDate + " 至 " + endDate);

        /*查询时间段的订单*/
        requestOrders();
    }

    @Override
    public void showOrders(List<CarpoolOrderListEntity> items) {
        // The refresh indicator is stopped first, whatever the result.
        mXRecyclerView.refreshComplete();
        // An empty result shows the no-data view and marks that there are no more pages. The
        // adapter is not called here, and its setItems would ignore an empty list anyway.
        if (items == null || items.size() == 0) {
            ll_noData.setVisibility(View.VISIBLE);
            mXRecyclerView.setVisibility(View.GONE);
            mXRecyclerView.setNoMore();
        } else {
            ll_noData.setVisibility(View.GONE);
            mXRecyclerView.setVisibility(View.VISIBLE);
            adapter.setItems(items);
        }
    }

    @Override
    public void appendOrders(List<CarpoolOrderListEntity> items) {
        // A batch of fewer than 10 items, including an empty one, marks loading as complete. One of
        // 10 or more does not. For example, 7 items gives true and 10 gives false.
        mXRecyclerView.setLoadComplete(items == null || items.size() < 10);
        // The adapter ignores a null or empty batch, so in that case only the load-complete flag
        // changes.
        adapter.appendItems(items);
    }

    @Override
    public void reload() {
        requestOrders();
    }

    @Override
    public void openOrderDetail(String mainOrderUuid) {
        CarpoolOrderDetailActivity.start(getContext(), mainOrderUuid);
    }

    /*----------------------------------生命周期---------------------------------- */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_carpool_order_list, container, false);
        // Views are bound before initViews() and initRefreshListener(), which both use the bound
        // fields.
        ButterKnife.bind(this, rootView);
        presenter.start();
        initViews();
        initRefreshListener();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed after the base class's own teardown.
        presenter.destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribing on resume pairs with unsubscribing in onStop, and the list is asked to
        // refresh on each return to the screen.
        presenter.subscribe();
        mXRecyclerView.onRefresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.unsubscribe();
    }


}
