/*
 * Complaint screen for one order. onCreate binds views, builds the Dagger component with this
 * activity as the view, and hands the intent's order uuid to the presenter. The RecyclerView gets
 * a header tag line and a footer that holds the submit button and the result views. The presenter
 * subscribes on resume, unsubscribes on stop, and calls back into the show methods. Submitting
 * opens a consent dialog, and the answer becomes opReplay 1 or 0 for submitComplain. Once any
 * result or dealing state is shown, resultShown freezes the list and ignores further row taps.
 */
package com.syrelio.driver.module.order.complain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.module.order.complain.dagger.DaggerOrderComplainComponent;
import com.syrelio.driver.module.order.complain.dagger.OrderComplainModule;
import com.syrelio.driver.module.vo.ComplainVO;
import com.zenmevex.utils.TypeUtils;
import com.zenmevex.view.dialog.CustomizeDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 订单投诉
 */
public class OrderComplainActivity extends BaseActivity implements OrderComplainContract.View {

    /**
     * Set by inject in onCreate; it stays null until that call has run.
     */
    @Inject
    OrderComplainPresenter presenter;

    private OrderComplainAdapter adapter;
    private TextView tagTextView;
    private ViewHolder resultHolder;
    /**
     * Set only by showResult and never cleared in this class, so a reason list that arrives later
     * cannot replace the single shown reason.
     */
    private boolean resultShown; // 投诉结果已显示

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * The extra key "ORDER_UUID" must match the one onCreate reads, or the presenter receives
     * null.
     */
    public static void start(Context context, String orderUuid) {
        Intent starter = new Intent(context, OrderComplainActivity.class);
        starter.putExtra("ORDER_UUID", orderUuid);
        context.startActivity(starter);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showComplainList(List<ComplainVO> reasons) {
        // After a result is shown, the list holds only the complained reason and must not be
        // overwritten.
        if (resultShown) {
            return;
        }
        adapter.replaceAll(reasons);
    }

    @Override
    public void showComplainResult(String orderUuid, String reason, String detail, boolean isFinished) {
        // A finished complaint gives isDealing false and shows detail. An unfinished one shows the
        // dealing label and the pending text instead.
        showResult(reason, detail, !isFinished);
    }

    @Override
    public void showComplainDealing(String orderUuid, String reason) {
        // With isDealing true, showResult ignores this detail and loads the same string itself.
        String pending = getResources().getString(R.string.order_complain_dealing);
        showResult(reason, pending, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_complain);
        ButterKnife.bind(this);
        // Injection must run before presenter is used at the next step; the module receives this
        // activity as the contract view.
        DaggerOrderComplainComponent.builder()
                .appComponent(getAppComponent())
                .module(new OrderComplainModule(this))
                .build()
                .inject(this);

        presenter.setOrderUuid(getIntent().getStringExtra("ORDER_UUID"));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list until showComplainList fills it.
        adapter = new OrderComplainAdapter(this, R.layout.item_order_complain);

        // 设置顶部
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_tv_view, mRecyclerView, false);
        tagTextView = headerView.findViewById(R.id.tv_tag);
        tagTextView.setText(R.string.order_complain_reason);

        // 设置底部
        View footerView = LayoutInflater.from(this).inflate(R.layout.layout_btn_view, mRecyclerView, false);
        resultHolder = new ViewHolder(footerView);
        // View.findViewById returns the view itself when its id matches, so the listener lands on
        // mTvSubmit.
        resultHolder
                .mTvSubmit
                .findViewById(R.id.tv_submit)
                .setOnClickListener(this::showRecordConsentDialog);

        // Header and footer are attached before setAdapter, so the first layout already includes
        // them.
        adapter.addHeaderView(headerView);
        adapter.addFooterView(footerView);
        mRecyclerView.setAdapter(adapter);

        // Row taps on the item's layout view go to onItemSelected, which only records the
        // position.
        adapter.setOnItemChildClickListener(com.belvavik.driver.R.id.layout, this::onItemSelected);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The subscription lives from onResume to onStop.
        presenter.subscribe();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.unsubscribe();
    }

    // 请求授权调取行程录音
    private void showRecordConsentDialog(View view) {
        CustomizeDialog dialog = new CustomizeDialog(this);

        dialog.builder()
                .setTitleText("是否同意调取录音？")
                .setContentText("为了更好的判定责任，客服人员需要您授权听取本次行程的录音，是否同意？")
                .setPositiveButton("同意", this::onRecordAgreed)
                .setNegativeButton("不同意", this::onRecordDenied)
                .showDialog();
    }

    // 用户同意录音
    private void onRecordAgreed(CustomizeDialog dialog) {
        // An empty string is submitted when no reason is selected; 1 records consent to recording
        // access.
        presenter.submitComplain(adapter.getSelectedTagName(), 1);
        dialog.dismissDialog();
    }

    // 用户拒绝录音
    private void onRecordDenied(CustomizeDialog dialog) {
        // 0 records refusal; everything else matches the consent path.
        presenter.submitComplain(adapter.getSelectedTagName(), 0);
        dialog.dismissDialog();
    }

    // 选择了某理由进行投诉
    private void onItemSelected(int position, View childView, ComplainVO item) {
        if (resultShown) {
            return;
        }

        adapter.setSelectedPosition(position);
    }

    // 显示投诉结果或投诉进度
    private void showResult(String reason, String detail, boolean isDealing) {
        // Set first so that later list updates and row taps are dropped.
        resultShown = true;
        tagTextView.setText(R.string.order_complain_yours);
        adapter.replaceAll(buildComplainList(reason));
        // The submit button is hidden for good, and the tag and result views take its place.
        resultHolder.mTvSubmit.setVisibility(View.GONE);
        showViews(
                resultHolder.mTvResultTag,
                resultHolder.mTvResult);

        // 设置给视图
        resultHolder.mTvResultTag.setText(
                isDealing ?
                        R.string.order_complain_ing :
                        R.string.order_complain_result
        );
        resultHolder.mTvResult.setText(
                isDealing ?
                        getResources().getString(R.string.order_complain_dealing) :
                        TypeUtils.getValue(detail)
        );
    }

    /**
     * Wraps the one complained reason so the adapter shows it as a one-row list.
     */
    private List<ComplainVO> buildComplainList(String reason) {
        List<ComplainVO> reasons = new ArrayList<>();
        reasons.add(new ComplainVO(reason));
        return reasons;
    }

    /**
     * Holds the footer's views; the generated ViewBinding fills them when ButterKnife.bind runs.
     */
    static class ViewHolder {
        @BindView(R.id.tv_submit)
        TextView mTvSubmit;
        @BindView(R.id.tv_result_tag)
        TextView mTvResultTag;
        @BindView(R.id.tv_result)
        TextView mTvResult;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
