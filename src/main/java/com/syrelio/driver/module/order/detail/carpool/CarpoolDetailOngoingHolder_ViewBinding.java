/*
 * Connects the views of the ongoing carpool panel to fields of CarpoolDetailOngoingHolder and
 * routes taps on ten of those views to the holder's single onClick. The constructor looks up each
 * view by id under source, casts it to the field's declared type and attaches a debouncing
 * listener where a click is wanted. unbind undoes all of it: it clears every holder field,
 * detaches each listener and drops the retained views. The constructor runs once per binding, and
 * unbind may run at most once, since a second call throws.
 */
package com.syrelio.driver.module.order.detail.carpool;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;
import com.syrelio.driver.widget.CircleImageView;
import com.syrelio.driver.widget.SlideView;

public class CarpoolDetailOngoingHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; unbind sets it to null, and that null is what marks the bindings as
     * cleared.
     */
    private CarpoolDetailOngoingHolder target;

    /**
     * Raw views that carry click listeners are kept so unbind can detach them; iv_location is
     * bound only through its view field, because the holder has no field for it.
     */
    private View viewIvGps;
    private View viewIvPhone;
    private View viewTvTag1;
    private View viewTvTag2;
    private View viewTvSequenceComplete;
    private View viewTvReceiptConfirm;
    private View viewIvCollapse;
    private View viewTvCash;
    private View viewIvLocation;
    private View viewIvParcel;

    @UiThread
    public CarpoolDetailOngoingHolder_ViewBinding(final CarpoolDetailOngoingHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the
        // id is absent from source or the view has another type, so a layout change that drops one
        // of these ids fails at bind time.
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
        target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
        target.mTvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'mTvPerson'", TextView.class);
        target.mTvLeave = Utils.findRequiredViewAsType(source, R.id.tv_leave, "field 'mTvLeave'", TextView.class);
        // The clickable views are fetched as plain View first so the same reference can take the
        // listener, then castView narrows it to the field's type with the same description in its
        // error.
        viewIvGps = Utils.findRequiredView(source, R.id.iv_gps, "field 'mIvGps' and method 'onClick'");
        target.mIvGps = Utils.castView(viewIvGps, R.id.iv_gps, "field 'mIvGps'", ImageView.class);
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive before the previous one
        // has been released on the main thread, so a quick double tap reaches onClick once.
        viewIvGps.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener forwards to the same onClick, so the view argument is the only
                // thing that tells which control was tapped.
                target.onClick(v);
            }
        });
        viewIvPhone = Utils.findRequiredView(source, R.id.iv_phone, "field 'mIvCall' and method 'onClick'");
        target.mIvCall = Utils.castView(viewIvPhone, R.id.iv_phone, "field 'mIvCall'", ImageView.class);
        viewIvPhone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
        target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mTvEnd'", TextView.class);
        // The slide view, like the other views bound without a listener here, gets no click
        // routing; any interaction with it is set up by the holder itself.
        target.mSlideView = Utils.findRequiredViewAsType(source, R.id.slide_view, "field 'mSlideView'", SlideView.class);
        viewTvTag1 = Utils.findRequiredView(source, R.id.tvTag1, "field 'tvTag1' and method 'onClick'");
        target.tvTag1 = Utils.castView(viewTvTag1, R.id.tvTag1, "field 'tvTag1'", TextView.class);
        viewTvTag1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewTvTag2 = Utils.findRequiredView(source, R.id.tvTag2, "field 'tvTag2' and method 'onClick'");
        target.tvTag2 = Utils.castView(viewTvTag2, R.id.tvTag2, "field 'tvTag2'", TextView.class);
        viewTvTag2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Both the passenger list container and its RecyclerView are bound, so the holder can
        // toggle the container separately from the list content.
        target.mLlPasList = Utils.findRequiredViewAsType(source, R.id.ll_pas_list, "field 'mLlPasList'", LinearLayout.class);
        target.mRvPasList = Utils.findRequiredViewAsType(source, R.id.rv_pas_list, "field 'mRvPasList'", RecyclerView.class);
        target.mLlReceiptConfirm = Utils.findRequiredViewAsType(source, R.id.ll_receipt_confirm, "field 'mLlReceiptConfirm'", LinearLayout.class);
        target.mEtReceiptConfirm = Utils.findRequiredViewAsType(source, R.id.et_receipt_confirm, "field 'mEtReceiptConfirm'", EditText.class);
        viewTvReceiptConfirm = Utils.findRequiredView(source, R.id.tv_receipt_confirm, "field 'mTvReceiptConfirm' and method 'onClick'");
        target.mTvReceiptConfirm = Utils.castView(viewTvReceiptConfirm, R.id.tv_receipt_confirm, "field 'mTvReceiptConfirm'", TextView.class);
        viewTvReceiptConfirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewTvSequenceComplete = Utils.findRequiredView(source, R.id.tv_sequence_complete, "field 'mTvSequenceComplete' and method 'onClick'");
        target.mTvSequenceComplete = Utils.castView(viewTvSequenceComplete, R.id.tv_sequence_complete, "field 'mTvSequenceComplete'", TextView.class);
        viewTvSequenceComplete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // llCollapse is bound only as a field, while the ivCollapse toggle next to it also takes a
        // click.
        target.llCollapse = Utils.findRequiredViewAsType(source, R.id.llCollapse, "field 'llCollapse'", LinearLayout.class);
        viewIvCollapse = Utils.findRequiredView(source, R.id.ivCollapse, "field 'ivCollapse' and method 'onClick'");
        target.ivCollapse = Utils.castView(viewIvCollapse, R.id.ivCollapse, "field 'ivCollapse'", ImageView.class);
        viewIvCollapse.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewTvCash = Utils.findRequiredView(source, com.belvavik.driver.R.id.tvCash, "field 'tvCash' and method 'onClick'");
        target.tvCash = Utils.castView(viewTvCash, com.belvavik.driver.R.id.tvCash, "field 'tvCash'", TextView.class);
        viewTvCash.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // dividerCash stays a plain View, so no cast or type check is applied to it.
        target.dividerCash = Utils.findRequiredView(source, R.id.dividerCash, "field 'dividerCash'");
        viewIvParcel = Utils.findRequiredView(source, R.id.ivParcel, "field 'ivParcel' and method 'onClick'");
        // ivParcel is cast to CircleImageView, so the layout must declare that widget type under
        // this id.
        target.ivParcel = Utils.castView(viewIvParcel, R.id.ivParcel, "field 'ivParcel'", CircleImageView.class);
        viewIvParcel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The description names only the method, because this view is not stored in the holder and
        // is reachable only through viewIvLocation.
        viewIvLocation = Utils.findRequiredView(source, R.id.iv_location, "method 'onClick'");
        viewIvLocation.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field cleared before any work, so a second
        // unbind hits the null check and throws instead of clearing twice.
        CarpoolDetailOngoingHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the holder's fields stops it from keeping the panel's views alive after the
        // binding is released.
        target.mIvAvatar = null;
        target.mTvInfo = null;
        target.mTvPerson = null;
        target.mTvLeave = null;
        target.mIvGps = null;
        target.mIvCall = null;
        target.mTvTime = null;
        target.mTvStatus = null;
        target.mTvStart = null;
        target.mTvEnd = null;
        target.mSlideView = null;
        target.tvTag1 = null;
        target.tvTag2 = null;
        target.mLlPasList = null;
        target.mRvPasList = null;
        target.mLlReceiptConfirm = null;
        target.mEtReceiptConfirm = null;
        target.mTvReceiptConfirm = null;
        target.mTvSequenceComplete = null;
        target.llCollapse = null;
        target.ivCollapse = null;
        target.tvCash = null;
        target.dividerCash = null;
        target.ivParcel=null;

        // Each listener is removed before its view reference is dropped; the anonymous listeners
        // hold the target, so leaving them attached would keep the holder reachable from the view
        // tree.
        viewIvGps.setOnClickListener(null);
        viewIvGps = null;
        viewIvPhone.setOnClickListener(null);
        viewIvPhone = null;
        viewTvTag1.setOnClickListener(null);
        viewTvTag1 = null;
        viewTvTag2.setOnClickListener(null);
        viewTvTag2 = null;
        viewTvReceiptConfirm.setOnClickListener(null);
        viewTvReceiptConfirm = null;
        viewTvSequenceComplete.setOnClickListener(null);
        viewTvSequenceComplete = null;
        viewIvCollapse.setOnClickListener(null);
        viewIvCollapse = null;
        viewTvCash.setOnClickListener(null);
        viewTvCash = null;
        viewIvParcel.setOnClickListener(null);
        viewIvParcel = null;
        viewIvLocation.setOnClickListener(null);
        viewIvLocation = null;

    }
}
