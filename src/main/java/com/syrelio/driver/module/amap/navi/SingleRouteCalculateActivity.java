/*
 * Runs driving navigation between an origin and a destination passed in the launch intent by
 * start(). onCreate reads them into the base class's start and end lists and asks the navigator
 * for a drive route. It then sets up the navi view and speaks a start announcement. While running,
 * map mode 1 schedules a 5-second return to lock mode, some order events close the screen, and a
 * back exit speaks an end announcement on pause; onDestroy cancels the timer and unregisters from
 * EventBus.
 */
package com.syrelio.driver.module.amap.navi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.NaviLatLng;
import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.util.SpeechUtil;
import com.zenmevex.utils.RxUtil;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;

public class SingleRouteCalculateActivity extends BaseNaviActivity {

    private Subscription timerSubscription;

    public static void start(Context context, LatLng origin, LatLng dest) {
        Intent starter = new Intent(context, SingleRouteCalculateActivity.class);
        starter.putExtra("ORIGIN", origin);
        starter.putExtra("DEST", dest);
        context.startActivity(starter);
    }

    /**
     * 设置路线起终点
     */
    private void parseRouteExtras() {
        // Both extras must be present, as start() sets them; a missing one makes the coordinate
        // read below throw NullPointerException.
        LatLng origin = getIntent().getParcelableExtra("ORIGIN");
        LatLng dest = getIntent().getParcelableExtra("DEST");
        startLatLng = new NaviLatLng(origin.latitude, origin.longitude);
        endLatLng = new NaviLatLng(dest.latitude, dest.longitude);
        startList.add(startLatLng);
        endList.add(endLatLng);
        // Route calculation is triggered here, during onCreate, before the layout and navi view
        // are set up.
        onInitNaviSuccess();
    }

    private void onTimerTick(Long tick) {
        naviView.recoverLockMode();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a navigator BaseNaviActivity has already finished the screen.
        if (aMapNavi == null) return;
        parseRouteExtras();

        EventBus.getDefault().register(this);

        setContentView(R.layout.activity_navigate);
        naviView = (AMapNaviView) findViewById(R.id.navi_view);
        naviView.onCreate(savedInstanceState);
        naviView.setAMapNaviViewListener(this);
        SpeechUtil.speak(SingleRouteCalculateActivity.this, "导航开始");
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending lock-mode timer so onTimerTick cannot reach naviView after the
        // activity is destroyed.
        if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
            timerSubscription.unsubscribe();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onInitNaviSuccess() {
        super.onInitNaviSuccess();
        // Uses the lists filled by parseRouteExtras plus the base class's waypoint list.
        aMapNavi.calculateDriveRoute(startList, endList, wayPointList, 10);
    }

    /**
     * Route results, navigation text, GPS strength and view-mode changes are ignored on this
     * screen.
     */
    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
    }

    @Override
    public void onGetNavigationText(String s) {
    }

    @Override
    public void onGpsSignalWeak(boolean b) {
    }

    @Override
    public void onNaviViewShowMode(int i) {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {
    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public boolean onNaviBackClick() {
        // exitNavi marks a deliberate exit so that onPause speaks the end announcement; the same
        // flag is set on the hardware back press below.
        exitNavi = true;
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        exitNavi = true;
        super.onBackPressed();
    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    /**
     * 地图模式为1时，开始一个5s的计时器，5s后地图将自动返回锁车模式
     */
    @Override
    public void onNaviMapMode(int isLock) {
        if (isLock == 1) {
            // Any earlier timer is cancelled first, so repeated mode-1 events restart the
            // countdown: events at 0 s and 3 s give a single recovery at 8 s.
            if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
                timerSubscription.unsubscribe();
            }
            timerSubscription = Observable.timer(5L, TimeUnit.SECONDS)
                    .compose(RxUtil.applySchedulers())
                    .subscribe(this::onTimerTick, KLog::k);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent evt) {
        switch (evt.type) {
            case 2004:
                finish();
                break;
            case 2002:
            case 3004:
                if (evt.obj1 == null) return;
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a pause with exitNavi set, as by the back paths above, speaks the end announcement.
        if (exitNavi) {
            SpeechUtil.speak(getApplicationContext(), "导航结束");
        }
    }
}
