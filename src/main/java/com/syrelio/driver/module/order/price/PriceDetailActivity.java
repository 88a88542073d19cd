/*
 * Shows the fare breakdown for one order: the total with a "元" suffix, an airport trip label, and
 * a list of cost items. It first displays whatever the launching Intent carried, either a full
 * OrderCostEntity from start or only a total from startWithConfig. It then asks the presenter for
 * fresher data, choosing the request by app mode and the CONFIG flag, and every result comes back
 * through showCostDetail. The presenter is subscribed in onResume and unsubscribed in onStop.
 */
package com.syrelio.driver.module.order.price;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrelio.driver.R;
import com.syrelio.driver.api.ApiConfig;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.config.H5Type;
import com.syrelio.driver.data.entity.OrderCostEntity;
import com.syrelio.driver.module.order.price.dagger.DaggerPriceDetailComponent;
import com.syrelio.driver.module.order.price.dagger.PriceDetailModule;
import com.syrelio.driver.module.web.H5Activity;

import javax.inject.Inject;

public class PriceDetailActivity extends BaseActivity implements PriceDetailContract.View {

    @BindView(R.id.tv_price) TextView mTvPrice;
    @BindView(R.id.tv_type) TextView mTvType;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.tv_rule) TextView mTvRule;
    @BindView(R.id.iv_close) ImageView mIvClose;
    @BindView(R.id.ll_additional) LinearLayout mLlAdditional;

    /**
     * Overwritten in onCreate from the ORDER_UUID extra, and appended to the price-rule URL.
     */
    private String orderUuid = "";
    private PriceDetailAdapter adapter;

    @Inject PriceDetailPresenter presenter;

    /**
     * Launches with a ready cost entity, which travels as a Serializable extra under PARAMS.
     */
    public static void start(Context context, String orderUuid, OrderCostEntity costFee) {
        Intent intent = new Intent(context, PriceDetailActivity.class);
        intent.putExtra("ORDER_UUID", orderUuid);
        intent.putExtra("PARAMS", costFee);
        context.startActivity(intent);
    }

    /**
     * Launches with only a total. When PARAMS is absent, onCreate builds a stub entity from PRICE,
     * and CONFIG true selects the realtime fare request in appointment or rental mode.
     */
    public static void startWithConfig(Context context, String orderUuid, boolean isConfig, double totleFeeLong) {
        Intent intent = new Intent(context, PriceDetailActivity.class);
        intent.putExtra("ORDER_UUID", orderUuid);
        intent.putExtra("CONFIG", isConfig);
        intent.putExtra("PRICE", totleFeeLong);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_close, R.id.tv_rule})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_rule:
                // The URL is the API base URL, then the configured price-rule path, then the
                // orderUuid query parameter. If the configured path is empty, a message is shown
                // instead of opening the web page.
                String priceRuleUrl = ApiConfig.baseUrl + presenter.getPriceRules() + "&orderUuid=" + orderUuid;
                if (TextUtils.isEmpty(presenter.getPriceRules())) {
                    showMessage("未获取到计价规则");
                } else {
                    H5Activity.start(this, H5Type.PRICE_RULE, priceRuleUrl);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_detail);
        ButterKnife.bind(this);
        // Injection runs after ButterKnife.bind and before the presenter is used below, with this
        // activity passed to the module as the view.
        DaggerPriceDetailComponent.builder()
                .appComponent(getAppComponent())
                .priceDetailModule(new PriceDetailModule(this))
                .build()
                .inject(this);

        orderUuid = getIntent().getStringExtra("ORDER_UUID");
        // The presenter needs the UUID before any of the load calls below.
        presenter.setOrderUuid(orderUuid);
        adapter = new PriceDetailAdapter(this, R.layout.item_order_cost);
        mRecyclerView.setVisibility(View.VISIBLE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);

        // Example: startWithConfig with 36.5 sends no PARAMS, so the stub's totalFare becomes
        // "36.5" and "36.5元" shows until a request answers. With PRICE missing as well, the total
        // becomes "0.0".
        OrderCostEntity costFee = (OrderCostEntity) getIntent().getSerializableExtra("PARAMS");
        if (costFee == null) {
            costFee = new OrderCostEntity();
            costFee.totalFare = getIntent().getDoubleExtra("PRICE", 0) + "";
        }
        showCostDetail(costFee);
        // The additional-fee section is hidden on every launch.
        mLlAdditional.setVisibility(View.GONE);
        boolean isConfig = getIntent().getBooleanExtra("CONFIG", false);
        // In appointment or rental mode, CONFIG chooses between the realtime fare and the stored
        // order fare. In any other mode, the fare items are loaded and the rule link is hidden and
        // disabled.
        if (AppConfig.isAppointmentMode() || AppConfig.isRentalMode()) {
            if (isConfig) {
                presenter.loadRealtimeFare();
            } else {
                presenter.loadOrderFare();
            }
        } else {
            presenter.loadFareItems();
            mTvRule.setVisibility(View.GONE);
            mTvRule.setEnabled(false);
        }
    }

    @Override protected void onResume() {
        super.onResume();
        presenter.subscribe();
    }

    @Override protected void onStop() {
        super.onStop();
        presenter.unsubscribe();
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showCostDetail(OrderCostEntity costFee) {
        // A null entity leaves the current display untouched.
        if (costFee == null) return;
        mTvPrice.setText(costFee.totalFare + "元");
        // 行程类型 4:送机 5:接机
        int type = costFee.typeTrip;
        // Types other than 4 and 5 leave mTvType's visibility and text as they were, so a label
        // set by an earlier call stays.
        if (4 == type) {
            mTvType.setVisibility(View.VISIBLE);
            mTvType.setText("送机");
        } else if (5 == type) {
            mTvType.setVisibility(View.VISIBLE);
            mTvType.setText("接机");
        }
        // Replaces the whole list with the entity's cost items.
        adapter.replaceAll(costFee.costItems);
    }
}
