/*
 * Presents heat map points and the nearby-info card for a chosen vehicle type. getNearByPoint
 * fetches points on an IO thread and delivers them on the main thread to onNearByPointLoaded. That
 * method either draws the points or clears the map, then calls showHeatMap, so after each
 * successful load the card matches the requested type. showHeatMap picks a card from the stored
 * home config with no network call and can also be used on its own.
 */
package com.syrelio.driver.module.heatmap;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.entity.ConfigValueEntity;
import com.syrelio.driver.data.entity.HeatMapInfoEntity;
import com.syrelio.driver.data.user.UserRepository;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HeatMapPresenter extends BasePresenter implements HeatMapContract.Presenter{
    private final HeatMapContract.View view;
    private final ConfigRepository configRepository;
    private UserRepository userRepository;



    @Inject
    public HeatMapPresenter(HeatMapContract.View view, UserRepository userRepository, ConfigRepository configRepository) {
        this.view = view;
        this.userRepository = userRepository;
        this.configRepository = configRepository;
    }

    /**
     * A null result, or one with an empty coordinate list, clears the map instead of drawing. The
     * card is refreshed in both cases.
     */
    private void onNearByPointLoaded(int carModel,HeatMapInfoEntity data) {
        if (data!=null&&data.getCoordinates().size()>0){
            view.showHeatMapPoints(data);
        }else {
            view.clearMap();
        }
        showHeatMap(carModel);

    }

    @Override
    public void showHeatMap(int carModel) {
        ConfigValueEntity.HomeBean.HeatMapBean heatMap = configRepository.getHomeConfig().getHeatMap();
        // The JSON text is used only for logging.
        String jsonString = JSON.toJSONString(heatMap);
        KLog.k(jsonString);
        KLog.k(carModel);
        ConfigValueEntity.HomeBean.HeatMapBean.CardBean data;
        // Any type other than 1, 2 or 4 falls to the default branch, so a carModel of 3 or 0 shows
        // getAll().
        switch (carModel){
            case 1://taxi
                data = heatMap.getTaxi();
                break;
            case 2://专车
                data = heatMap.getSpecial();
                break;
            case 4://快运
                data = heatMap.getExpress();
                break;
                default:
                    //全部
                    data = heatMap.getAll();
                    break;
        }
        view.showNearbyCard(data);

    }

    @Override
    public void getNearByPoint(String lat, String lng, int carModel) {
        // Failures are only logged, so the map and card keep whatever they last showed.
        userRepository.getNearByPoint(lat, lng, carModel)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HeatMapInfoEntity>() {
                    @Override
                    public void call(HeatMapInfoEntity data) {
                        onNearByPointLoaded(carModel,data);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        KLog.k(throwable);
                    }
                });

    }
}
