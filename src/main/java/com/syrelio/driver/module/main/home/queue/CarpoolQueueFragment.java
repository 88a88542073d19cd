/*
 * Drives the carpool queue screen where a driver goes on and off duty and joins a city queue.
 * Tapping the on-duty button checks permissions, then shows a recording dialog; confirming it
 * loads the city list, and the chosen city goes to the presenter's joinQueue. The presenter
 * reports back through the view methods. The fragment keeps onDuty plus three readiness flags,
 * which updateDutyButton turns into a listening or connecting look. Lifecycle hooks inject in
 * onAttach, bind views in onCreateView, subscribe on resume, unsubscribe on pause, and start the
 * socket service if it is not running.
 */
package com.syrelio.driver.module.main.home.queue;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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
import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.data.entity.QueueCityEntity;
import com.syrelio.driver.module.main.MainActivity;
import com.syrelio.driver.module.main.home.queuedetail.CarpoolQueueDetailActivity;
import com.syrelio.driver.module.merger.MergerOrderActivity;
import com.syrelio.driver.module.order.popup.OrderPopupActivity;
import com.syrelio.driver.socket.SocketEvent;
import com.syrelio.driver.socket.SocketService;
import com.syrelio.driver.util.ScreenUtil;
import com.syrelio.driver.util.SpeechUtil;
import com.syrelio.driver.widget.SelectQueueCityPop;
import com.syrelio.driver.widget.dialog.RecordingDialog;
import com.zenmevex.utils.ToastUtil;
import com.zenmevex.view.dialog.CustomizeDialog;
import com.zenmevex.view.loadingview.RingLoading;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class CarpoolQueueFragment extends BaseFragment implements CarpoolQueueContract.View {
    /**
     * Set by injection in onAttach, so it is null before attach. onCreateView and the lifecycle
     * methods depend on that order.
     */
    @Inject
    CarpoolQueuePresenter presenter;
    @BindView(R.id.ring_loading)
    RingLoading mRingLoading;
    @BindView(R.id.tv_off_queue)
    TextView mTvOffQueue;
    @BindView(R.id.tv_on_queue)
    TextView mTvOnQueue;
    @BindView(R.id.tv_queue)
    TextView mTvQueue;

    /**
     * Created on the first non-empty city list and reused for later ones.
     */
    private SelectQueueCityPop cityPop;

    /**
     * Starts false and changes only in showOnDuty and showOffDuty. updateDutyButton draws nothing
     * while it is false.
     */
    private boolean onDuty;
    /**
     * The readiness flags start true, so a fresh on-duty state shows as listening until the
     * presenter reports a problem.
     */
    private boolean micReady = true;
    private boolean netReady = true;
    private boolean gpsReady = true;

    /**
     * Handed to SocketService.startWithListener in onResume when the service is not running. It
     * asks the presenter for queue status and posts a SocketEvent on the default EventBus.
     */
    private void sendQueueStatusEvent() {
        presenter.reqQueueStatus();
        EventBus.getDefault().post(new SocketEvent(1));
    }

    /**
     * Called from the explanation dialog's positive button. It requests the whole set through
     * XXPermissions and dismisses that dialog without waiting for the result.
     */
    private void requestPermissions(String[] permissions, CustomizeDialog dialog) {
        XXPermissions.with(getActivity())
                .permission(permissions)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(@NonNull List<String> executed, boolean deniedForever) {
                        OnPermissionCallback.super.onDenied(executed, deniedForever);
                        new CustomizeDialog(getContext()).builder().setTitleText("请您授权行程录音和位置更新权限").setContentText("请在手机系统授权示例约车使用您的麦克风,存储和位置权限，路径\"设置-隐私-麦克风/存储/位置权限-" + getString(R.string.app_name) + "\"").setPositiveButton("好的", CustomizeDialog::dismissDialog).showDialog();
                    }

                    @Override
                    public void onGranted(@NonNull List<String> executed, boolean all) {
                        // Only a full grant opens the recording dialog. After a partial grant, a
                        // settings dialog appears if XXPermissions reports the set as permanently
                        // denied, and a toast appears otherwise. In both cases the driver has to
                        // tap the button again.
                        if (all) {
                            showRecordingDialog();
                        } else if (XXPermissions.isPermanentDenied(getActivity(), permissions)) {
                            new CustomizeDialog(getContext()).builder().setTitleText("请您授权行程录音,手机信息和位置更新权限").setContentText("请在手机系统授权示例约车使用您的麦克风,存储,手机信息和位置权限，路径\"设置-隐私-麦克风/存储/位置/手机信息权限-" + getString(R.string.app_name) + "\"").setPositiveButton("好的", CustomizeDialog::dismissDialog).showDialog();
                        } else {
                            ToastUtil.getInstance().showToast("为保证正常服务,请不要拒绝个别权限");
                        }
                    }
                });
        dialog.dismissDialog();
    }

    /**
     * The city list loads even when the dialog is null.
     */
    private void onRecordingDismissed(Dialog dialog) {
        // Runs as the recording dialog's confirm listener. Loading the city list leads to
        // showCityPicker, which starts the join flow.
        presenter.loadCityList();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public static CarpoolQueueFragment newInstance() {
        return new CarpoolQueueFragment();
    }

    /**
     * Draws nothing when off duty, so readiness changes while off duty only update the flags. When
     * on duty, all three flags must be true for the enabled listening look, and any false flag
     * gives the disabled connecting look. Example: onDuty true, micReady true, gpsReady false
     * gives a disabled button with the connecting text. Either way the ring and the off-queue
     * button are made visible.
     */
    private void updateDutyButton() {
        Resources res = getContext().getResources();
        if (onDuty) {
            if (micReady && gpsReady && netReady) {
                // 监听中
                mTvOnQueue.setEnabled(true);
                mTvOnQueue.setText(R.string.carpool_duty_listening);
                mTvOnQueue.setTextColor(res.getColor(R.color.main_bg_duty_tab_on_duty_text));
                mTvOnQueue.setBackground(res.getDrawable(R.drawable.sel_home_center_false));
                mRingLoading.setColors(res.getColor(R.color.main_duty_ring), res.getColor(R.color.aid_minor_dark));
            } else {
                // 连接中
                mTvOnQueue.setEnabled(false);
                mTvOnQueue.setText(R.string.duty_connecting);
                mTvOnQueue.setTextColor(res.getColor(R.color.main_bg_duty_tab_connecting_duty_text));
                mTvOnQueue.setBackground(res.getDrawable(R.drawable.sel_home_center));
                mRingLoading.setColors(res.getColor(R.color.aid_minor), res.getColor(R.color.aid_minor_dark));
            }
            mRingLoading.setVisibility(View.VISIBLE);
            mTvOffQueue.setVisibility(View.VISIBLE);
        }
    }

    private void checkPermissions() {
        // When all five are already granted, the recording dialog opens directly. If any is
        // missing, an explanation dialog comes first and its button starts the request.
        String[] permissions = new String[]{
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.MANAGE_EXTERNAL_STORAGE",
                "android.permission.READ_PHONE_STATE",
                "android.permission.RECORD_AUDIO"
        };
        if (!XXPermissions.isGranted(getActivity(), permissions)) {
            new CustomizeDialog(getActivity()).builder().setTitleText("应用权限说明").setContentText("为保证正常提供驾乘服务,本应用需要获取您的位置用于位置更新,录音和存储以及手机信息权限用于行程安全监控,请授予上述必要的权限后继续出车").setPositiveButton("去授权", dialog -> requestPermissions(permissions, dialog)).showDialog();
        } else {
            showRecordingDialog();
        }
    }

    private void showRecordingDialog() {
        new RecordingDialog(getContext())
                .build()
                .setOnConfirmListener(this::onRecordingDismissed)
                .show();
    }

    @Override
    public void setMicReady(boolean value) {
        micReady = value;
        updateDutyButton();
    }

    @Override
    public void setConnected(boolean value) {
        // An unchanged network state returns early, so repeated identical reports cause no redraw.
        if (value == netReady) {
            return;
        }
        netReady = value;
        updateDutyButton();
    }

    @Override
    public void setGpsReady(boolean value) {
        if (value == gpsReady) {
            return;
        }
        gpsReady = value;
        updateDutyButton();
    }

    @Override
    public void showConnecting() {
        mTvOnQueue.setEnabled(false);
        mTvOnQueue.setText(R.string.duty_connecting);
        mTvOnQueue.setTextColor(getContext().getResources().getColor(R.color.main_bg_duty_tab_connecting_duty_text));
        mTvOnQueue.setBackground(getContext().getResources().getDrawable(R.drawable.sel_home_center));
        mRingLoading.setColors(getContext().getResources().getColor(R.color.aid_minor), getContext().getResources().getColor(R.color.aid_minor_dark));
        mRingLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOnDuty() {
        // The flag is set before the redraw, since updateDutyButton draws nothing while onDuty is
        // false.
        onDuty = true;
        updateDutyButton();
    }

    @Override
    public void showCityPicker(List<QueueCityEntity> list) {
        // A null or empty list shows a message and no picker, so no queue join can start from this
        // call.
        if (list == null || list.size() <= 0) {
            showMessage("未开通线路");
            return;
        }
        if (cityPop == null) {
            cityPop = new SelectQueueCityPop(getContext());
        }
        // Each call replaces the list and listener on the reused popup. Confirming passes the
        // value the popup returns straight to joinQueue, and cancel does nothing.
        cityPop.setCityList(list, new SelectQueueCityPop.OnPopClickListener() {
            @Override
            public void onConfirm(String cityUuid) {
                presenter.joinQueue(cityUuid);
            }

            @Override
            public void onCancel() {

            }
        }).showPopupWindow();
    }

    @Override
    public void openOrderList(String[] uuids) {
        MergerOrderActivity.Companion.start(getContext(), uuids );
    }

    @Override
    public void showQueueDialog(String message) {
        new CustomizeDialog(getContext()).builder().setTitleText(getString(R.string.carpool_queue_dialog_title)).setContentText(message).setPositiveButton(getString(R.string.carpool_queue_dialog_btn), CustomizeDialog::dismissDialog).showDialog();
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // Injection happens here, before onCreateView, because onCreateView calls
        // presenter.registerEvents. The module receives this fragment.
        DaggerCarpoolQueueComponent.builder().appComponent(getAppComponent())
                .module(new CarpoolQueueModule(this))
                .build().inject(this);
    }

    @OnClick({R.id.tv_off_queue, R.id.tv_on_queue, R.id.tv_queue})
    public void onClick(View view) {
        // The on-duty button goes through the permission and recording flow instead of contacting
        // the presenter. The queue text opens the detail screen.
        switch (view.getId()) {
            case R.id.tv_off_queue:
                presenter.reqOffQueue();
                break;
            case R.id.tv_on_queue:
                checkPermissions();
                break;
            case R.id.tv_queue:
                CarpoolQueueDetailActivity.start(getContext());
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_carpool_queue, container, false);
        ButterKnife.bind(this, rootView);
        presenter.registerEvents();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Tears down the presenter along with the view and stops any speech still playing.
        super.onDestroyView();
        presenter.onDestroy();
        SpeechUtil.stop(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unsubscribes on every pause, matching the subscribe in onResume.
        presenter.unsubscribe();
        // The warning is spoken and posted only when the app is in the background while on duty. A
        // pause with the app still in front does nothing more.
        if (ScreenUtil.isBackground(getActivity()) && onDuty) {
            SpeechUtil.speak(getActivity(), "您现在是出车中，进入后台超过5分钟可能会导致接不到单，请及时回到应用");
            Intent intent = new Intent(getActivity(), MainActivity.class);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching PendingIntent and updates
            // its extras. Tapping the notification opens MainActivity.
            PendingIntent pendingIntent = PendingIntent.getActivity(getActivity(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            Notification.Builder builder = new Notification.Builder(getActivity())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle("您现在是出车中，进入后台超过5分钟可能会导致接不到单，请及时回到应用")
                    .setContentText("进入应用")
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent);

            NotificationManager manager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            ScreenUtil.setBackgroundWarningChannel(manager, builder);
            Notification notification = builder.build();

            // A fixed id makes a later warning replace the earlier one instead of stacking.
            manager.notify(10001, notification);
        }
    }

    @Override
    public void onResume() {
        // Stops any background warning speech on return. If the socket service is already running,
        // status is requested at once; otherwise the service is started with sendQueueStatusEvent
        // as its listener.
        super.onResume();
        presenter.subscribe();
        SpeechUtil.stop(getActivity());
        if (ScreenUtil.isServiceRunning(getContext(), SocketService.class.getName())) {
            presenter.reqQueueStatus();
        } else {
            SocketService.startWithListener(getActivity(), this::sendQueueStatusEvent);
        }
    }

    @Override
    public void showOffDuty() {
        onDuty = false;
        mTvOnQueue.setTextColor(getContext().getResources().getColor(R.color.main_bg_duty_tab_on_duty_text));
        mRingLoading.setVisibility(View.GONE);
        mTvOnQueue.setText(R.string.carpool_duty_on);
        mTvOnQueue.setEnabled(true);
        mTvOffQueue.setVisibility(View.GONE);
    }

    @Override
    public void openPopupOrder(String orderUuid, String mainOrderUuid, boolean assign) {
        OrderPopupActivity.startWithMainOrder(getContext(), orderUuid, mainOrderUuid, assign);
    }
}
