/*
 * Pairs the volume screen's view and presenter. The presenter stores whether the immobilization
 * mode is chosen, that mode's size and the system volume size.
 */
package com.syrelio.driver.module.main.mine.setting.volume;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;

public interface VolumeContract {

    interface View extends IBaseView<Presenter> {

    }

    interface Presenter extends IBasePresenter {
        void setVolumeType(boolean isImmobilization);

        void setImmobilizationVolumeSize(int size);

        int getImmobilizationVolumeSize();

        void setSystemVolumeSize(int size);

        boolean isImmobilizationVolume();

        int getSystemVolumeSize();

    }
}
