package com.syrelio.driver.module.main.mine;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.module.vo.MineVO;

/**
 * Mine tab: the presenter loads the driver's profile, the view shows it and opens the driver's
 * pages.
 */
public interface MineContract {

    interface View extends IBaseView<Presenter> {
        void showDriverInfo(MineVO vo);
    }

    interface Presenter extends IBasePresenter {
        void loadDriverInfo();
    }
}
