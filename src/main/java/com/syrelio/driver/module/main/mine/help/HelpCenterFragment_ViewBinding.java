/*
 * Connects HelpCenterFragment to its layout: the constructor finds the recycler view and the two
 * clickable rows inside the given root view and sends taps on both rows to the fragment's
 * onClick(). unbind() reverses this. The two row views are kept in fields only so that unbind()
 * can remove their listeners.
 */
package com.syrelio.driver.module.main.mine.help;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;

public class HelpCenterFragment_ViewBinding implements Unbinder {
    private HelpCenterFragment target;

    private View viewAdviceFeedback;
    private View viewContactCustomerService;

    @UiThread
    public HelpCenterFragment_ViewBinding(final HelpCenterFragment target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if the id is missing from the layout, and the quoted field or
        // method name appears in the error message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_contact_customer_service, "method 'onClick'");
        viewContactCustomerService = view;
        // DebouncingOnClickListener ignores taps that follow too quickly, so a rapid double tap
        // does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_advice_feedback, "method 'onClick'");
        viewAdviceFeedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpCenterFragment target = this.target;
        // A second unbind() call fails here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the field stops the fragment from holding the destroyed view after unbinding.
        target.mRecyclerView = null;

        viewContactCustomerService.setOnClickListener(null);
        viewContactCustomerService = null;
        viewAdviceFeedback.setOnClickListener(null);
        viewAdviceFeedback = null;
    }
}
