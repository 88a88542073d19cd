/*
 * Wires SettingFragment's views to its fields, routes clicks on nine rows to its single onClick,
 * and undoes both on unbind. The constructor looks up each view under source and stores the fields
 * the fragment uses. It also keeps every clickable view in its own field so unbind can detach that
 * view's listener later. Every listener is a DebouncingOnClickListener, which drops a click that
 * arrives while a previous one is still pending.
 */
package com.syrelio.driver.module.main.mine.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;
import com.syrelio.driver.widget.SwitchView;

public class SettingFragment_ViewBinding implements Unbinder {
    private SettingFragment target;

    /**
     * Held so unbind can remove their listeners; modifyTitle, recording, update, clean, privacy,
     * about and logout have no matching field on the fragment.
     */
    private View deleteAccountView;
    private View aboutView;
    private View updateView;
    private View volumeView;
    private View privacyView;
    private View cleanView;
    private View logoutView;
    private View modifyTitleView;
    private View recordingView;

    @UiThread
    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        this.target = target;
        target.switchView = Utils.findRequiredViewAsType(source, R.id.switchView, "field 'switchView'", SwitchView.class);
        // rl_volume is both a field and a click target, so one view is looked up untyped, then
        // cast for the field and reused for the listener.
        View rl_volume = Utils.findRequiredView(source, R.id.rl_volume, "field 'mRlVolume' and method 'onClick'");
        target.mRlVolume = Utils.castView(rl_volume, R.id.rl_volume, "field 'mRlVolume'", RelativeLayout.class);
        volumeView = rl_volume;
        rl_volume.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every listener forwards the clicked view, and onClick tells the rows apart by
                // id.
                target.onClick(clicked);
            }
        });
        target.mTvDebug = Utils.findRequiredViewAsType(source, R.id.tv_debug, "field 'mTvDebug'", TextView.class);
        target.mTvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'mTvCache'", TextView.class);
        target.sw_push = Utils.findRequiredViewAsType(source, R.id.sw_push, "field 'sw_push'", SwitchCompat.class);
        // The fragment stores the delete-account view as a plain View, so no cast is needed.
        deleteAccountView = Utils.findRequiredView(source, R.id.tv_del_account, "field 'rl_del_account' and method 'onClick'");
        target.rl_del_account = deleteAccountView;

        deleteAccountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        // Rows bound only for clicks have no fragment field, so the view is kept only here.
        modifyTitleView = Utils.findRequiredView(source, R.id.rl_modify_title, "method 'onClick'");
        modifyTitleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });


        recordingView = Utils.findRequiredView(source, R.id.rlRecording, "method 'onClick'");
        recordingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        // Like every row here, a layout without rl_update makes the whole binding fail in this
        // constructor.
        updateView = Utils.findRequiredView(source, R.id.rl_update, "method 'onClick'");
        updateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        cleanView = Utils.findRequiredView(source, R.id.rl_clean, "method 'onClick'");
        cleanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        privacyView = Utils.findRequiredView(source, R.id.rlPrivacy, "method 'onClick'");
        privacyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        aboutView = Utils.findRequiredView(source, R.id.rl_about, "method 'onClick'");
        aboutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        logoutView = Utils.findRequiredView(source, R.id.rl_logout, "method 'onClick'");
        logoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingFragment target = this.target;
        // Calling unbind twice throws, since the first call clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls the fragment's fields so it keeps no references to the old views.
        target.switchView = null;
        target.mRlVolume = null;
        target.mTvDebug = null;
        target.mTvCache = null;
        target.sw_push = null;
        target.rl_del_account = null;

        // Each listener is removed before its field is cleared; the listeners hold the fragment,
        // so this stops the old views from calling into it after unbind.
        volumeView.setOnClickListener(null);
        volumeView = null;

        deleteAccountView.setOnClickListener(null);
        deleteAccountView = null;

        modifyTitleView.setOnClickListener(null);
        modifyTitleView = null;

        recordingView.setOnClickListener(null);
        recordingView = null;

        updateView.setOnClickListener(null);
        updateView = null;

        cleanView.setOnClickListener(null);
        cleanView = null;

        privacyView.setOnClickListener(null);
        privacyView = null;

        aboutView.setOnClickListener(null);
        aboutView = null;

        logoutView.setOnClickListener(null);
        logoutView = null;
    }
}
