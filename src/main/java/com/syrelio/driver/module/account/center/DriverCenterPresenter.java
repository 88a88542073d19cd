/*
 * Holds the driver-center view and a UserRepository, both supplied through the @Inject
 * constructor, as the presenter behind DriverCenterContract.
 */
package com.syrelio.driver.module.account.center;

import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.user.UserRepository;

import javax.inject.Inject;

public class DriverCenterPresenter extends BasePresenter implements DriverCenterContract.Presenter {
    DriverCenterContract.View view;
    UserRepository userRepository;

    @Inject
    public DriverCenterPresenter(DriverCenterContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void loadDriverInfo() {

    }

    @Override
    public void clearState() {

    }
}
