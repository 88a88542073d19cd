/*
 * A full-width selector for the sender's or the receiver's phone. Tapping one dismisses the dialog
 * and reports SELECT_SENDER (1) or SELECT_RECEIVER (2) to the SelectListener, while the cancel
 * button only dismisses.
 */
package com.syrelio.driver.widget.dialog;

import android.content.Context;

import com.syrelio.driver.R;
import com.zenmevex.utils.DisplayUtil;
import com.zenmevex.view.dialog.ExSweetAlertDialog;

public class SelectPhoneDialog extends ExSweetAlertDialog {
    public static final int SELECT_SENDER = 1;
    public static final int SELECT_RECEIVER = 2;
    public SelectPhoneDialog(Context context, final SelectListener listener) {
        super(context, R.layout.dialog_phone_selector);
        setCanceledOnTouchOutside(false);
        setInAnimation(R.anim.dialog_selecter_in);
        setOutAnimation(R.anim.dialog_selecter_out);

        setDialogWidth(DisplayUtil.getScreenWidth(getContext()));
        // Height excludes the status bar, so the selector covers the screen below it.
        setDialogHeight(DisplayUtil.getScreenHeight(getContext()) - DisplayUtil.getStatusBarHeight(getContext()));

        setOnViewClickListener(R.id.cancel_button, new OnSweetClickListener() {
            @Override
            public void onClick(ExSweetAlertDialog dialog) {
                dialog.dismissDialog();
            }
        });

        setOnViewClickListener(R.id.tv_sender_phone, dialog -> {
            dialog.dismissDialog();
            // listener has no null check, so a null listener fails only when a phone entry is
            // tapped, after the dialog has been dismissed.
            listener.onPhoneSelected(SELECT_SENDER);
        });

        setOnViewClickListener(R.id.tv_receiver_phone, dialog -> {
            dialog.dismissDialog();
            listener.onPhoneSelected(SELECT_RECEIVER);
        });
    }

    public interface SelectListener {
        /**
         * index is one of the two SELECT_ constants above, not a list position.
         */
        void onPhoneSelected(int index);
    }
}
