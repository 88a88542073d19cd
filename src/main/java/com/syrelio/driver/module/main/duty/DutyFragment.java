/*
 * Renders the driver's on/off-duty screen and forwards its taps to the injected DutyPresenter,
 * which reports back through the DutyContract.View methods. Going on duty passes through a
 * permission check, an optional explanation dialog and a recording dialog before
 * presenter.goOnDuty runs, while going off duty calls the presenter at once. The presenter is
 * subscribed between onResume and onPause, and each resume loads the duty status, starting
 * SocketService first when it is not running. onDuty and the three ready flags are the state that
 * refreshButtons turns into the button's look, and onStop uses onDuty to warn the driver when the
 * app goes to the background.
 */
package com.syrelio.driver.module.main.duty;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding.view.RxView;
import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.module.main.MainActivity;
import com.syrelio.driver.module.main.duty.dagger.DaggerDutyComponent;
import com.syrelio.driver.module.main.duty.dagger.DutyModule;
import com.syrelio.driver.module.order.popup.OrderPopupActivity;
import com.syrelio.driver.module.order.setting.OrderSettingActivity;
import com.syrelio.driver.socket.SocketService;
import com.syrelio.driver.util.ScreenUtil;
import com.syrelio.driver.util.SpeechUtil;
import com.syrelio.driver.widget.dialog.RecordingDialog;
import com.zenmevex.utils.ToastUtil;
import com.zenmevex.view.dialog.CustomizeDialog;
import com.zenmevex.view.loadingview.RingLoading;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class DutyFragment extends BaseFragment implements DutyContract.View {

    /**
     * Filled in onAttach, so no other lifecycle method here may use it before onAttach has run.
     */
    @Inject
    DutyPresenter presenter;
    @BindView(R.id.tv_setting)
    TextView mTvSetting;
    @BindView(R.id.tv_off_duty)
    TextView mTvOffDuty;
    @BindView(R.id.tv_on_duty)
    TextView mTvOnDuty;
    /**
     * 加载动画
     */
    @BindView(R.id.ring_loading)
    RingLoading mRingLoading;

    /**
     * True between showOnDuty and showOffDuty. refreshButtons draws nothing while it is false, and
     * onStop only warns while it is true.
     */
    private boolean onDuty;

    /**
     * All three ready flags start true, so an on-duty screen shows the listening look until a
     * setter reports a loss. All three must be true for that look.
     */
    private boolean speechReady = true;

    private boolean gpsReady = true;

    private boolean networkReady = true;

    public static DutyFragment newInstance() {
        return new DutyFragment();
    }

    @Override
    public void onAttach(Context context) {
        // Injection has to happen here, before onCreateView, because onCreateView already calls
        // presenter.registerBus.
        super.onAttach(context);
        // 依赖注入
        DaggerDutyComponent.builder()
                .appComponent(getAppComponent())
                .dutyModule(new DutyModule(this))
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_duty, container, false);
        ButterKnife.bind(this, rootView);
        // Puts the presenter on the bus while the view exists, and unregisterBus() in onDestroyView
        // takes it off. Keep the two paired.
        presenter.registerBus();
        // Visibility is only ever set to VISIBLE here. When AppConfig says no, the layout's own
        // visibility stays.
        if (AppConfig.isSettingVisible()) {
            mTvSetting.setVisibility(View.VISIBLE);
        }
        // throttleFirst lets the first tap through and drops further taps for one second, so a
        // quick double tap sends a single goOffDuty.
        RxView.clicks(mTvOffDuty)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> onOffDutyClicked(v));
        RxView.clicks(mTvOnDuty)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> onOnDutyClicked(v));
        return rootView;
    }

    /**
     * Going on duty starts with the permission check. presenter.goOnDuty only runs once the
     * recording dialog is confirmed.
     */
    private void onOnDutyClicked(Void v) {
        checkPermissions();
    }

    private void onOffDutyClicked(Void v) {
        presenter.goOffDuty();
    }

    /**
     * Confirm handler for the recording dialog opened when all permissions were already held.
     * confirmRecording does the same step for the path through the permission request.
     */
    private void onRecordingConfirmed(Dialog dialog) {
        presenter.goOnDuty();
    }

    /**
     * Given to SocketService as its callback, so a freshly started service loads the duty status
     * once it is up.
     */
    private void loadDutyStatus() {
        presenter.loadDutyStatus();
    }

    @OnClick({R.id.tv_setting})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_setting:
                SpeechUtil.speak(getContext(), "设置模式");
                // 跳转接单设置界面
                OrderSettingActivity.start(getContext());
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Takes the presenter off the bus (see onCreateView), and stops speech so nothing keeps
        // talking for a destroyed view.
        super.onDestroyView();
        presenter.unregisterBus();
        SpeechUtil.stop(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with presenter.subscribe in onResume, so the presenter keeps its subscriptions
        // only while the fragment is resumed.
        presenter.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribe();
        // Stops any speech still playing, such as the background warning spoken from onStop.
        SpeechUtil.stop(getActivity());
        // The running check goes by the service's class name as a string, so that string must
        // follow any rename or move of SocketService.
        if (!ScreenUtil.isServiceRunning(getContext(), "com.syrelio.driver.socket.SocketService")) {
            // A freshly started service is not ready yet, so the status load waits for its start
            // callback. When the service already runs, the load happens at once.
            SocketService.startWithListener(getActivity(), () -> loadDutyStatus());
        } else {
            presenter.loadDutyStatus();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // 出车中切到后台时提醒司机回到应用
        if (ScreenUtil.isBackground(getActivity()) && onDuty) {
            SpeechUtil.speak(getActivity(), "您现在是出车中，进入后台超过5分钟可能会导致接不到单，请及时回到应用");
            Intent nfIntent = new Intent(getActivity(), MainActivity.class);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across stops.
            // Tapping the notification opens MainActivity.
            PendingIntent pIntent = PendingIntent.getActivity(getActivity(), 0, nfIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            Notification.Builder notification = new Notification.Builder(getActivity())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle("您现在是出车中，进入后台超过5分钟可能会导致接不到单，请及时回到应用")
                    .setContentText("进入应用")//内容
                    .setAutoCancel(true)
                    .setContentIntent(pIntent);
            NotificationManager notifyMgr = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            // Called before build, so whatever it sets on the builder is part of the notification
            // that is shown.
            ScreenUtil.setBackgroundWarningChannel(notifyMgr, notification);
            // The fixed id 10001 makes a later warning replace the earlier one instead of
            // stacking.
            notifyMgr.notify(10001, notification.build());
        }
    }

    /**
     * Does nothing while off duty, because showOffDuty draws that state itself. On duty, all three
     * flags true give the disabled listening button with the main ring colours. Any flag false
     * gives the connecting look: for example, gpsReady false with the other two true. The off-duty
     * button is shown in both cases.
     */
    private void refreshButtons() {
        if (onDuty) {
            if (speechReady && gpsReady && networkReady) {
                mTvOnDuty.setEnabled(false);
                mTvOnDuty.setText(R.string.duty_listening);
                mTvOnDuty.setTextColor(getContext().getResources().getColor(R.color.main_bg_duty_tab_on_duty_text));
                mTvOnDuty.setBackground(getContext().getResources().getDrawable(R.drawable.sel_home_center_false));
                mRingLoading.setColors(getContext().getResources().getColor(R.color.main_duty_ring), getContext().getResources().getColor(R.color.aid_minor_dark));
                mRingLoading.setVisibility(View.VISIBLE);
            } else {
                // Same look as showConnecting, so losing a readiness flag while on duty falls back
                // to the connecting appearance.
                mTvOnDuty.setEnabled(false);
                mTvOnDuty.setText(R.string.duty_connecting);
                mTvOnDuty.setTextColor(getContext().getResources().getColor(R.color.main_bg_duty_tab_connecting_duty_text));
                mTvOnDuty.setBackground(getContext().getResources().getDrawable(R.drawable.sel_home_center));
                mRingLoading.setColors(getContext().getResources().getColor(R.color.aid_minor), getContext().getResources().getColor(R.color.aid_minor_dark));
                mRingLoading.setVisibility(View.VISIBLE);
            }
            mTvOffDuty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showOnDuty() {
        onDuty = true;
        refreshButtons();
    }

    @Override
    public void showOffDuty() {
        // Clearing onDuty first means later ready-flag changes, which call refreshButtons, no
        // longer redraw the on-duty look.
        onDuty = false;
        mTvOnDuty.setTextColor(getContext().getResources().getColor(R.color.main_bg_duty_tab_on_duty_text));
        mTvOnDuty.setText(R.string.duty_on);
        mTvOnDuty.setEnabled(true);
        mRingLoading.setVisibility(View.GONE);
        mTvOffDuty.setVisibility(View.GONE);
    }

    /**
     * Runs the system request for the same array checkPermissions built. The explanation dialog is
     * then dismissed right away, without waiting for the callbacks.
     */
    private void requestPermissions(String[] permissions, CustomizeDialog dialog) {
        XXPermissions.with(getActivity())
                .permission(permissions)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(@NonNull List<String> denied, boolean doNotAskAgain) {
                        OnPermissionCallback.super.onDenied(denied, doNotAskAgain);
                        // A denial always ends here with guidance to the system settings. The
                        // driver stays off duty.
                        new CustomizeDialog(getContext()).builder()
                                .setTitleText("请您授权行程录音和位置更新权限")
                                .setContentText("请在手机系统授权示例约车使用您的麦克风,存储和位置权限，路径\"设置-隐私-麦克风/存储/位置权限-" + getString(R.string.app_name) + "\"")
                                .setPositiveButton("好的", CustomizeDialog::dismissDialog)
                                .showDialog();
                    }

                    @Override
                    public void onGranted(@NonNull List<String> granted, boolean allGranted) {
                        // Only a full grant continues to the recording dialog. A partial grant
                        // never reaches goOnDuty.
                        if (allGranted) {
                            new RecordingDialog(getContext())
                                    .build()
                                    .setOnConfirmListener(recordingDialog -> confirmRecording(recordingDialog))
                                    .show();
                        } else {
                            // On a partial grant, XXPermissions.isPermanentDenied picks between settings guidance
                            // and a plain toast.
                            if (XXPermissions.isPermanentDenied(getActivity(), permissions)) {
                                new CustomizeDialog(getContext()).builder()
                                        .setTitleText("请您授权行程录音,手机信息和位置更新权限")
                                        .setContentText("请在手机系统授权示例约车使用您的麦克风,存储,手机信息和位置权限，路径\"设置-隐私-麦克风/存储/位置/手机信息权限-" + getString(R.string.app_name) + "\"")
                                        .setPositiveButton("好的", CustomizeDialog::dismissDialog)
                                        .showDialog();
                            } else {
                                ToastUtil.getInstance().showToast("为保证正常服务,请不要拒绝个别权限");
                            }
                        }
                    }
                });
        dialog.dismissDialog();
    }

    /**
     * Confirm handler for the recording dialog reached through the permission request. Like
     * onRecordingConfirmed, it only calls presenter.goOnDuty.
     */
    private void confirmRecording(Dialog dialog) {
        presenter.goOnDuty();
    }


    /**
     * Builds the set that going on duty needs: two location permissions, storage management, phone
     * state and audio. The same array goes to requestPermissions, so the check and the request
     * always cover the same five entries.
     */
    private void checkPermissions() {
        String[] permissions = {
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.MANAGE_EXTERNAL_STORAGE",
                "android.permission.READ_PHONE_STATE",
                "android.permission.RECORD_AUDIO"
        };
        // If XXPermissions.isGranted reports the set as not held, the explanation comes first and the
        // request starts from its button. Otherwise the recording dialog opens at once.
        if (!XXPermissions.isGranted(getActivity(), permissions)) {
            new CustomizeDialog(getActivity()).builder()
                    .setTitleText("应用权限说明")
                    .setContentText("为保证正常提供驾乘服务,本应用需要获取您的位置用于位置更新,录音和存储以及手机信息权限用于行程安全监控,请授予上述必要的权限后继续出车")
                    .setPositiveButton("去授权", dialog -> requestPermissions(permissions, dialog))
                    .showDialog();
        } else {
            new RecordingDialog(getContext())
                    .build()
                    .setOnConfirmListener(dialog -> onRecordingConfirmed(dialog))
                    .show();
        }
    }

    @Override
    public void showConnecting() {
        // Disables the button so it cannot be tapped again while connecting. onDuty is left
        // unchanged.
        mTvOnDuty.setEnabled(false);
        mTvOnDuty.setText(R.string.duty_connecting);
        mTvOnDuty.setTextColor(getContext().getResources().getColor(R.color.main_bg_duty_tab_connecting_duty_text));
        mTvOnDuty.setBackground(getContext().getResources().getDrawable(R.drawable.sel_home_center));
        mRingLoading.setColors(getContext().getResources().getColor(R.color.aid_minor), getContext().getResources().getColor(R.color.aid_minor_dark));
        mRingLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void setGpsReady(boolean ready) {
        // Unchanged values return early so that repeated reports don't redraw. setNetworkReady
        // does the same.
        if (ready == gpsReady) {
            return;
        }
        gpsReady = ready;
        refreshButtons();
    }

    @Override
    public void setNetworkReady(boolean ready) {
        if (ready == networkReady) {
            return;
        }
        networkReady = ready;
        refreshButtons();
    }

    @Override
    public void setSpeechReady(boolean ready) {
        // Unlike the GPS and network setters, this one has no unchanged-value check and redraws on
        // every call.
        speechReady = ready;
        refreshButtons();
    }

    @Override
    public void showOrderPopup(String orderId, boolean verify) {
        // Only passes the id and verify flag on to the order popup screen. The fragment keeps no
        // order state.
        OrderPopupActivity.start(getContext(), orderId, verify);
    }
}
