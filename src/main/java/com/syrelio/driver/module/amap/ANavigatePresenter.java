package com.syrelio.driver.module.amap;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.MapEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Turns the ongoing trip's MapEvents into calls on the navigation view. It listens from the
 * view's onCreate to its onDestroy.
 */
public class ANavigatePresenter extends BasePresenter implements ANavigateContract.Presenter {
    private final ANavigateContract.View view;
    private final UserRepository userRepository;
    private final AMapManager aMapManager;

    @Inject
    public ANavigatePresenter(ANavigateContract.View view, UserRepository userRepository, AMapManager aMapManager) {
        this.view = view;
        this.userRepository = userRepository;
        this.aMapManager = aMapManager;
    }

    public void onCreate() {
        EventBus.getDefault().register(this);
    }

    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * The position the socket service saved last, else the location client's last fix.
     */
    @Override
    public LatLng getCurrentLatLng() {
        LatLng latLng = userRepository.getLatLng();
        if (latLng == null) {
            AMapLocation location = aMapManager.getLastLocation();
            if (location != null) {
                latLng = new LatLng(location.getLatitude(), location.getLongitude());
            }
        }
        return latLng;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(MapEvent event) {
        switch (event.type) {
            case 7: // 上车点
                if (event.obj1 != null) view.showStartMarker((LatLng) event.obj1);
                break;
            case 8: // 终点
                if (event.obj1 != null) view.showDestination((LatLng) event.obj1);
                break;
            case 101: // 路况
                view.setTrafficShown((boolean) event.obj1);
                break;
            case 105: // 目的地
                if (event.obj1 != null) view.setOrderPoint(getCurrentLatLng(), (LatLng) event.obj1);
                break;
            case 106: { // 导航: from the sender's position, else this one, to the target
                LatLng start = event.obj1 != null ? (LatLng) event.obj1 : getCurrentLatLng();
                if (start != null && event.obj2 != null) view.startNavigation(start, (LatLng) event.obj2);
                break;
            }
            case 108: // 巡航
                if (event.obj1 != null) view.startCruise((LatLng) event.obj1);
                break;
            case 109: // 等待乘客: guidance ends, the car bubble shows
                view.finishNavigation();
                break;
            case 205: // 定位
                if (event.obj1 != null) view.updateLocation((AMapLocation) event.obj1);
                break;
            case 206: // 等待时长(秒)和等待费
                view.showWaitTime((int) event.obj1);
                view.showWaitFare((Double) event.obj2);
                break;
            case 2004: // 车头朝向
                view.setCarFrontUp((boolean) event.obj1);
                break;
        }
    }
}
