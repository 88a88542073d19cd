/*
 * Shows the payment sheet for one order: the price, the pay channels allowed for the current app
 * mode, and rows for balance, WeChat and Alipay payment. onCreate binds views, builds the
 * component and calls presenter.init() before it passes the order id from the launching Intent.
 * The channels are therefore shown before the id is set. Clicks go to the presenter, which calls
 * back into the view methods here with payment data, price updates, errors or success. onResume
 * and onStop forward to presenter.subscribe and unsubscribe, and onDestroy lets the presenter
 * unregister.
 */
package com.syrelio.driver.module.order.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.data.entity.ConfigValueEntity;
import com.syrelio.driver.data.entity.WxpayInfo;
import com.syrelio.driver.module.order.pay.dagger.DaggerOrderPayComponent;
import com.syrelio.driver.module.order.pay.dagger.OrderPayModule;
import com.syrelio.driver.module.pay.AlipayUtils;
import com.syrelio.driver.module.pay.WxPayUtils;
import com.syrelio.driver.socket.SocketEvent;
import com.zenmevex.utils.NumberUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class OrderPayActivity extends BaseActivity implements OrderPayContract.View{
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_hint)
    TextView mHint;
    @BindView(R.id.layout_wechat)
    LinearLayout mLayoutWechat;
    @BindView(R.id.view_weipay)
    View mViewWeipay;
    @BindView(R.id.layout_balance)
    LinearLayout mLayoutBalance;
    @BindView(R.id.view_balance)
    View mViewBalance;
    @BindView(R.id.layout_alipay)
    LinearLayout mLayoutAlipay;

    @Inject
    OrderPayPresenter presenter;
    private String orderUuid;

    /**
     * Launch helper. ORDER_UUID and PRICE are the keys onCreate reads back, so the two places must
     * use the same strings.
     */
    public static void start(Context context, String orderUuid, double price) {
        Intent starter = new Intent(context, OrderPayActivity.class);
        starter.putExtra("ORDER_UUID", orderUuid);
        starter.putExtra("PRICE", price);
        context.startActivity(starter);
    }

    @Override
    public void showPrice(double money){
        // Formatting is left to NumberUtil.formatAmount, and the currency suffix is appended after
        // it.
        String s = NumberUtil.formatAmount(money);
        mTvPrice.setText(s+"元");
    }

    @Override
    public void showPayError() {
        showMessage("支付失败");
    }

    @Override
    public void showWxPay(WxpayInfo info) {
        // Hands the WeChat parameters to WxPayUtils bound to this activity; nothing here waits for
        // a result.
        WxPayUtils.getInstance(this).pay(info);
    }

    @Override
    public void showAlipay(final String payInfo) {
        AlipayUtils.getInstance(this).pay(payInfo);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void showPayChannels(ConfigValueEntity.DriverPayBean payConfig){
        List<Integer> channels = new ArrayList<>();
        switch (AppConfig.getMode()){
            case 1:
                ConfigValueEntity.DriverPayBean.Channel taxi = payConfig.getTaxi();
                channels = taxi.getChannel();
                break;
            case 2:
                ConfigValueEntity.DriverPayBean.Channel special = payConfig.getSpecial();
                channels = special.getChannel();
                break;
            case 3:
                ConfigValueEntity.DriverPayBean.Channel join = payConfig.getJoin();
                channels = join.getChannel();
                break;
            case 4:
                ConfigValueEntity.DriverPayBean.Channel express = payConfig.getExpress();
                channels = express.getChannel();
                break;
            default:
                break;
        }
        if (channels.contains(3)){
            mLayoutBalance.setVisibility(View.VISIBLE);
            mViewBalance.setVisibility(View.VISIBLE);
        }else {
            mLayoutBalance.setVisibility(View.GONE);
            mViewBalance.setVisibility(View.GONE);
        }
        if (channels.contains(1)){
            mLayoutWechat.setVisibility(View.VISIBLE);
            mViewWeipay.setVisibility(View.VISIBLE);
        }else {
            mLayoutWechat.setVisibility(View.GONE);
            mViewWeipay.setVisibility(View.GONE);
        }
        if (channels.contains(2)){
            mLayoutAlipay.setVisibility(View.VISIBLE);
        }else {
            mLayoutAlipay.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showPaySuccess() {
        showMessage("支付成功");
        // Posts a SocketEvent carrying orderUuid, the id read from the Intent in onCreate, to
        // other EventBus subscribers before the screen finishes.
        EventBus.getDefault().post(new SocketEvent(108,
                Integer.valueOf(3),"SJZF",orderUuid));
        finish();
    }

    @OnClick({R.id.iv_close, R.id.view_bg, R.id.layout_wechat, R.id.layout_balance, R.id.layout_alipay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_balance:
                presenter.payByBalance();
                break;
            case R.id.layout_wechat:
                presenter.payByWechat();
                break;
            case R.id.layout_alipay:
                presenter.payByAlipay();
                break;
            case R.id.iv_close:
            case R.id.view_bg:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        ButterKnife.bind(this);
        DaggerOrderPayComponent.builder()
                .appComponent(getAppComponent())
                .module(new OrderPayModule(this))
                .build()
                .inject(this);
        // init() registers the presenter on EventBus and shows the channels. presenter.onDestroy()
        // in this activity's onDestroy is the matching unregister.
        presenter.init();

        orderUuid = getIntent().getStringExtra("ORDER_UUID");
        presenter.setOrderUuid(orderUuid);
        // A missing PRICE extra shows zero.
        showPrice(getIntent().getDoubleExtra("PRICE", 0));
        mHint.setText(getResources().getString(R.string.order_pay_notice));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.subscribe();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.unsubscribe();
    }
}
