/*
 * Drives the settings screen. onAttach builds the dagger component and injects the presenter
 * before onCreateView reads presenter state into the switch. onActivityCreated ties the push
 * switch to the "push" SharedPreferences, and onResume refreshes the cache size each time the
 * screen returns. Clicks route through onClick either to other screens or to confirmation dialogs
 * whose positive buttons call cleanCache, logout or deleteAccount. onLogoutSuccess sends the user
 * to login and posts events to other screens.
 */
package com.syrelio.driver.module.main.mine.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrelio.driver.R;
import com.syrelio.driver.api.ApiConfig;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.config.H5Type;
import com.syrelio.driver.event.UserEvent;
import com.syrelio.driver.module.account.modify.PwdModifyActivity;
import com.syrelio.driver.module.login.LoginActivity;
import com.syrelio.driver.module.main.mine.setting.dagger.DaggerSettingComponent;
import com.syrelio.driver.module.main.mine.setting.dagger.SettingModule;
import com.syrelio.driver.module.main.mine.setting.volume.VolumeActivity;
import com.syrelio.driver.module.other.RecordingActivity;
import com.syrelio.driver.module.privacy.PrivacyActivity;
import com.syrelio.driver.module.web.H5Activity;
import com.syrelio.driver.socket.SocketEvent;
import com.syrelio.driver.widget.SwitchView;
import com.zenmevex.utils.DataCleanUtil;
import com.zenmevex.utils.ToastUtil;
import com.zenmevex.view.dialog.CustomizeDialog;
import com.zenmevex.view.dialog.ExSweetAlertDialog;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SettingFragment extends BaseFragment implements SettingContract.View {

    @BindView(R.id.switchView)
    SwitchView switchView;
    @BindView(R.id.rl_volume)
    RelativeLayout mRlVolume;
    @BindView(R.id.tv_debug)
    TextView mTvDebug;
    @BindView(R.id.tv_cache)
    TextView mTvCache;
    /**
     * Kept so that a dialog already on screen can be dismissed before a new one replaces it.
     */
    private CustomizeDialog logoutDialog, cacheDialog;

    @Inject
    SettingPresenter presenter;

    @BindView(R.id.sw_push)
    SwitchCompat sw_push;

    @BindView(R.id.tv_del_account)
    View rl_del_account;


    private void showCacheDialog() {
        // Dismissing first stops a repeated tap from leaving an older dialog showing under the new
        // one.
        if (cacheDialog != null && cacheDialog.isShowing()) {
            cacheDialog.dismissDialog();
        }

        this.cacheDialog = new CustomizeDialog(getContext())
                .builder()
                .setContentText(getResources().getString(R.string.clean_cache))
                .setNegativeButton("取消", CustomizeDialog::dismissDialog)
                .setPositiveButton("确定", this::cleanCache)
                .showDialog();
    }

    /**
     * Adds the internal and external cache folder sizes. Any formatted size containing "Byte" is
     * shown as 0KB, and larger sizes use the util's own format.
     */
    private void updateCacheSize() {
        try {
            double cacheSize = DataCleanUtil.getFolderSize(getContext().getCacheDir());
            cacheSize += DataCleanUtil.getFolderSize(getContext().getExternalCacheDir());
            if (DataCleanUtil.getFormatSize(cacheSize).contains("Byte")) {
                mTvCache.setText("0KB");
            } else {
                mTvCache.setText(DataCleanUtil.getFormatSize(cacheSize));
            }
        } catch (Exception e) {
            // Any exception only prints the stack trace and leaves the previous label text.
            e.printStackTrace();
        }
    }

    /**
     * Reads the private "push" preferences through the host activity, so the fragment must be
     * attached.
     */
    private SharedPreferences getPushPreferences() {
        return getActivity().getSharedPreferences("push", Context.MODE_PRIVATE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Defaults to on when the "switch" key has never been written.
        sw_push.setChecked(getPushPreferences().getBoolean("switch", true));

        // The listener is set after setChecked, so restoring the saved state neither shows a toast
        // nor rewrites the preference.
        sw_push.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ToastUtil.getInstance().showToast("已打开定向推送");
                    // apply writes in the background under the same key that onActivityCreated
                    // reads.
                    getPushPreferences().edit().putBoolean("switch", true).apply();
                } else {
                    ToastUtil.getInstance().showToast("已关闭定向推送");
                    getPushPreferences().edit().putBoolean("switch", false).apply();
                }

            }
        });
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_setting, container, false);
        ButterKnife.bind(this, rootView);
        // presenter is already set here, because onAttach injects it and the fragment lifecycle
        // runs onAttach before onCreateView.
        switchView.setOpened(presenter.isOpened());
        // Both callbacks cast the host activity to SettingActivity, so any other host throws
        // ClassCastException. Turning on acquires the wake lock and turning off releases it, and
        // the switch is updated only after the presenter stores the choice.
        switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(View view) {
                ((SettingActivity) getActivity()).acquireWakeLock();
                presenter.setOpened(true);
                switchView.setOpened(true);
            }

            @Override
            public void toggleToOff(View view) {
                ((SettingActivity) getActivity()).releaseWakeLock();
                presenter.setOpened(false);
                switchView.setOpened(false);
            }
        });
        // Carpool mode hides the volume row.
        if (AppConfig.isCarpoolMode()) {
            mRlVolume.setVisibility(View.GONE);
        }
        initView();
        return rootView;
    }

    /**
     * 获取当前版本号
     */
    private String getVersionName() {
        // Falls back to "1.0" when the package lookup fails.
        String version;

        try {
            PackageManager manager = getContext().getPackageManager();
            String packageName = getContext().getPackageName();
            PackageInfo info = manager.getPackageInfo(packageName, 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            version = "1.0";
        }

        return version;
    }

    private void cleanCache(CustomizeDialog dialog) {
        // The dialog is dismissed first; then both caches are cleared and the size label is
        // recomputed before the success message appears.
        dialog.dismissDialog();
        DataCleanUtil.cleanInternalCache(getContext());
        DataCleanUtil.cleanExternalCache(getContext());
        updateCacheSize();

        showMessageRes(R.string.clean_cache_success);
    }


    @OnClick({R.id.rl_volume, R.id.rl_modify_title, R.id.rlRecording, R.id.rl_update, R.id.rl_clean, R.id.rlPrivacy, R.id.rl_about, R.id.rl_logout, R.id.tv_del_account})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_modify_title:
                PwdModifyActivity.start(getContext());
                break;
            case R.id.rl_volume:
                VolumeActivity.start(getContext());
                break;
            case R.id.rlRecording:
                RecordingActivity.Companion.start(getContext());
                break;
            case R.id.rl_clean:
                //清除数据
                showCacheDialog();
                break;
            case R.id.rlPrivacy:
                PrivacyActivity.Companion.start(getContext());
                break;
            case R.id.rl_about:
                // The about path is expected to carry a query already. For example, if getAbout
                // returns "about?t=1" and the version is "2.3", the result is baseUrl +
                // "about?t=1&version=2.3". Without an about path no page opens.
                String url = ApiConfig.baseUrl + presenter.getAbout() + "&version=" + getVersionName();
                if (TextUtils.isEmpty(presenter.getAbout())) {
                    showMessage("未获取到关于我们");
                    return;
                }
                H5Activity.start(getContext(), H5Type.ABOUT_US, url);
                break;
            case R.id.rl_logout:
                showLogoutDialog();
                break;
            case R.id.tv_del_account:
                // Confirming runs deleteAccount, and cancelling only dismisses the dialog.
                new ExSweetAlertDialog(getActivity(), ExSweetAlertDialog.AlertDialogType.WARNING_TYPE)
                        .setTitleText("温馨提示")
                        .setContentText("注销后账号将被删除,确认注销当前账号?")
                        .setConfirmText("确认")
                        .setCancelText("取消")
                        .setConfirmClickListener(this::deleteAccount)
                        .setCancelClickListener(dialog -> dialog.dismissDialog())
                        .show();
                break;
        }
    }

    private void deleteAccount(ExSweetAlertDialog dialog) {
        // The presenter call runs before the dialog is dismissed.
        presenter.onLogoutClick("mMineVO.uuid");
        dialog.dismissDialog();
    }

    private void logout(CustomizeDialog dialog) {
        // Dismisses the dialog before handing logout to the presenter.
        dialog.dismissDialog();
        presenter.logout();
    }

    public static SettingFragment newInstance() {
        // Returns a fragment with an empty argument bundle.
        Bundle args = new Bundle();
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputed on each resume so the label reflects cache changes made while the screen was
        // away.
        updateCacheSize();
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection happens here so that presenter is set before onCreateView reads it;
        // SettingModule receives this fragment as the view.
        DaggerSettingComponent.builder()
                .setAppComponent(Application.getAppComponent())
                .setSettingModule(new SettingModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onLogoutSuccess() {
        // Finishing the host after starting login means Back does not return to settings; then
        // UserEvent and SocketEvent are each posted with code 2.
        LoginActivity.start(getContext());
        getActivity().finish();

        // 发出事件，通知其他页面
        EventBus.getDefault().post(new UserEvent(2));
        EventBus.getDefault().post(new SocketEvent(2));
    }


    public void showLogoutDialog() {
        // Same rule as the cache dialog: an old logout dialog still on screen is dismissed before
        // the new one is built.
        if (logoutDialog != null && logoutDialog.isShowing()) {
            logoutDialog.dismissDialog();
        }

        this.logoutDialog = new CustomizeDialog(getContext())
                .builder()
                .setContentText(getResources().getString(R.string.logout_account))
                .setNegativeButton("取消", CustomizeDialog::dismissDialog)
                .setPositiveButton("确定", this::logout)
                .showDialog();
    }
}
