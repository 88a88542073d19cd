/*
 * Shows a paged bill list whose scrolling header holds type tabs, a week/month switch label and a
 * date table (SwitchTable). onCreateView builds the header and seeds the range from the table's
 * current month. It then wires the list so that a refresh calls presenter.reloadBills and a
 * load-more calls presenter.loadMoreBills, each with the current dateMode, startDate, endDate and
 * billType. The tab, switch and date callbacks change those fields, and the tab and date callbacks
 * also trigger a refresh. The presenter answers through refreshBills, which replaces the rows and
 * sets the total, or appendBills, which adds rows and decides whether more pages remain.
 */
package com.syrelio.driver.module.main.mine.wallet.bill;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.module.main.mine.wallet.bill.dagger.BillModule;
import com.syrelio.driver.module.main.mine.wallet.bill.dagger.DaggerBillComponent;
import com.syrelio.driver.module.vo.BillVO;
import com.syrelio.driver.widget.SwitchTable;
import com.zenmevex.view.xrecyclerview.IXRecyclerViewListener;
import com.zenmevex.view.xrecyclerview.XRecyclerView;

import javax.inject.Inject;

public class BillFragment extends BaseFragment implements BillContract.View,
        SwitchTable.DateListener {

    /**
     * Set by the component built in onAttach, so it is present before onCreateView wires the list
     * listener that uses it.
     */
    @Inject
    BillPresenter presenter;
    @BindView(R.id.recycler_view)
    XRecyclerView mXRecyclerView;

    /**
     * Tab positions follow the order in which initTabs adds the tabs: all, income, spending.
     */
    private final int tabAll = 0;
    private final int tabIncome = 1;

    /**
     * Type codes sent to the presenter; the selected tab picks one, and all is the default.
     */
    private final String typeAll = "0";
    private final String typeIncome = "1";
    private final String typeSpending = "2";

    private SwitchTable switchTable;
    private BillRecordAdapter adapter;

    private TabLayout tabLayout;
    private TextView switchText;
    /**
     * Passed straight to the presenter. onDateChanged sets 0 with startDate equal to endDate, and
     * onDateRangeChanged sets 1 with separate start and end values.
     */
    private int dateMode = 0;
    private String billType = typeAll;
    private String startDate;
    private String endDate;

    private void initTabs() {
        switchText.setOnClickListener((v -> onSwitchClick(v)));
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.all)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.income)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.spending)));
        // Each selection maps the tab position to a type code and refreshes the list, so rows
        // reload from page 1 with the new type; reselecting a tab does nothing.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case tabAll:
                        billType = typeAll;
                        break;
                    case tabIncome:
                        billType = typeIncome;
                        break;
                    case 2:
                        billType = typeSpending;
                        break;
                }
                mXRecyclerView.onRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
        switchTable.setDateListener(this);
    }


    /**
     * Both callbacks read the fields when they fire, so every reload or load-more uses the latest
     * tab and date choice.
     */
    private void initRecyclerView() {
        mXRecyclerView.setXRecyclerViewListener(new IXRecyclerViewListener() {
            @Override
            public void onRefresh() {
                presenter.reloadBills(dateMode, startDate, endDate, billType);
            }

            @Override
            public void onLoadMore() {
                presenter.loadMoreBills(dateMode, startDate, endDate, billType);
            }
        });
        // Starts the first load, so startDate and endDate must already be set; onCreateView sets
        // them before calling this method.
        mXRecyclerView.onRefresh();
    }

    /**
     * The adapter must exist before the header is added, and initTabs needs tabLayout, switchText
     * and switchTable from the inflated header, which is why they are looked up first.
     */
    private void initHeader() {
        adapter = new BillRecordAdapter(getContext());
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mXRecyclerView.setAdapter(adapter);

        View headView = LayoutInflater.from(getContext()).inflate(
                R.layout.bill_header, mXRecyclerView, false);
        tabLayout = headView.findViewById(R.id.tab);
        switchText = (TextView) headView.findViewById(R.id.tv_switch);
        switchTable = headView.findViewById(R.id.switch_table);

        // The header is part of the adapter, so it scrolls with the rows.
        adapter.addHeaderView(headView);
        initTabs();
    }

    /**
     * Toggles dateMode and the switch label and tells the table to change mode; this method does
     * not refresh the list itself.
     */
    private void onSwitchClick(View v) {
        if (dateMode == 0) {
            dateMode = 1;
            switchText.setText(getResources().getString(R.string.switch_month));
            switchTable.switchMode(0);
        } else {
            dateMode = 0;
            switchText.setText(getResources().getString(R.string.switch_week));
            switchTable.switchMode(1);
        }
    }

    public static BillFragment newInstance() {
        Bundle args = new Bundle();
        BillFragment fragment = new BillFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void appendBills(BillVO billVO) {
        // A page with fewer than 10 rows counts as the last one. For example, 7 rows stop further
        // loading, while 10 rows keep load-more enabled.
        if (billVO.bills.size() < 10) {
            mXRecyclerView.setNoMore();
        } else {
            mXRecyclerView.setLoadComplete(false);
        }
        adapter.addAll(billVO.bills);
    }

    @Override
    public void onDateRangeChanged(TextView titleTextView, String start, String end) {
        dateMode = 1;
        startDate = start;
        endDate = end;
        mXRecyclerView.onRefresh();
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void refreshBills(BillVO billVO) {
        mXRecyclerView.refreshComplete();

        // An empty or null total is shown as "0.0" in the table title.
        String totalSalary = "0.0";
        if (!TextUtils.isEmpty(billVO.total)) {
            totalSalary = billVO.total;
        }
        switchTable.getTitleView().setText(totalSalary);

        // No rows means no more pages, and 1 to 9 rows call setLoadComplete(true). With 10 or more
        // rows the load-more state is left as it is.
        if (billVO.bills.size() <= 0) {
            mXRecyclerView.setNoMore();
        } else if (billVO.bills.size() < 10) {
            mXRecyclerView.setLoadComplete(true);
        }
        // replaceAll drops rows from earlier pages, so after a reload the list holds only the
        // first page.
        adapter.replaceAll(billVO.bills);
    }

    // switch table callback for a single date: month mode
    @Override
    public void onDateChanged(TextView titleTextView, String startDate) {
        dateMode = 0;
        this.startDate = startDate;
        this.endDate = startDate;
        mXRecyclerView.onRefresh();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // BillModule receives this fragment, and the injected presenter is built with it as the
        // BillContract.View, so the presenter's callbacks reach this instance.
        DaggerBillComponent.builder()
                .appComponent(Application.getAppComponent())
                .billModule(new BillModule(this))
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_bill, container, false);
        ButterKnife.bind(this, rootView);
        // initHeader must run first, because switchTable is looked up from the header it inflates.
        initHeader();

        // The first range covers one value from the table, with start equal to end and dateMode
        // still 0.
        startDate = switchTable.getMonth();
        endDate = startDate;
        initRecyclerView();
        return rootView;
    }
}
