/*
 * Passes each volume setting straight to UserRepository with no checks or caching. The mode flag,
 * the immobilization size and the system volume size are all read from and written to the
 * repository. Each getter asks the repository again rather than keeping a local copy.
 */
package com.syrelio.driver.module.main.mine.setting.volume;

import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.user.UserRepository;

import javax.inject.Inject;

public class VolumePresenter extends BasePresenter implements VolumeContract.Presenter {

    private UserRepository userRepository;
    private VolumeContract.View view;

    @Inject
    public VolumePresenter(UserRepository userRepository, VolumeContract.View view) {
        this.userRepository = userRepository;
        this.view = view;
    }

    @Override
    public void setVolumeType(boolean isImmobilization) {
        userRepository.setVolumeType(isImmobilization);
    }

    @Override
    public void setImmobilizationVolumeSize(int size) {
        // No range check here; the fragment sends raw seek bar progress.
        userRepository.setImmobilizationVolumeSize(size);
    }

    @Override
    public int getImmobilizationVolumeSize() {
       return userRepository.getImmobilizationVolumeSize();
    }

    @Override
    public void setSystemVolumeSize(int size) {
        userRepository.setSystemVolumeSize(size);
    }

    @Override
    public boolean isImmobilizationVolume() {
        return userRepository.isImmobilizationVolum();
    }

    @Override
    public int getSystemVolumeSize() {
        return userRepository.getSystemVolumeSize();
    }
}
