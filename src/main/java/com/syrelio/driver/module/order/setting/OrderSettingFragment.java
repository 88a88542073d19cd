/*
 * Shows the order reminder settings and forwards the user's changes to the presenter, which keeps
 * the state and saves it. Dagger injects the presenter in onAttach, ButterKnife binds the views in
 * onCreateView, and the presenter subscribes on resume and unsubscribes on pause, so loaded
 * settings arrive through the View setters when the screen comes to the foreground. The same-way
 * switch opens only after checking a remaining count and an address that the presenter pushed
 * earlier.
 */
package com.syrelio.driver.module.order.setting;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.data.entity.OrderListenerEntity;
import com.syrelio.driver.module.address.AddressActivity;
import com.syrelio.driver.module.order.setting.dagger.DaggerOrderSettingComponent;
import com.syrelio.driver.module.order.setting.dagger.OrderSettingModule;
import com.syrelio.driver.util.SpeechUtil;
import com.syrelio.driver.widget.SwitchView;
import com.syrelio.driver.widget.select.SelectView;
import com.syrelio.driver.widget.slide.SlideSwitch;

import javax.inject.Inject;

public class OrderSettingFragment extends BaseFragment implements OrderSettingContract.View, SelectView.ActionListener {

    @Inject
    OrderSettingPresenter presenter;

    @BindView(R.id.ss_config)
    SlideSwitch mSsConfig;
    @BindView(R.id.tv_tag)
    TextView mTvTag;
    @BindView(R.id.layout_tag)
    LinearLayout mLayoutTag;
    @BindView(R.id.sv_address)
    SelectView mSvAddress;
    @BindView(R.id.sv_start)
    SelectView mSvStart;
    @BindView(R.id.sv_end)
    SelectView mSvEnd;
    @BindView(com.belvavik.driver.R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvListen)
    TextView tvListen;
    @BindView(R.id.llListen)
    LinearLayout llListen;
    @BindView(R.id.switchListen)
    SwitchView switchListen;
    @BindView(R.id.tvWay)
    TextView tvWay;
    @BindView(R.id.llWay)
    LinearLayout llWay;
    @BindView(R.id.switchWay)
    SwitchView switchWay;
    @BindView(R.id.tvStation)
    TextView tvStation;
    @BindView(R.id.llStation)
    LinearLayout llStation;
    @BindView(R.id.switchStation)
    SwitchView switchStation;

    /**
     * This is the last address pushed by the presenter. The same-way switch will not open while it
     * is null or empty.
     */
    private String sameWayAddress;
    /**
     * It starts at 0, so the same-way switch cannot open until the presenter has supplied a
     * positive count.
     */
    private int remainingTimes = 0;

    /**
     * Shows the same-way and station rows only when the cloud config enables them. When the config
     * is null, the layout's own visibility stays. Each cloudOrderRemind call goes through to the
     * config repository.
     */
    private void updateRemindViews() {
        if (presenter.cloudOrderRemind() != null) {
            if (presenter.cloudOrderRemind().isSameWayModel()) {
                tvWay.setVisibility(View.VISIBLE);
                llWay.setVisibility(View.VISIBLE);
            } else {
                tvWay.setVisibility(View.GONE);
                llWay.setVisibility(View.GONE);
            }
            if (presenter.cloudOrderRemind().isRejectStationOrder()) {
                tvStation.setVisibility(View.VISIBLE);
                llStation.setVisibility(View.VISIBLE);
            } else {
                tvStation.setVisibility(View.GONE);
                llStation.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each handler writes 1 or 0 into the presenter and sets the switch to match. The same-way
     * refusal paths make no setOpened call and no presenter call.
     */
    private void setupSwitchListeners() {
        switchListen.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(View view) {
                presenter.setListenDown(1);
                switchListen.setOpened(true);
            }

            @Override
            public void toggleToOff(View view) {
                presenter.setListenDown(0);
                switchListen.setOpened(false);
            }
        });
        switchWay.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(View view) {
                // The count is checked before the address, so with 0 remaining the count message
                // shows even when no address is set.
                if (remainingTimes <= 0) {
                    showMessage("今日顺路次数已用完");
                } else {
                    if (!TextUtils.isEmpty(sameWayAddress)) {
                        presenter.setSameWayModel(1);
                        switchWay.setOpened(true);
                    } else {
                        showMessage("请先设置地址");
                    }
                }
            }

            @Override
            public void toggleToOff(View view) {
                presenter.setSameWayModel(0);
                switchWay.setOpened(false);
            }
        });
        switchStation.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(View view) {
                presenter.setRejectStationOrder(1);
                switchStation.setOpened(true);
            }

            @Override
            public void toggleToOff(View view) {
                presenter.setRejectStationOrder(0);
                switchStation.setOpened(false);
            }
        });
    }

    // Maps the slide switch position to a remind type
    private void onRemindTypeChanged(int index) {
        // Position 0 gives type 2 and position 1 gives type 3. Position 2, or any other index,
        // keeps the default of 1; for example, position 2 sends 1 to setRemindType.
        int remindType = 1;
        switch (index) {
            case 0:
                remindType = 2;
                break;
            case 1:
                remindType = 3;
                break;
        }
        presenter.setRemindType(remindType);
    }

    /**
     * The clicked view is unused; only the fragment's context is needed to launch the address
     * screen.
     */
    private void openAddressPicker(android.view.View view) {
        AddressActivity.Companion.start(getContext());
    }

    public static OrderSettingFragment newInstance() {
        return new OrderSettingFragment();
    }

    @Override
    public void onSettingSaved() {
        // Announces completion by speech and then finishes the host activity, which ends the
        // screen.
        SpeechUtil.speak(getContext(), "完成设置");
        getActivity().finish();
    }

    @Override
    public void setSwitchPosition(int position) {
        mSsConfig.setPosition(position);
    }

    @Override
    public void setStartText(String strTime) {
        mSvStart.setText(strTime);
    }

    @Override
    public void setRemindTypeVisibility(int type) {
        // Type 2 hides both the tag label and its row; every other type shows them.
        int visibility = type == 2 ? View.GONE : View.VISIBLE;
        mTvTag.setVisibility(visibility);
        mLayoutTag.setVisibility(visibility);
    }

    @Override
    public void onSelect(SelectView view) {
        // Only the start and end pickers are handled; any other id is ignored.
        switch (view.getId()) {
            case R.id.sv_start:
                presenter.pickStartTime();
                break;
            case R.id.sv_end:
                presenter.pickEndTime();
                break;
        }
    }

    @Override
    public void setEndText(String strTime) {
        mSvEnd.setText(strTime);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must happen here, before onCreateView, because updateRemindViews there already
        // calls the presenter.
        DaggerOrderSettingComponent.builder().appComponent(getAppComponent()).orderSettingModule(new OrderSettingModule(this)).build().inject(this);
    }

    @OnClick({2131297229})
    public void onClick(android.view.View view) {
        // Only tv_complete leads to saving; the binding class attaches this method to that view.
        switch (view.getId()) {
            case R.id.tv_complete:
                presenter.saveSettings();
                break;
        }
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_setting, container, false);
        ButterKnife.bind(this, rootView);
        // This must run after ButterKnife.bind, because it changes visibility on bound views.
        updateRemindViews();
        mSsConfig.setOnChangeListener(index -> {
            onRemindTypeChanged(index);
        });
        tvAddress.setOnClickListener(view -> openAddressPicker(view));
        setupSwitchListeners();
        // The listen row and its switch are shown only in appointment mode.
        if (AppConfig.isAppointmentMode()) {
            tvListen.setVisibility(View.VISIBLE);
            llListen.setVisibility(View.VISIBLE);
        } else {
            tvListen.setVisibility(View.GONE);
            llListen.setVisibility(View.GONE);
        }
        mSvStart.setOnActionListener(this);
        mSvEnd.setOnActionListener(this);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing ends the presenter's subscriptions. Resuming subscribes again, which reloads the
        // settings when the presenter is active and replaces unsaved switch values with the loaded
        // ones.
        presenter.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribe();
    }

    @Override
    public void setSameWayAddress(String address) {
        sameWayAddress = address;
        // An empty address leaves the text and colour as they were, but it still clears
        // sameWayAddress, so the same-way switch then refuses to open.
        if (!TextUtils.isEmpty(address)) {
            tvAddress.setTextColor(getResources().getColor(R.color.white));
            tvAddress.setText(address);
        }
    }

    @Override
    public void onClear(SelectView view) {
        // Clearing resets only the presenter's chosen time and the matching entity field.
        switch (view.getId()) {
            case R.id.sv_start:
                presenter.clearStartTime();
                break;
            case R.id.sv_end:
                presenter.clearEndTime();
                break;
        }
    }

    @Override
    public void showListenerState(OrderListenerEntity listenerEntity) {
        // Only the value 1 shows a switch as on; 0 or any other value shows it off.
        switchListen.setOpened(listenerEntity.listenDown == 1);
        switchWay.setOpened(listenerEntity.sameWayModel == 1);
        switchStation.setOpened(listenerEntity.rejectStationOrder == 1);
    }

    @Override
    public void setRemainingTimes(Integer sameWayResNum) {
        // A null count keeps the previous value instead of resetting it to 0.
        if (sameWayResNum != null) {
            this.remainingTimes = sameWayResNum;
        }
    }
}
