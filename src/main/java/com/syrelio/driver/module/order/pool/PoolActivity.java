package com.syrelio.driver.module.order.pool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.order.list.OrderListAdapter;
import com.syrelio.driver.module.order.popup.OrderPopupActivity;
import com.syrelio.driver.module.vo.OrderSummaryVO;
import com.zenmevex.utils.RxUtil;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * 抢单池: the grabbable orders in the driver's area, reloaded each time the screen shows. Tapping
 * one opens its popup to grab it.
 */
public class PoolActivity extends BaseActivity {

    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private RecyclerView mRecyclerView;
    private View mLlEmpty;
    private OrderListAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PoolActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_pool);
        mRecyclerView = findViewById(R.id.recycler_view);
        mLlEmpty = findViewById(R.id.ll_empty);
        adapter = new OrderListAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((position, view, item) -> OrderPopupActivity.start(this, item.uuid, false));
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppComponent app = getAppComponent();
        subscriptions.add(app.getOrderRepository()
                .getOrderPool(app.getAMapManager().getLastLocation().getAdCode())
                .flatMapIterable(list -> list)
                .map(OrderSummaryVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .subscribe(this::showPool, e -> showMessage(e.getMessage())));
    }

    @Override
    protected void onStop() {
        super.onStop();
        subscriptions.clear();
    }

    private void showPool(List<OrderSummaryVO> orders) {
        mLlEmpty.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
        mRecyclerView.setVisibility(orders.isEmpty() ? View.GONE : View.VISIBLE);
        adapter.replaceAll(orders);
        adapter.getLoadMoreView().showNoMore();
    }
}
