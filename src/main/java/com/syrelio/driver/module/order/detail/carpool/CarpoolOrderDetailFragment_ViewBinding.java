package com.syrelio.driver.module.order.detail.carpool;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrelio.driver.R;
import com.zenmevex.view.HeadView;

public class CarpoolOrderDetailFragment_ViewBinding implements Unbinder {
    /**
     * Bound fragment; set to null by unbind, which makes a second unbind throw.
     */
    private CarpoolOrderDetailFragment target;

    @UiThread
    public CarpoolOrderDetailFragment_ViewBinding(CarpoolOrderDetailFragment target, View source) {
        this.target = target;

        // Both views are required, so a layout missing head_view or cardTip, or declaring them
        // with other types, throws at bind time.
        target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
        target.cardTip = Utils.findRequiredViewAsType(source, R.id.cardTip, "field 'cardTip'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarpoolOrderDetailFragment target = this.target;
        // Clearing the reference before touching the fields makes a repeated unbind fail at this
        // check.
        if (target==null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeadView = null;
        target.cardTip = null;

    }
}
