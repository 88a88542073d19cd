/*
 * Screen for cancelling an order, with a list of reasons to pick from. onCreate binds views,
 * injects the presenter and stores the order uuid from the intent extra. It then builds a list
 * whose header holds the description text and a tag label, and whose footer holds a submit button,
 * around the reason rows. The presenter pushes data back through showReasons and showDescription.
 * Tapping a row records the selection in the adapter, submit passes the selected tag to
 * presenter.cancelOrder, and the presenter reports back through onCancelSuccess.
 */
package com.syrelio.driver.module.order.cancel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.module.order.cancel.dagger.DaggerOrderCancelComponent;
import com.syrelio.driver.module.order.cancel.dagger.OrderCancelModule;
import com.syrelio.driver.module.vo.CancelDesVO;
import com.syrelio.driver.module.vo.CancelReasonVO;
import com.syrelio.driver.socket.SocketEvent;
import com.zenmevex.utils.TypeUtils;
import com.zenmevex.view.HeadView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class OrderCancelActivity extends BaseActivity implements OrderCancelContract.View {

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Inject
    OrderCancelPresenter presenter;

    OrderCancelAdapter adapter;
    ViewHolder headerHolder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_cancel);
        // ButterKnife.bind must run before mRecyclerView is used further down in this method.
        ButterKnife.bind(this);

        DaggerOrderCancelComponent.builder().appComponent(getAppComponent())
                .orderCancelModule(new OrderCancelModule(this)).build().inject(this);

        // The key must match the one start writes; without that extra the presenter holds a null
        // uuid.
        presenter.setOrderUuid(getIntent().getStringExtra("ORDER_UUID"));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Inflated against the RecyclerView for layout params but not attached, because the
        // adapter adds it as a header view.
        View header = LayoutInflater.from(this).inflate(R.layout.layout_tv_view, mRecyclerView, false);
        headerHolder = new ViewHolder(header);
        headerHolder.mTvTag.setText(R.string.order_cancel_reason);


        View footer = LayoutInflater.from(this).inflate(R.layout.layout_btn_view, mRecyclerView, false);
        footer.findViewById(R.id.tv_submit).setOnClickListener(this::onSubmitClick);

        adapter = new OrderCancelAdapter(this, R.layout.item_order_cancel);
        adapter.addHeaderView(header);
        adapter.addFooterView(footer);


        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(com.belvavik.driver.R.id.layout, this::selectReason);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subscribing on each resume reloads the reasons and the description whenever the screen
        // comes back to the foreground.
        presenter.subscribe();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.unsubscribe();
    }

    private void selectReason(int position, View view, CancelReasonVO reason) {
        // Stores the tapped position and redraws the rows; onSubmitClick later turns that position
        // into a tag through getSelectedTag.
        adapter.setSelectedPosition(position);

    }

    /**
     * Entry point that passes the order uuid under the key onCreate reads.
     */
    public static void start(Context context, String orderUuid) {
        Intent intent = new Intent(context, OrderCancelActivity.class);
        intent.putExtra("ORDER_UUID", orderUuid);
        context.startActivity(intent);
    }


    private void onSubmitClick(View view) {
        // With nothing selected this passes an empty tag, which cancelOrder rejects with a toast
        // before any request is made.
        presenter.cancelOrder(adapter.getSelectedTag());
    }

    @Override
    public void showReasons(List<CancelReasonVO> cancelReasonVOS) {
        adapter.replaceAll(cancelReasonVOS);
    }

    @Override
    public void onCancelSuccess(String orderUuid) {
        showMessage("订单已取消");
        // Posts a SocketEvent on the default EventBus before finishing, so other EventBus
        // subscribers are notified of the cancellation.
        EventBus.getDefault().post(new SocketEvent(106, Integer.valueOf(3)));
        finish();
    }

    @Override
    public void showDescription(CancelDesVO cancelDesVO) {
        // With no details text, both header text views are hidden and only the tag label remains;
        // otherwise both are shown and filled.
        if (TextUtils.isEmpty(cancelDesVO.details)) {
            hideViews(headerHolder.mTvTitle, headerHolder.mTvDetail);
            return;
        }
        showViews(headerHolder.mTvTitle, headerHolder.mTvDetail);

        headerHolder.mTvTitle.setText(TypeUtils.getValue(cancelDesVO.description));
        headerHolder.mTvDetail.setText(TypeUtils.getValue(cancelDesVO.details));
    }

    /**
     * Holds the header's title, detail and tag views, which ButterKnife binds in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_detail)
        TextView mTvDetail;
        @BindView(R.id.tv_tag)
        TextView mTvTag;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public boolean isActive() {
        return false;
    }
}
