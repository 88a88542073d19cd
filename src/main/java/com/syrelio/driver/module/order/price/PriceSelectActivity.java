/*
 * Lets the driver settle an order's fare, either by confirming cash receipt or by asking the
 * passenger to pay online. onCreate binds views, builds the Dagger component, registers the
 * presenter for events and hands it the order id from the intent. onResume reloads the order so
 * setFare shows the latest total. Confirming cash reads the driver-pay config for the running
 * mode. It then either opens the pay screen or reports cash to the server, whose success posts
 * events and closes this screen.
 */
package com.syrelio.driver.module.order.price;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.data.entity.ConfigValueEntity;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.event.UIEvent;
import com.syrelio.driver.module.order.pay.OrderPayActivity;
import com.syrelio.driver.module.order.price.dagger.DaggerPriceSelectComponent;
import com.syrelio.driver.module.order.price.dagger.PriceSelectModule;
import com.syrelio.driver.socket.SocketEvent;
import com.zenmevex.view.HeadView;
import com.zenmevex.view.dialog.CustomizeDialog;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class PriceSelectActivity extends BaseActivity implements PriceSelectContract.View  {
    private String orderUuid;
    /**
     * Set by showCashConfirm from the driver-pay config and read when the driver confirms cash. It
     * keeps its previous value, false at first, when the mode matches none of the four cases.
     */
    private boolean cashPayEnabled = false;

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_received_cash)
    TextView mTvReceivedCash;

    /**
     * Latest order total, or null when the order has none; passed on to the pay screen and to the
     * payment order event.
     */
    private Double fare;

    @Inject
    PriceSelectPresenter presenter;

    /**
     * 启动PriceSelectActivity
     */
    public static void start(Context context, String orderUuid) {
        Intent starter = new Intent(context, PriceSelectActivity.class);
        // This extra key must match the one read back in loadOrderUuid and onCreate.
        starter.putExtra("ORDER_UUID", orderUuid);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_price_select);
        ButterKnife.bind(this);
        // Builds the component with this activity as the view, which fills presenter; every
        // presenter call below depends on this running first.
        DaggerPriceSelectComponent.builder().appComponent(getAppComponent()).priceSelectModule(new PriceSelectModule(this)).build().inject(this);

        // Lets the presenter receive order events; the presenter's onDestroy, called from this
        // activity's onDestroy, unregisters it.
        presenter.register();

        loadOrderUuid();
        String orderUuid = getIntent().getStringExtra("ORDER_UUID");

        // Hides the header's left control; together with the empty onBackPressed, this leaves a
        // payment outcome or an order event as the only ways out.
        mHeadView.setLeftVisibility(false);
        presenter.setOrderUuid(orderUuid);
    }

    /**
     * 加载订单uuid
     */
    private void loadOrderUuid() {
        orderUuid = getIntent().getStringExtra("ORDER_UUID");
        presenter.setOrderUuid(orderUuid);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void setFare(Double price) {
        fare = price;
        // String concatenation shows a null fare as the text "null" and, for example, 35.5 as
        // "35.5".
        mTvPrice.setText("" + fare);
    }

    @OnClick({R.id.tv_received_online, R.id.tv_received_cash, R.id.tv_pay_detail})
    public void onClick(View view) {
        // All three bound views share this handler and are told apart by id.
        switch (view.getId()) {
            case R.id.tv_received_cash:
                presenter.onCashClicked();
                break;
            case R.id.tv_received_online:
                // For online payment, the screen closes only after the driver confirms the
                // reminder dialog; cancelling just dismisses it.
                new CustomizeDialog(this).builder().setContentText("请提醒乘客完成线上支付")
                    .setPositiveButton("确定", this::confirmOnlinePay)
                    .setNegativeButton("取消", CustomizeDialog::dismissDialog)
                    .showDialog();
                break;
            case R.id.tv_pay_detail:
                // Opens the cost breakdown with whichever order was last loaded; before any load,
                // the presenter supplies an empty cost entity.
                PriceDetailActivity.start(this, presenter.getOrderUuid(), presenter.getOrderCost());
                break;
            default:
                break;
        }
    }

    /**
     * 关闭页面
     */
    @Override
    public void onOrderCanceled() {
        closeScreen();
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the fare is refreshed each time; true lets the
        // repository answer from cached detail.
        presenter.refreshOrderDetail(true);
    }

    @Override
    public void showCashConfirm(ConfigValueEntity.DriverPayBean driverPay) {
         // Picks the channel by the getter each case calls: mode 1 reads taxi, 2 special, 3 join
         // and 4 express. driverPay and the chosen channel must be non-null.
         switch (AppConfig.getMode()) {
            case 1:
                ConfigValueEntity.DriverPayBean.Channel taxi = driverPay.getTaxi();
                cashPayEnabled = taxi.isOn();
                break;
            case 2:
                ConfigValueEntity.DriverPayBean.Channel special = driverPay.getSpecial();
                cashPayEnabled = special.isOn();
                break;
            case 3:
                ConfigValueEntity.DriverPayBean.Channel join = driverPay.getJoin();
                cashPayEnabled = join.isOn();
                break;
            case 4:
                ConfigValueEntity.DriverPayBean.Channel express = driverPay.getExpress();
                cashPayEnabled = express.isOn();
                break;
            default:
                break;
        }
        // The dialog is the same whatever the flag became; the flag matters only once the driver
        // taps the positive button.
        new CustomizeDialog(this).builder().setContentText("确认已收到乘客支付的现金？")
            .setPositiveButton("确定", this::confirmCashReceived)
            .setNegativeButton("取消", CustomizeDialog::dismissDialog)
            .showDialog();

    }

    @Override
    public boolean isActive() {
        // Always reports inactive, whatever the activity's actual state.
        return false;
    }

    @Override
    public void showCashUnavailable() {
        new CustomizeDialog(this).builder().setTitleText("提示").setContentText("服务器获取失败，现金支付暂时关闭，请选择在线支付")
            .setPositiveButton("我知道了", CustomizeDialog::dismissDialog)
            .showDialog();
    }

    /**
     * Left empty so the back key does nothing.
     */
    @Override
    public void onBackPressed() {
    }

    private void confirmOnlinePay(CustomizeDialog dialog) {
        // Closes the screen, then posts UIEvent 2 for other subscribers, then dismisses the
        // dialog.
        closeScreen();
        EventBus.getDefault().post(new UIEvent(2));
        dialog.dismissDialog();
    }

    private void confirmCashReceived(CustomizeDialog dialog) {
        dialog.dismissDialog();
        // With the flag set, the driver goes to the pay screen with the current fare. Otherwise
        // the presenter reports cash receipt to the server, and this screen waits for
        // onPaymentCompleted.
        if (cashPayEnabled) {
            closeScreen();
            OrderPayActivity.start(this, presenter.getOrderUuid(), fare);
        } else {
            presenter.receiveCash();
        }
    }

    @Override
    public void onPaymentCompleted() {
        // Posts a socket event and an order event of type 1 carrying the order id and fare before
        // closing, so other subscribers hear of the completed payment.
        EventBus.getDefault().post(new SocketEvent(106, 3));
        EventBus.getDefault().post(new OrderEvent(1, orderUuid, fare));
        closeScreen();
    }
}
