/*
 * Links the views of a MergerHolderFragment's layout to the fragment's fields, then releases them
 * again. The constructor looks up each id under the given root view and assigns the result
 * straight to the target's field. unbind() clears every one of those fields and drops its own
 * reference to the fragment. The binding is therefore single-use: a second unbind() throws.
 */
package com.syrelio.driver.module.merger;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrelio.driver.R;

public final class MergerHolderFragment_ViewBinding implements Unbinder {
    private MergerHolderFragment target;

    @UiThread
    public MergerHolderFragment_ViewBinding(MergerHolderFragment target, View source) {
        this.target = target;

        // Assignments follow layout ids one to one. A field added to the fragment needs both a
        // line here and a matching null-out line in unbind().
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
        target.mTvStartDetail = Utils.findRequiredViewAsType(source, R.id.tv_start_detail, "field 'mTvStartDetail'", TextView.class);
        target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mTvEnd'", TextView.class);
        target.mTvEndDetail = Utils.findRequiredViewAsType(source, R.id.tv_end_detail, "field 'mTvEndDetail'", TextView.class);
        target.mTvTagOthers = Utils.findRequiredViewAsType(source, R.id.tv_tag_others, "field 'mTvTagOthers'", TextView.class);
        target.mTvTagPrice = Utils.findRequiredViewAsType(source, R.id.tv_tag_price, "field 'mTvTagPrice'", TextView.class);
        target.mLayoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'mLayoutMore'", LinearLayout.class);
        target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
        target.mTvSeatNum = Utils.findRequiredViewAsType(source, R.id.tv_seatNum, "field 'mTvSeatNum'", TextView.class);
        target.llPanel = Utils.findRequiredViewAsType(source, R.id.llPanel, "field 'llPanel'", LinearLayout.class);
        target.mTvMile = Utils.findRequiredViewAsType(source, R.id.tv_mile, "field 'mTvMile'", TextView.class);
        target.mIvTitleIcon = Utils.findRequiredViewAsType(source, R.id.iv_popup_title_icon, "field 'mIvTitleIcon'", ImageView.class);
        target.mTvTagType = Utils.findRequiredViewAsType(source, R.id.tv_tag_type, "field 'mTvTagType'", TextView.class);
        target.mTvTagWeight = Utils.findRequiredViewAsType(source, R.id.tv_tag_weight, "field 'mTvTagWeight'", TextView.class);
        target.mTvTagVolume = Utils.findRequiredViewAsType(source, R.id.tv_tag_volume, "field 'mTvTagVolume'", TextView.class);
        target.mIvGoodsSmall = Utils.findRequiredViewAsType(source, R.id.iv_goods_small, "field 'mIvGoodsSmall'", ImageView.class);
        target.mIvGoodsLarge = Utils.findRequiredViewAsType(source, R.id.iv_goods_large, "field 'mIvGoodsLarge'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the nulling below still
        // reaches the fragment.
        MergerHolderFragment target = this.target;
        // A second unbind() throws IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the fragment's view fields are null, so fragment code running after
        // unbind() must not use them.
        target.mTvTitle = null;
        target.mTvStart = null;
        target.mTvStartDetail = null;
        target.mTvEnd = null;
        target.mTvEndDetail = null;
        target.mTvTagOthers = null;
        target.mTvTagPrice = null;
        target.mLayoutMore = null;
        target.mTvMessage = null;
        target.mTvSeatNum = null;
        target.llPanel = null;
        target.mTvMile = null;
        target.mIvTitleIcon = null;
        target.mTvTagType = null;
        target.mTvTagWeight = null;
        target.mTvTagVolume = null;
        target.mIvGoodsSmall = null;
        target.mIvGoodsLarge = null;
    }
}
