/*
 * Lets the driver enter metered mileage and an optional additional fee, and shows their sum on the
 * confirm button while typing. Confirming with nonzero mileage passes both numbers to the
 * presenter and opens PriceSelectActivity for the order; zero mileage shows a warning instead. The
 * view callback showFare posts a socket event and an OrderEvent carrying mileage plus additional,
 * then closes the screen. The order UUID and an optional passenger come from the launching Intent,
 * and onCreate hands the UUID to the presenter.
 */
package com.syrelio.driver.module.order.price;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.module.order.price.dagger.DaggerPriceInputComponent;
import com.syrelio.driver.module.order.price.dagger.PriceInputModule;
import com.syrelio.driver.module.vo.PassengerVO;
import com.syrelio.driver.socket.SocketEvent;
import com.syrelio.driver.util.PointFilter;
import com.zenmevex.utils.ToastUtil;
import com.zenmevex.view.HeadView;

import java.io.Serializable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class PriceInputActivity extends BaseActivity implements PriceInputContract.View {

    @BindView(R.id.et_meter) EditText mEtMeter;
    @BindView(R.id.et_additional) EditText mEtAdditional;
    @BindView(R.id.btn_check) TextView mBtnCheck;
    @BindView(R.id.head_view) HeadView mHeadView;

    @Inject
    PriceInputPresenter presenter;
    private String orderUuid;
    private PassengerVO passenger;

    /**
     * Trimmed field text captured at the last confirm click.
     */
    private String meterText, additionalText;

    public static void start(Context context, String orderUuid, PassengerVO passenger) {
        Intent intent = new Intent(context, PriceInputActivity.class);
        intent.putExtra("ORDER_UUID", orderUuid);
        // PARAMS is added only for a non-null passenger; otherwise readIntentExtras leaves the
        // passenger field null.
        if (passenger != null) intent.putExtra("PARAMS", passenger);
        context.startActivity(intent);
    }

    @OnClick(R.id.btn_check)
    public void onClick(View view) {
        meterText = mEtMeter.getText().toString().trim();
        additionalText = mEtAdditional.getText().toString().trim();
        // An empty additional field counts as 0, but mileage has no default. Example: meter "12.5"
        // with an empty additional field gives updateFare(12.5, 0.0).
        Double additionalFee = TextUtils.isEmpty(additionalText) ? 0D : Double.valueOf(additionalText);
        double mileage = Double.valueOf(meterText);
        // Any input that parses to exactly zero, such as "0" or "0.0", shows the warning instead.
        if (mileage != 0) {
            presenter.updateFare(mileage, additionalFee);
            // PriceSelectActivity is started as soon as updateFare returns.
            PriceSelectActivity.start(this, orderUuid);
        } else {
            ToastUtil.getInstance().showToast(getResources().getString(R.string.price_input_warn));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_input);
        ButterKnife.bind(this);
        DaggerPriceInputComponent.builder()
                .appComponent(getAppComponent())
                .priceInputModule(new PriceInputModule(this))
                .build()
                .inject(this);

        setupInputFilters();
        readIntentExtras();
    }

    @Override
    public boolean isActive() {
        return false;
    }

    private void readIntentExtras() {
        Serializable passenger = getIntent().getSerializableExtra("PARAMS");
        if (passenger != null) this.passenger = (PassengerVO) passenger;
        orderUuid = getIntent().getStringExtra("ORDER_UUID");
        presenter.setOrderUuid(orderUuid);
    }

    private void setupInputFilters() {
        // Both fields get the same PointFilter settings.
        mEtMeter.setFilters(new InputFilter[]{new PointFilter(1, 10000)});
        mEtAdditional.setFilters(new InputFilter[]{new PointFilter(1, 10000)});
        mHeadView.setLeftVisibility(false);
    }

    @OnTextChanged({R.id.et_meter, R.id.et_additional})
    public void onText(CharSequence s) {
        // The button is enabled only while the meter field has text, whichever field changed.
        mBtnCheck.setEnabled(mEtMeter.getText().length() > 0);
        // Clearing either field resets the button to its default label. If the meter is still
        // filled, the block below replaces that label with a total.
        if (s.length() <= 0) {
            mBtnCheck.setText(R.string.price_check_button);
        }
        // Example: meter "30" and additional "5.5" show the total as "35.5". Meter "30" alone
        // shows "30.0", because a Double joined with "" prints a decimal part.
        if (!TextUtils.isEmpty(mEtMeter.getText().toString().trim())) {
            Double meterFee = Double.valueOf(mEtMeter.getText().toString().trim());
            if (!TextUtils.isEmpty(mEtAdditional.getText().toString().trim())) {
                Double othersFee = Double.valueOf(mEtAdditional.getText().toString().trim());
                mBtnCheck.setText(getString(R.string.price_check_total, meterFee + othersFee + ""));
            } else {
                mBtnCheck.setText(getString(R.string.price_check_total, meterFee + ""));
            }
        }
    }

    @Override
    public void showFare(String orderUuid, double mileage, Double additional) {
        // Both events go through the default EventBus, with the socket event posted first.
        EventBus.getDefault().post(new SocketEvent(106, 3));
        // The OrderEvent carries the sum; for example, mileage 12.5 and additional 3.0 give 15.5.
        EventBus.getDefault().post(new OrderEvent(1, orderUuid,
                mileage + additional));
        finish();
    }
}
