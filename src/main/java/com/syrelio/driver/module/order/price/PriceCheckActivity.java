/*
 * Shows a driver the fare for one order and lets them add highway, parking and other fees before
 * sliding to submit. onCreate injects the presenter, passes it the order id from the intent and
 * wires the cost list and fee inputs; onResume registers with EventBus and subscribes the
 * presenter, and onPause undoes both. The presenter sets the base fare through showOrderCost, and
 * each fee edit recomputes the slider total as baseFee plus the three extras. Sliding sends the
 * extras to the presenter, which can end the screen through finishPriceCheck or re-arm the slider
 * through resetSlideView.
 */
package com.syrelio.driver.module.order.price;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.data.entity.OrderCostEntity;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.module.order.price.dagger.DaggerPriceCheckComponent;
import com.syrelio.driver.module.order.price.dagger.PriceCheckModule;
import com.syrelio.driver.module.vo.PassengerVO;
import com.syrelio.driver.socket.SocketEvent;
import com.syrelio.driver.util.PointFilter;
import com.syrelio.driver.widget.SlideView;
import com.zenmevex.utils.NumberUtil;
import com.zenmevex.utils.PhoneUtils;
import com.zenmevex.view.HeadView;
import com.zenmevex.view.dialog.CustomizeDialog;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 运价核准
 */
public class PriceCheckActivity extends BaseActivity implements PriceCheckContract.View {
    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_rule)
    TextView mTvRule;
    @BindView(R.id.slide_view)
    SlideView mSlideView;
    /**
     * 高速费
     */
    @BindView(R.id.et_highspeed)
    EditText mEtHighspeed;
    @BindView(R.id.rl_highspeed)
    RelativeLayout mRlHighspeed;
    /**
     * 停车费
     */
    @BindView(R.id.et_parking)
    EditText mEtParking;
    @BindView(R.id.rl_parking)
    RelativeLayout mRlParking;
    /**
     * 其他费用
     */
    @BindView(R.id.et_other)
    EditText mEtOther;
    @BindView(R.id.rl_other)
    RelativeLayout mRlOther;

    @Inject
    PriceCheckPresenter presenter;
    @BindView(R.id.tv_check_detail)
    TextView mTvCheckDetail;


    private PriceDetailAdapter adapter;
    private String orderUuid;

    /**
     * 基础费用
     */
    private double baseFee;
    /**
     * 高速费
     */
    private double highspeedFee;
    /**
     * 停车费
     */
    private double parkingFee;
    /**
     * 其他费用
     */
    private double otherFee;

    /**
     * Holds the latest contact dialog so a repeated tap dismisses the one showing before building
     * another.
     */
    private CustomizeDialog serviceDialog;
    /**
     * Read from the optional PARAMS extra; null when start was given no passenger.
     */
    private PassengerVO passenger;
    /**
     * Last cost entity from showOrderCost, passed on to PriceDetailActivity; null until the first
     * delivery, so opening the details before then passes null.
     */
    OrderCostEntity orderCost;

    /**
     * The extras use the keys onCreate reads back. The passenger extra is skipped when null, and
     * onCreate reads it with getSerializableExtra, so it then gets null.
     */
    public static void start(Context context, String orderUuid, PassengerVO passenger) {
        Intent starter = new Intent(context, PriceCheckActivity.class);
        starter.putExtra("ORDER_UUID", orderUuid);
        if (passenger != null) {
            starter.putExtra("PARAMS", passenger);
        }
        context.startActivity(starter);
    }

    /**
     * The number shown falls back to the contact_phone resource when the presenter's service phone
     * is null or empty. callService applies the same fallback, so the shown and dialed numbers
     * match.
     */
    private void showServiceDialog() {
        if (serviceDialog != null && serviceDialog.isShowing()) {
            serviceDialog.dismissDialog();
        }
        serviceDialog = new CustomizeDialog(this)
                .builder()
                .setTitleText("联系客服")
                .setContentText(TextUtils.isEmpty(presenter.getServiceTel()) ? getResources()
                        .getString(R.string.contact_phone) : presenter.getServiceTel())
                .setPositiveButton("确定", dialog -> callService(dialog))
                .setNegativeButton("取消", dialog -> dialog.dismissDialog())
                .showDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_check);
        ButterKnife.bind(this);
        // Hides the header's back control; together with the empty onBackPressed, the driver
        // cannot leave this screen by going back.
        mHeadView.setLeftVisibility(false);
        mTvCheckDetail.setVisibility(View.VISIBLE);
        // The header's right text opens the customer-service dialog.
        mHeadView.getRightTextView().setOnClickListener(view -> onServiceClick(view));
        // Injection must finish before presenter.setOrderUuid below, or the presenter is still null.
        DaggerPriceCheckComponent
                .builder()
                .appComponent(getAppComponent())
                .priceCheckModule(new PriceCheckModule(this))
                .build()
                .inject(this);
        orderUuid = getIntent().getStringExtra("ORDER_UUID");
        // showOrderCost uses the adapter, which setupRecyclerView creates on the next line. The
        // fare (loaded from subscribe in onResume) must therefore not be delivered synchronously.
        presenter.setOrderUuid(orderUuid);
        setupRecyclerView();
        // Completing the slide submits the extra fees at once; resetSlideView re-arms the slider
        // when the presenter asks.
        mSlideView.setOnSlideListener(() -> submitFees());
        passenger = (PassengerVO) getIntent().getSerializableExtra("PARAMS");
        bindFeeInputs();
    }

    /**
     * Must run before the first showOrderCost, which calls adapter.replaceAll.
     */
    private void setupRecyclerView() {
        adapter = new PriceDetailAdapter(this, R.layout.item_order_cost);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * All three watchers follow one pattern: trim the text, treat empty as 0, otherwise parse it
     * as an int, then recompute total = baseFee + highspeedFee + parkingFee + otherFee. Example:
     * with baseFee 35.5, typing 12 for highway and 5 for parking puts 52.5元 on the slider, while
     * the price label stays at 35.5元.
     */
    private void bindFeeInputs() {
        mEtHighspeed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String hFee = charSequence.toString().trim();
                if (hFee.length() <= 0) {
                    highspeedFee = 0D;
                } else {
                    highspeedFee = Integer.parseInt(hFee);
                }
                // Each change refreshes both views: the label always shows the base fare only, and
                // the slider carries the full total.
                final double totalFee = baseFee + highspeedFee + parkingFee + otherFee;
                mTvPrice.setText(NumberUtil.formatAmount(baseFee) + "元");
                mSlideView.setPrice(NumberUtil.formatAmount(totalFee) + "元");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mEtParking.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String pFee = charSequence.toString().trim();
                if (pFee.length() <= 0) {
                    parkingFee = 0D;
                } else {
                    parkingFee = Integer.parseInt(pFee);
                }
                final double totalFee = baseFee + highspeedFee + parkingFee + otherFee;
                mTvPrice.setText(NumberUtil.formatAmount(baseFee) + "元");
                mSlideView.setPrice(NumberUtil.formatAmount(totalFee) + "元");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mEtOther.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String oFee = charSequence.toString().trim();
                if (oFee.length() <= 0) {
                    otherFee = 0D;
                } else {
                    otherFee = Integer.parseInt(oFee);
                }
                final double totalFee = baseFee + highspeedFee + parkingFee + otherFee;
                mTvPrice.setText(NumberUtil.formatAmount(baseFee) + "元");
                mSlideView.setPrice(NumberUtil.formatAmount(totalFee) + "元");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mEtHighspeed.setFilters(new InputFilter[]{new PointFilter()});
        mEtParking.setFilters(new InputFilter[]{new PointFilter()});
        mEtOther.setFilters(new InputFilter[]{new PointFilter()});
    }

    private void callService(CustomizeDialog dialog) {
        dialog.dismissDialog();
        PhoneUtils.callPhone(this,
                TextUtils.isEmpty(presenter.getServiceTel()) ? getResources()
                        .getString(R.string.contact_phone)
                : presenter.getServiceTel());
    }


    private void onServiceClick(View v) {
        showServiceDialog();
    }


    /**
     * A fee of zero, whether left empty or typed as 0, reaches the presenter as null instead of 0.
     * The doubles hold whole numbers from parseInt, so the int cast loses nothing. Example:
     * highway 12, parking empty, other 0 sends (12, null, null).
     */
    private void submitFees() {
        PriceCheckPresenter present = this.presenter;
        Integer highFee = highspeedFee == 0D ? null : (int) highspeedFee;
        Integer pFee = parkingFee == 0D ? null : (int) parkingFee;
        Integer otherFee = this.otherFee == 0D ? null : (int) this.otherFee;
        present.submitExtraFees(highFee, pFee, otherFee);
    }

    /**
     * The body is empty and does not call super, so the system back key does nothing; the screen
     * closes only through finishPriceCheck.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Callers pass exactly one true, so at most one fee row shows as selected.
     */
    private void setSelectedItem(boolean highSpeedSelected, boolean parkingSelected,
                                 boolean otherSelected) {
        mRlHighspeed.setSelected(highSpeedSelected);
        mRlParking.setSelected(parkingSelected);
        mRlOther.setSelected(otherSelected);
    }

    /**
     * Clicking a fee row marks that row selected. tv_check_detail opens PriceDetailActivity with
     * the cached orderCost, which may still be null.
     */
    @OnClick({R.id.tv_check_detail, R.id.rl_highspeed, R.id.et_highspeed, R.id.rl_parking, R.id.rl_other})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_highspeed:
                setSelectedItem(true, false, false);
                break;
            case R.id.rl_parking:
                setSelectedItem(false, true, false);
                break;
            case R.id.rl_other:
                setSelectedItem(false, false, true);
                break;
            case R.id.tv_check_detail:
                PriceDetailActivity.start(this, orderUuid, orderCost);
                break;
        }
    }

    /**
     * Only ACTION_DOWN changes the selection, so a drag or lift does not run it again. Returning
     * false leaves the event unconsumed, so the EditText still handles the touch itself.
     */
    @OnTouch({R.id.et_highspeed, R.id.et_parking, R.id.et_other})
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            switch (view.getId()) {
                case R.id.et_highspeed:
                    setSelectedItem(true, false, false);
                    break;
                case R.id.et_parking:
                    setSelectedItem(false, true, false);
                    break;
                case R.id.et_other:
                    setSelectedItem(false, false, true);
                    break;
                default:
                    break;
            }
        }
        return false;
    }


    /**
     * totalFare is a string parsed with Double.parseDouble. Extras already typed are kept, so a
     * reload during editing refreshes the base fare without clearing them. Example: totalFare
     * "40.00" with highway 10 shows 40元 on the label and 50元 on the slider. costItems replace the
     * whole list.
     */
    @Override
    public void showOrderCost(OrderCostEntity orderCost) {
        this.orderCost = orderCost;
        baseFee = Double.parseDouble(orderCost.totalFare);
        double fee = baseFee + highspeedFee + parkingFee + otherFee;
        mTvPrice.setText(NumberUtil.formatAmount(baseFee) + "元");
        mSlideView.setPrice(NumberUtil.formatAmount(fee) + "元");
        adapter.replaceAll(orderCost.costItems);
    }

    @Override
    public void finishPriceCheck() {
        // Posts the event to other subscribers first, then closes; with back disabled, this is the
        // only way this class ends the screen.
        EventBus.getDefault().post(new SocketEvent(106, 3));
        finish();
    }

    @Override
    public void resetSlideView() {
        mSlideView.reset();
    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * Runs on the main thread, and only while registered, between onResume and onPause. Only type
     * 3007 has an effect: it asks the presenter to reload the order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        switch (event.type) {
            case 3007:
                presenter.reloadOrder();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        presenter.unsubscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        presenter.subscribe();
    }
}
