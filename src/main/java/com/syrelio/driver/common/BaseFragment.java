package com.syrelio.driver.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.syrelio.driver.R;
import com.syrelio.driver.common.dagger.AppComponent;
import com.zenmevex.base.LibBaseFragment;

/**
 * Base of the app's fragments. The layout a subclass inflates goes into rootView (see
 * LibBaseFragment). A registered network receiver tells the driver when the connection drops.
 */
public class BaseFragment extends LibBaseFragment {

    private BroadcastReceiver networkReceiver;

    public AppComponent getAppComponent() {
        return Application.getAppComponent();
    }

    public boolean isActive() {
        return isAdded() && !isDetached();
    }

    public void showLoading() {
        setLoadingVisible(true);
    }

    public void closeActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Shows the network error message whenever the connection is lost. Pair with
     * unregisterNetworkReceiver.
     */
    protected void registerNetworkReceiver() {
        if (networkReceiver != null || getActivity() == null) {
            return;
        }
        networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
                if (info == null || !info.isConnected()) {
                    showMessageRes(R.string.network_error);
                }
            }
        };
        getActivity().registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    protected void unregisterNetworkReceiver() {
        if (networkReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(networkReceiver);
        }
        networkReceiver = null;
    }
}
