package com.syrelio.driver.module.heatmap;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.data.entity.ConfigValueEntity;
import com.syrelio.driver.data.entity.HeatMapInfoEntity;

public interface HeatMapContract {
    interface View extends IBaseView<Presenter> {
        /**
         * Removes the heat overlay and keeps only the selected-spot pin.
         */
        void clearMap();

        void showHeatMapPoints(HeatMapInfoEntity heatMapInfoEntity);

        void showNearbyCard(ConfigValueEntity.HomeBean.HeatMapBean.CardBean cardBean);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Shows the card configured for the car model (1 taxi, 2 专车, 4 快车, else all).
         */
        void showHeatMap(int carModel);

        void getNearByPoint(String appId, String adCode, int carModel);
    }
}
