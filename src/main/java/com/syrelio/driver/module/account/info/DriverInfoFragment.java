/*
 * Shows the fragment_driver_info layout. On attach it builds a DaggerDriverInfoComponent from the
 * app component and a module wrapping this fragment, then hands the fragment to injectView.
 */
package com.syrelio.driver.module.account.info;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.module.account.info.dagger.DaggerDriverInfoComponent;
import com.syrelio.driver.module.account.info.dagger.DriverInfoMoudle;

import javax.inject.Inject;

public class DriverInfoFragment extends BaseFragment implements DriverInfoContract.View {

    @Inject
    DriverInfoPresenter presenter ;
    public static DriverInfoFragment newInstance(){
        return new DriverInfoFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs on every attach, so each attach builds a fresh component, and it runs before
        // onCreateView. The builder throws if getAppComponent returns null.
        DaggerDriverInfoComponent.builder().appComponent(getAppComponent()).module(new DriverInfoMoudle(this)).build().injectView(this);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is stored in the inherited rootView field as well as returned.
        rootView = inflater.inflate(R.layout.fragment_driver_info, container, false);
        return rootView;
    }
}
