/*
 * Shows the order pool list. In onAttach it gets its presenter from a Dagger component built with
 * this fragment as the view, and in onCreateView it inflates its layout, binds views and sets up
 * the adapter. While resumed it is subscribed to the presenter and registered on EventBus, so
 * order events can reload the list or close the activity, and onPause undoes both. Results arrive
 * through showPools, which switches between the list and an empty placeholder. Tapping a row opens
 * the order popup for that entry's order UUID.
 */
package com.syrelio.driver.module.order.carpoolpool;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.data.entity.CarpoolPoolEntity;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.module.order.popup.OrderPopupActivity;
import com.syrelio.driver.socket.SocketPushContent;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarpoolPoolFragment extends BaseFragment implements CarpoolPoolContract.View {

    @Inject
    CarpoolPoolPresenter presenter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;

    private CarpoolPoolAdapter adapter;

    @Override
    public @Nullable
    android.view.View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_pool, container, false);
        // Binding must come before setupRecyclerView, because that method uses mRecyclerView.
        ButterKnife.bind(this, rootView);
        setupRecyclerView();
        return rootView;
    }

    private void setupRecyclerView() {
        adapter = new CarpoolPoolAdapter(getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((position, view, item) -> onItemClick(position, view, item));
    }

    /**
     * Only the entry's order UUID is used, and the position and row view are ignored.
     */
    private void onItemClick(int position, android.view.View itemView, CarpoolPoolEntity item) {
        OrderPopupActivity.start(getActivity(), item.getOrderUuid(), false);
    }

    /**
     * No arguments are passed, and the empty bundle keeps getArguments non-null.
     */
    public static CarpoolPoolFragment newInstance() {
        Bundle args = new Bundle();
        CarpoolPoolFragment fragment = new CarpoolPoolFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach, which is before onResume, so presenter is set by the time
        // subscribe is called. Each attach builds a new component and therefore a new presenter.
        DaggerCarpoolPoolComponent
                .builder()
                .appComponent(getAppComponent())
                .module(new CarpoolPoolModule(this))
                .build()
                .injectFragment(this);
    }

    @Override
    public void showPools(List<CarpoolPoolEntity> carpoolPoolEntities) {
        if (carpoolPoolEntities != null && carpoolPoolEntities.size() > 0) {
            mLlEmpty.setVisibility(android.view.View.GONE);
            mRecyclerView.setVisibility(android.view.View.VISIBLE);
            adapter.replaceAll(carpoolPoolEntities);
        } else {
            mLlEmpty.setVisibility(android.view.View.VISIBLE);
            mRecyclerView.setVisibility(android.view.View.GONE);
        }

    }

    /**
     * Runs on the main thread because it touches views and the host activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderEvent event) {
        // Types 1013, 2000, 3004 and 3006 reset paging and reload from page 1. Type 5000 finishes
        // the host activity, and any other type is ignored.
        switch (event.type) {
            case 2002:
                // Type 2002 reloads only when hasDriver is explicitly false. Null content or a
                // null or true flag returns early. For example, hasDriver set to false falls
                // through into the reload cases below.
                SocketPushContent content = (SocketPushContent) event.obj1;
                if (content == null) {
                    return;
                }
                Boolean hasDriver = content.data.hasDriver;
                if (hasDriver == null || hasDriver) {
                    return;
                }
                // no driver took the order: refresh the pool
            case 1013:
            case 2000:
            case 3004:
            case 3006:
                presenter.resetPage();
                presenter.refresh();
                break;
            case 5000:
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here pairs with the register in onResume. Paused fragments get no events,
        // and the next resume does not register twice, which EventBus rejects with an exception.
        presenter.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // subscribe resets to page 1 and reloads, so each return to the screen fetches fresh data.
        presenter.subscribe();
        EventBus.getDefault().register(this);
    }
}
