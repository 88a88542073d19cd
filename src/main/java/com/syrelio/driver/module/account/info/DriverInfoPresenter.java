/*
 * Keeps the driver info view and user repository passed to its @Inject constructor, which lets
 * DriverInfoPresenter_Factory build it from two providers.
 */
package com.syrelio.driver.module.account.info;

import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.user.UserRepository;

import javax.inject.Inject;

public class DriverInfoPresenter extends BasePresenter
        implements DriverInfoContract.Presenter {
    UserRepository userRepository;
    DriverInfoContract.View view;

    @Inject
    public DriverInfoPresenter(DriverInfoContract.View view, UserRepository userRepository) {

        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void onPageVisible() {

    }

    @Override
    public void onPageHidden() {

    }
}
