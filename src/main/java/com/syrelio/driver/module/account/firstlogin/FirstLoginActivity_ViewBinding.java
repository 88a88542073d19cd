/*
 * ButterKnife binding for FirstLoginActivity. The constructor looks up each annotated view by id
 * under the given root, casts it, stores it on the activity, and wires the relogin text to
 * onClick() through a debouncing listener. unbind() reverses this by nulling those fields and
 * removing the listener, and it can succeed only once per binding.
 */
package com.syrelio.driver.module.account.firstlogin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;
import com.syrelio.driver.widget.CircleImageView;

public class FirstLoginActivity_ViewBinding implements Unbinder {
    private FirstLoginActivity target;

    /**
     * Kept so unbind() can detach the click listener after the activity's own field has been
     * nulled.
     */
    private View reloginView;

    @UiThread
    public FirstLoginActivity_ViewBinding(FirstLoginActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FirstLoginActivity_ViewBinding(final FirstLoginActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has another type; the description string names
        // the field in that error.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'mTvCarNumber'", TextView.class);
        target.mTvCatTag = Utils.findRequiredViewAsType(source, R.id.tv_cat_tag, "field 'mTvCatTag'", TextView.class);
        target.mTvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'mTvCarInfo'", TextView.class);
        // The relogin view is fetched once and reused for both the field and the listener, hence a
        // separate find and then a cast.
        view = Utils.findRequiredView(source, R.id.tv_relogin, "field 'mTvRelogin' and method 'onClick'");
        target.mTvRelogin = Utils.castView(view, R.id.tv_relogin, "field 'mTvRelogin'", TextView.class);
        reloginView = view;
        // Repeated clicks that arrive before the listener re-enables are dropped, so a double tap
        // does not call returnToLogin twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FirstLoginActivity target = this.target;
        // A second unbind() throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvNotice = null;
        target.mIvAvatar = null;
        target.mTvName = null;
        target.mTvCarNumber = null;
        target.mTvCatTag = null;
        target.mTvCarInfo = null;
        target.mTvRelogin = null;

        reloginView.setOnClickListener(null);
        reloginView = null;

    }
}
