/*
 * Splash screen that decides where the app opens. On first run it shows a privacy dialog. Only
 * after the user agrees, or when agreement was stored earlier, does it check for a rooted device,
 * load remote configuration and route onward. A successful config load is followed by a one-second
 * wait on the main thread, then it opens the guide, main or login screen and finishes itself; a
 * failed load goes straight to login. The flags "firstPrivacy" and "IS_NOT_FIRST" read through sp
 * pick each branch, and the one config subscription is kept so onDestroy can cancel it.
 */
package com.syrelio.driver.module.launch;

import android.Manifest;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.config.H5Type;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.guide.GuideActivity;
import com.syrelio.driver.module.login.LoginActivity;
import com.syrelio.driver.module.main.MainActivity;
import com.syrelio.driver.module.web.H5Activity;
import com.syrelio.driver.util.RootUtil;
import com.syrelio.driver.widget.dialog.PrivacyDialog;
import com.zenmevex.utils.SP;
import com.zenmevex.view.dialog.CustomizeDialog;
import com.zenmevex.view.dialog.ExSweetAlertDialog;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LaunchActivity extends BaseActivity {
    @Inject
    SP sp;

    @Inject
    ConfigRepository configRepository;

    @Inject
    UserRepository userRepository;

    /**
     * Held so onDestroy can cancel a pending config load or one-second timer; without that,
     * navigation and finish() could still run after the activity is destroyed.
     */
    private Subscription configSubscription;

    /**
     * Public entry for PrivacyDialogCallback, which cannot reach the private
     * openSelectedAgreement; it returns null as the Unit result of that function type.
     */
    public Unit onAgreementSelected(Integer index) {
        openSelectedAgreement(index);
        return null;
    }

    @Override
    protected void notifyPermissionsDenied(String[] permissions) {
        super.notifyPermissionsDenied(permissions);
        // The error dialog has only a confirm button, and no action is attached to it here.
        new ExSweetAlertDialog(this, ExSweetAlertDialog.AlertDialogType.ERROR_TYPE)
                .setContentText("获取权限失败，退出应用？")
                .setConfirmText("确定")
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        // Injection must run before the volume code below, which uses userRepository.
        Application.getAppComponent().injectLaunchActivity(this);

        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audioManager != null) {
            int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
            int value = audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
            // Stores the system stream volume as a whole percentage; for example, value 5 of max 7
            // gives 500 / 7 = 71 through integer division.
            userRepository.setSystemVolumeSize(value * 100 / max);
        }

        // firstPrivacy defaults to true, so a fresh install shows the dialog; only
        // onPrivacyAccepted sets it to false. Declining finishes without saving, so the dialog
        // returns on the next launch.
        if (sp.getBoolean("firstPrivacy", true)) {
            // The callback receives the index of the agreement link tapped inside the dialog.
            new PrivacyDialog(this, new PrivacyDialogCallback(this))
                    .setPositiveButton("同意", this::onPrivacyAccepted)
                    .setNegativeButton("暂不使用", this::onPrivacyDeclined)
                    .showDialog();
        } else {
            checkRootAndStart();
        }
    }

    private void checkRootAndStart() {
        // The root check comes before any config load or SDK setup; on a rooted device both wait
        // for the user's choice in showRootWarning.
        if (RootUtil.isRooted()) {
            showRootWarning();
        } else {
            loadConfigAndNavigate();
            ((Application) getApplication()).initSdks();
        }
    }

    private void showRootWarning() {
        new CustomizeDialog(this)
                .builder()
                .setTitleText("警示")
                .setContentText("您所使用手机系统已ROOT！存在数据泄露风险。请确认是否在该环境下运行APP？")
                .setPositiveButton("继续", this::onRootContinue)
                .setNegativeButton("不操作", this::onRootExit)
                .showDialog();
    }

    private void loadConfigAndNavigate() {
        // Each config emitted on the io thread is replaced by a one-second timer, so the splash
        // stays up at least a second after the config arrives, and the value passed on is the
        // timer tick, not the config. An error from the config call skips the delay and goes to
        // onConfigFailed.
        configSubscription = configRepository.getV2Config(true)
                .subscribeOn(Schedulers.io())
                .flatMap(config -> Observable.timer(1L, TimeUnit.SECONDS))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(delay -> onSplashDelayDone(delay), this::onConfigFailed);
    }

    @Override
    protected void onDestroy() {
        // Still null when the flow stopped at the privacy or root dialog and never reached
        // loadConfigAndNavigate.
        if (configSubscription != null) {
            configSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void onSplashDelayDone(Long delay) {
        // GuideActivity sets IS_NOT_FIRST once the guide has been seen.
        if (sp.getBoolean("IS_NOT_FIRST")) {
            // Once the guide flag is set, logged-in users go to MainActivity and everyone else
            // goes to LoginActivity.
            Class<?> target = userRepository.isLogin() ? MainActivity.class : LoginActivity.class;
            startActivity(new Intent(this, target));
        } else {
            startActivity(new Intent(this, GuideActivity.class));
        }
        // Finishing removes the splash, so back does not return to it.
        finish();
    }

    private void onConfigFailed(Throwable throwable) {
        // Any config error sends the user to login, whatever the login state or guide flag.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    private void requestPermissions() {
        // On grant this runs loadConfigAndNavigate; the last argument is the rationale message
        // handed to the base class.
        requestPermissions(new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA},
                () -> loadConfigAndNavigate(),
                "需要定位权限和存储权限才能正常使用应用");
    }

    private void loadPrivacyAndOpen(H5Type type) {
        // Errors are passed to KLog::k, and no page opens in that case.
        configRepository.getPrivacy()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(privacy -> openH5Page(type, privacy), KLog::k);
    }

    private void openH5Page(H5Type type, String privacy) {
        // The privacy response is JSON holding both URLs, and only the one for the chosen type is
        // used.
        JSONObject config = JSON.parseObject(privacy);
        if (type == H5Type.USER_AGREEMENT) {
            H5Activity.start(this, H5Type.USER_AGREEMENT, config.getString("serviceAgreementUrl"));
        } else {
            H5Activity.start(this, H5Type.PRIVACY_POLICY, config.getString("privacyPolicyUrl"));
        }
    }

    // 1 = 用户协议，其余 = 隐私政策
    private Unit openSelectedAgreement(Integer index) {
        H5Type type = index == 1 ? H5Type.USER_AGREEMENT : H5Type.PRIVACY_POLICY;
        loadPrivacyAndOpen(type);
        return null;
    }

    private void onPrivacyAccepted(CustomizeDialog dialog) {
        dialog.dismissDialog();
        // The root check starts before firstPrivacy is saved, but the write happens in the same
        // call, so the next launch skips the dialog.
        checkRootAndStart();
        sp.putBoolean("firstPrivacy", false);
    }

    private void onPrivacyDeclined(CustomizeDialog dialog) {
        dialog.dismissDialog();
        finish();
    }

    private void onRootContinue(CustomizeDialog dialog) {
        dialog.dismissDialog();
        // Same steps as the non-rooted branch of checkRootAndStart, run once the user accepts the
        // risk.
        loadConfigAndNavigate();
        ((Application) getApplication()).initSdks();
    }

    private void onRootExit(CustomizeDialog dialog) {
        dialog.dismissDialog();
        finish();
    }
}
