/*
 * Base fragment with the same toast and visibility helpers as LibBaseActivity, with toasts going
 * through the ToastUtil instance. Permission and loading calls are forwarded to the host activity.
 * getView and onCreateView both return the rootView field rather than inflating a layout.
 */
package com.zenmevex.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;

import com.zenmevex.utils.ToastUtil;

import rx.functions.Action0;

public class LibBaseFragment extends Fragment{

    //根布局view
    protected View rootView;

    public void showMessage(String message){
        // ToastUtil is initialised in BaseApplication.onCreate.
        ToastUtil.getInstance().showToast(message);
    }

    public void showMessageRes(@StringRes int resId){
        ToastUtil.getInstance().showTextRes(resId);
    }

    public String getStringResource(@StringRes int resId){
        return getResources().getString(resId);
    }

    public void hideViews(View... views){
        for (int i = 0; i < views.length; i++){
            views[i].setVisibility(View.GONE);
        }
    }

    public void makeViewsInvisible(View... views){
        for (int i = 0; i < views.length; i++){
            views[i].setVisibility(View.INVISIBLE);
        }
    }

    public void requestPermissions(String[] permissions,Action0 action,String message){
        ((LibBaseActivity)getActivity()).requestPermissions(permissions,action,message);
    }

    public void showViews(View... views){
        for (int i = 0; i < views.length; i++){
            views[i].setVisibility(View.VISIBLE);
        }
    }

    //用于测试
    @VisibleForTesting
    @Override
    public View getView() {
        // Returns rootView instead of the view the framework tracks.
        return rootView;
    }

    public void setLoadingVisible(boolean visible){
        // Skipped while detached, so no call reaches a missing activity.
        if (!isAdded()){
            return;
        }
        // Hosts of other activity types are silently ignored.
        if (getActivity() instanceof LibBaseActivity) {
            ((LibBaseActivity) getActivity()).setLoadingVisible(visible);
        }
    }
    public void hideLoadingView(){
        // instanceof is false for a null activity, so a detached fragment does nothing here.
        if (getActivity() instanceof LibBaseActivity){
            ((LibBaseActivity)getActivity()).hideLoadingView();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates nothing; the result is null unless rootView was assigned beforehand.
        return rootView;
    }
}
