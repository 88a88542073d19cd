/*
 * Shows the DriverEntity stored as the temporary driver in UserRepository: avatar, name, plate
 * number and car details, plus a way back to the login screen. onCreate binds the views, injects
 * userRepository through the app component and only then reads the temporary entity, so injection
 * must come before that read. Leaving by back press or by the relogin text posts a UIEvent, clears
 * the temporary entity and starts LoginActivity.
 */
package com.syrelio.driver.module.account.firstlogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.data.entity.DriverEntity;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.UIEvent;
import com.syrelio.driver.module.login.LoginActivity;
import com.syrelio.driver.widget.CircleImageView;
import com.zenmevex.utils.GlideUtils;
import com.zenmevex.utils.TypeUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class FirstLoginActivity extends BaseActivity {

    @Inject
    UserRepository userRepository;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_car_number)
    TextView mTvCarNumber;
    @BindView(R.id.tv_cat_tag)
    TextView mTvCatTag;
    @BindView(R.id.tv_car_info)
    TextView mTvCarInfo;
    @BindView(R.id.tv_relogin)
    TextView mTvRelogin;

    /**
     * Passes no extras, so the driver to show must already be stored with setTempDriverEntity.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, FirstLoginActivity.class));
    }

    @Override
    public void onBackPressed() {
        // The superclass handles the back press first, and the login screen is then started as
        // well.
        super.onBackPressed();
        returnToLogin();
    }

    private void returnToLogin() {
        EventBus.getDefault().post(new UIEvent(1));
        // After this, opening the screen again leaves the driver views unfilled unless a new
        // entity is stored first, because bindDriverEntity returns early on null.
        userRepository.setTempDriverEntity(null);
        LoginActivity.start(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_login);
        ButterKnife.bind(this);
        // userRepository stays null until this call returns, so it has to run before the read
        // below.
        Application.getAppComponent().injectFirstLoginActivity(this);

        DriverEntity driverEntity = userRepository.getTempDriverEntity();
        bindDriverEntity(driverEntity);
    }

    public void bindDriverEntity(DriverEntity entity) {
        // A null entity leaves every view with its layout defaults.
        if (entity == null) {
            return;
        }
        GlideUtils.getInstance()
                .with(this)
                .loadUrl(TypeUtils.getValue(entity.face))
                .into(mIvAvatar);
        mTvName.setText(TypeUtils.getValue(entity.name));
        mTvCarNumber.setText(TypeUtils.getValue(entity.plateNum));
        // Normal mode puts only shortName in the info line. The other mode reveals the tag view
        // for the model name and builds the info line from color and brand.
        if (AppConfig.isNormalMode()) {
            mTvCarInfo.setText(TypeUtils.getValue(entity.shortName));
        } else {
            mTvCatTag.setVisibility(View.VISIBLE);
            mTvCatTag.setText(TypeUtils.getValue(entity.carModelName));
            StringBuilder builder = new StringBuilder();
            String color = TypeUtils.getValue(entity.carColor);
            String brand = TypeUtils.getValue(entity.brandName);
            // Traced: color "Blue" and brand "Brand" give "Blue•Brand"; an empty color gives just
            // "Brand", with no leading separator; color "Blue" with an empty brand gives "Blue•".
            if (!TextUtils.isEmpty(color)) {
                builder.append(color).append("•");
            }
            builder.append(brand);
            mTvCarInfo.setText(builder.toString());
        }
    }

    @OnClick(R.id.tv_relogin)
    public void onClick() {
        returnToLogin();
    }
}
