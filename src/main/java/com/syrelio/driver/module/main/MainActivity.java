/*
 * Hosts the driver's main screen: a three-tab pager plus a duty panel that is shown only on the
 * centre tab. onCreate binds views, injects the UserRepository, sets up the pager and tabs, and
 * registers with two event buses and two broadcast receivers; it also schedules a first network
 * check. onDestroy undoes those registrations and stops the socket service. Network changes are
 * written to the repository and posted as a NetworkEvent, onResume posts a SocketEvent while the
 * user is logged in, and user events can force a logout dialog or close the screen.
 */
package com.syrelio.driver.module.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.AppController;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.NetworkEvent;
import com.syrelio.driver.event.UserEvent;
import com.syrelio.driver.module.login.LoginActivity;
import com.syrelio.driver.module.main.mine.setting.volume.SystemVolumeRceiver;
import com.syrelio.driver.socket.SocketData;
import com.syrelio.driver.socket.SocketEvent;
import com.syrelio.driver.socket.SocketService;
import com.syrelio.driver.util.SpeechUtil;
import com.zenmevex.utils.ToastUtil;
import com.zenmevex.view.dialog.CustomizeDialog;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import rx.Observable;

/**
 * 功能：主界面
 */

public class MainActivity extends BaseActivity {

    @BindView(R.id.vp_main)
    ViewPager mVpMain;
    @BindView(R.id.tab_main)
    TabLayout mTabMain;
    @BindView(R.id.fl_main_duty)
    FrameLayout mFlMainDuty;

    @Inject
    UserRepository userRepository;

    /**
     * Set by the first back press and cleared by a two-second timer. It is volatile because the
     * RxJava timer callback can run off the main thread.
     */
    private volatile boolean exitPending = false;
    private NetworkChangeReceiver networkChangeReceiver;
    private SystemVolumeRceiver systemVolumeReceiver;

    @Override
    public int getThemeColor() {
        return R.color.theme_color;
    }

    /**
     * 重置标志位
     */
    private void resetExitPending(Long aLong) {
        // Takes a Long only so it fits the timer's onNext as a method reference; the emitted tick
        // is ignored.
        exitPending = false;
    }

    /**
     * 处理强制注销
     */
    private void logoutAndGoToLogin(CustomizeDialog dialog) {
        dialog.dismissDialog();
        // Runs before LoginActivity.start, so the session is already cleared when the login screen
        // is launched.
        userRepository.logout();
        LoginActivity.start(this);
    }

    /**
     * 设置tab监听
     */
    private void setupTabListener() {
        mTabMain.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only the centre tab (position 1) shows the duty panel. Positions 0 and 2 hide
                // it, and any other position leaves it unchanged.
                switch (tab.getPosition()) {
                    case 0:
                        mFlMainDuty.setVisibility(View.GONE);
                        break;
                    case 1:
                        mFlMainDuty.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        mFlMainDuty.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }


    //入口
    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK with CLEAR_TASK drops any activities already in the task, so this becomes its
        // only screen. It also lets a non-activity Context start it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    //检查网络情况
    private void checkNetworkStatus() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network counts as unavailable. The repository receives the inverse, so
        // true means no network. Example: with no connection, activeNetworkInfo is null, available
        // is false, setNetworkStatus(true) is called and NetworkEvent(2) is posted.
        boolean available = activeNetworkInfo != null && activeNetworkInfo.isAvailable();
        userRepository.setNetworkStatus(!available);
        if (available) {
            EventBus.getDefault().post(new NetworkEvent(1));
        } else {
            EventBus.getDefault().post(new NetworkEvent(2));
        }
    }

    public void registerReceivers() {
        //注册网络变化广播
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        networkChangeReceiver = new NetworkChangeReceiver();
        // Receivers are kept in fields so unregisterReceivers can remove the same instances in
        // onDestroy.
        registerReceiver(networkChangeReceiver, intentFilter);
        //注册音量变化广播
        IntentFilter filter = new IntentFilter("android.media.VOLUME_CHANGED_ACTION");
        systemVolumeReceiver = new SystemVolumeRceiver();
        registerReceiver(systemVolumeReceiver, filter);
    }

    public void unregisterReceivers() {
        // Skips receivers that were never created, so unregistering does not fail if
        // registerReceivers did not run.
        if (networkChangeReceiver != null) {
            unregisterReceiver(networkChangeReceiver);
        }
        if (systemVolumeReceiver != null) {
            unregisterReceiver(systemVolumeReceiver);
        }
    }

    @Subscriber(tag = "take_order_success", mode = ThreadMode.MAIN)
    public void onTakeOrderSuccess(String s) {
        // Switches to the centre tab, and adds the duty fragment only when its container is empty,
        // so repeated events don't stack copies.
        mVpMain.setCurrentItem(1);
        if (getSupportFragmentManager().findFragmentById(R.id.fl_main_duty) == null) {
            replaceFragment(R.id.fl_main_duty, AppController.getDutyFragment());
        }
    }

    /**
     * 网络变化监听器
     */
    class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkNetworkStatus();
        }
    }

    @Override
    public void onBackPressed() {
        // Double press to exit: the first press arms the flag and shows a hint, and a second press
        // before the two-second timer clears it finishes the activity.
        if (exitPending) {
            finish();
        } else {
            exitPending = true;
            ToastUtil.getInstance().showToast("再次点击退出应用");
            Observable.timer(2, TimeUnit.SECONDS).subscribe(this::resetExitPending, KLog::k);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding and the injection below must both come before the pager setup and the speech
        // init, which read mVpMain and userRepository.
        ButterKnife.bind(this);
        //注入
        Application.getAppComponent().injectMainActivity(this);
        //初始化科大讯飞
        SpeechUtil.init(getApplicationContext(), getResources().getString(R.string.xfyun_id), userRepository);
        //设置adpater
        mVpMain.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), this));
        mTabMain.setupWithViewPager(mVpMain);
        // A limit of 2 keeps both neighbours of the centre page alive, so all three pages stay
        // created.
        mVpMain.setOffscreenPageLimit(2);
        mVpMain.setCurrentItem(1);
        // getTabAt(1) is non-null here only because setupWithViewPager has already created three
        // tabs from the adapter's count.
        mTabMain.getTabAt(1).setCustomView(R.layout.layout_center_title);
        setupTabListener();
        // After a configuration change the fragment manager may already hold the duty fragment, so
        // a new one is added only when the container is empty.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_main_duty) == null) {
            replaceFragment(R.id.fl_main_duty, AppController.getDutyFragment());
        }

        //注册事件总线
        EventBus.getDefault().register(this);
        // Registered on both buses because the handlers here use each bus's annotation: @Subscribe
        // for UserEvent and @Subscriber for the take_order_success tag.
        org.simple.eventbus.EventBus.getDefault().register(this);

        //网络监测
        registerReceivers();
        // Runs an initial check 800 ms after onCreate, whether or not a connectivity broadcast
        // arrives.
        new Handler().postDelayed(this::checkNetworkStatus, 800);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the registrations in onCreate. Skipping any of them would leave the buses or the
        // system holding this destroyed activity.
        EventBus.getDefault().unregister(this);
        org.simple.eventbus.EventBus.getDefault().unregister(this);
        releaseWakeLock();
        unregisterReceivers();
        //关闭socket
        SocketService.stop(this);
    }

    @Override
    protected void onResume() {
        // The wake lock follows the repository setting on every resume, so a change made elsewhere
        // takes effect when the screen comes back.
        if (userRepository.getScreenStatue()) {
            acquireWakeLock();
        } else {
            releaseWakeLock();
        }
        super.onResume();
        // Posted after super.onResume, and only while the user is logged in.
        if (userRepository.isLogin()) {
            EventBus.getDefault().post(new SocketEvent(1));
        }
    }

    //处理用户ｅｖｅｎｔ
    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        // Type 4 shows a dialog whose confirm button logs out and opens login, and type 2 closes
        // this screen. Other types are ignored.
        switch (event.type) {
            case 4:
                // event.obj1 must be a SocketData or null. Null falls back to the built-in title
                // and content.
                SocketData socketData = (SocketData) event.obj1;
                String title = socketData == null ? "封号" : socketData.title;
                String content = socketData == null ? "账号被封" : socketData.content;
                new CustomizeDialog(this).builder().setTitleText(title).setContentText(content)
                        .setPositiveButton("确认", this::logoutAndGoToLogin).showDialog();
                break;
            case 2:
                finish();
                break;
        }
    }
}
