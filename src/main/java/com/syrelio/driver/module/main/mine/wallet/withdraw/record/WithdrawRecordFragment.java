/*
 * Shows the paged list of withdrawal records with pull-to-refresh and load-more. Dagger injects
 * the presenter in onAttach, before onCreateView calls it, so that order must be kept. Each
 * refresh or load-more sets currentType and page, then asks the presenter. When the list arrives,
 * showRecords uses currentType to decide whether to replace or append the rows. Tapping a row
 * opens the details screen for that record's cashUuid.
 */
package com.syrelio.driver.module.main.mine.wallet.withdraw.record;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.module.main.mine.wallet.withdraw.details.WithdrawDetailsActivity;
import com.syrelio.driver.module.main.mine.wallet.withdraw.record.dagger.DaggerWithdrawRecordComponent;
import com.syrelio.driver.module.main.mine.wallet.withdraw.record.dagger.WithdrawRecordModule;
import com.syrelio.driver.module.vo.WithdrawRecordVO;
import com.zenmevex.view.refreshview.ExRefreshView;
import com.zenmevex.view.refreshview.RefreshViewListener;

import java.util.List;

import javax.inject.Inject;

/**
 * 提现明细
 */
public class WithdrawRecordFragment extends BaseFragment implements WithdrawRecordContract.View, RefreshViewListener {

    @Inject
    WithdrawRecordPresenter presenter;

    @BindView(R.id.ex_refresh_view)
    ExRefreshView mExRefreshView;

    @BindView(R.id.ll_noData)
    View ll_noData;

    /**
     * Page numbers start at 1; refresh resets to 1 and each load-more advances by one before
     * requesting.
     */
    private int page = 1;
    private final int refreshType = 0;
    private final int loadMoreType = 1;
    /**
     * Read by showRecords to decide between clearing and appending, so it must be set before each
     * request is sent.
     */
    private int currentType = refreshType;

    private WithdrawRecordAdapter adapter;

    public WithdrawRecordFragment() {

    }

    private void setupRecyclerView() {
        mExRefreshView.setRefreshListener(this);

        LinearLayoutManager layoutManger = new LinearLayoutManager(getContext());
        layoutManger.setOrientation(LinearLayoutManager.VERTICAL);
        mExRefreshView.setLayoutManager(layoutManger);

        adapter = new WithdrawRecordAdapter(getContext());
        mExRefreshView.setAdapter(adapter);

        // The lambda forwards the clicked record to onItemClick, which passes its cashUuid to
        // WithdrawDetailsActivity.
        adapter.setOnItemClickListener(
                (position, view, item) -> onItemClick(position, view, item)
        );
    }

    /**
     * 提现明细
     */
    private void onItemClick(int layoutPosition, View v, WithdrawRecordVO item) {
        WithdrawDetailsActivity.start(getContext(), item.cashUuid);
    }

    public static WithdrawRecordFragment newInstance() {
        Bundle args = new Bundle();
        WithdrawRecordFragment fragment = new WithdrawRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Builds a new component on each attach and passes this fragment as the contract view, so
        // the presenter reports back to this instance.
        DaggerWithdrawRecordComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new WithdrawRecordModule(this))
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_withdrawale_record, container, false);
        ButterKnife.bind(this, rootView);

        setupRecyclerView();

        // Loads the first page right after the views are bound; the presenter is already set
        // because onAttach runs first.
        presenter.withdrawRecord(page);
        return rootView;
    }


    @Override
    public void showRecords(List<WithdrawRecordVO> list) {
        mExRefreshView.setRefreshing(false);
        // A non-empty list on refresh replaces the rows, and on load-more it is appended. A null
        // or empty result shows the no-data view and hides the load-more text but keeps any rows
        // already shown, so an empty page 3 still leaves pages 1 and 2 on screen.
        if (list != null && list.size() > 0) {
            if (currentType == refreshType) {
                adapter.clear();
            }
            adapter.addAll(list);

            ll_noData.setVisibility(View.GONE);
            mExRefreshView.setHideLoadMoreText(false);
        } else {
            mExRefreshView.setHideLoadMoreText(true);
            ll_noData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        currentType = refreshType;
        page = 1;

        presenter.withdrawRecord(page);
    }

    @Override
    public void onLoadMore() {
        currentType = loadMoreType;
        // Pre-increment sends the next page number: after the first load the first load-more
        // requests page 2. The counter stays advanced even if that page comes back empty.
        presenter.withdrawRecord(++page);
    }
}
