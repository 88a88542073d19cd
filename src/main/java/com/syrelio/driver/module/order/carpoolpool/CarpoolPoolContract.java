/*
 * Pairs the pool screen's view, which renders a list of pool entries, with its presenter, which
 * resets paging and reloads. The fragment calls resetPage before refresh so loading restarts from
 * the first page.
 */
package com.syrelio.driver.module.order.carpoolpool;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.data.entity.CarpoolPoolEntity;

import java.util.List;

public interface CarpoolPoolContract {

    interface View extends IBaseView<Presenter> {
        /**
         * 显示订单池列表
         */
        void showPools(List<CarpoolPoolEntity> carpoolPoolEntities);
    }

    interface Presenter extends IBasePresenter {
        /**
         * 重置页数
         */
        void resetPage();

        void refresh();
    }
}
