/*
 * Shows the driver-center layout and gets its presenter from a per-fragment Dagger component built
 * in onAttach. That component links the shared AppComponent with a DriverCenterModule that wraps
 * this fragment as the view. Injection sits in onAttach so it comes before onCreateView in the
 * fragment lifecycle.
 */
package com.syrelio.driver.module.account.center;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.module.account.center.dagger.DaggerDriverCenterComponent;
import com.syrelio.driver.module.account.center.dagger.DriverCenterModule;

import javax.inject.Inject;

public class DriverCenterFragment extends BaseFragment implements DriverCenterContract.View {
    @Inject
    DriverCenterPresenter presenter;

    public static DriverCenterFragment newInstance() {
        return new DriverCenterFragment();
    }

    @Override
    public void showMessage2(String message) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new component is built on every attach. The module receives this fragment so it can be
        // supplied wherever DriverCenterContract.View is needed.
        DaggerDriverCenterComponent.builder()
                .appComponent(getAppComponent())
                .driverCenterModule(new DriverCenterModule(this))
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in the rootView field inherited from BaseFragment. attachToRoot is false because
        // the fragment manager adds the view to the container itself.
        rootView = inflater.inflate(R.layout.fragment_driver_center, container, false);

        return rootView;
    }
}
