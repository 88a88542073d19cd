/*
 * Finds MainActivity's pager, tab layout and duty frame by id, assigns them to its fields, and
 * clears them on unbind. The one-argument constructor searches the window's decor view. A missing
 * view, or one of the wrong type, makes findRequiredViewAsType throw at bind time, naming the
 * field in its message.
 */
package com.syrelio.driver.module.main;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.syrelio.driver.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.mVpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'mVpMain'", ViewPager.class);
        target.mTabMain = Utils.findRequiredViewAsType(source, R.id.tab_main, "field 'mTabMain'", TabLayout.class);
        target.mFlMainDuty = Utils.findRequiredViewAsType(source, R.id.fl_main_duty, "field 'mFlMainDuty'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // unbind works only once: target is cleared first, so a second call throws instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVpMain = null;
        target.mTabMain = null;
        target.mFlMainDuty = null;
    }
}
