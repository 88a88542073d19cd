/*
 * A full-width dialog offers two choices and reports FROM_START or FROM_END through
 * NavigationSelectorCallback. Each choice button dismisses the dialog first and then calls back;
 * the background and the cancel button only dismiss.
 */
package com.syrelio.driver.widget.dialog;

import android.content.Context;

import com.syrelio.driver.R;
import com.zenmevex.utils.DisplayUtil;
import com.zenmevex.view.dialog.ExSweetAlertDialog;

public class NavigationOptionsDialog extends ExSweetAlertDialog {

    public NavigationOptionsDialog(Context context, final NavigationSelectorCallback callback) {
        super(context, R.layout.dialog_navigation_selector);
        setCanceledOnTouchOutside(false);
        setCancelable(true);

        setInAnimation(R.anim.dialog_selecter_in);
        setOutAnimation(R.anim.dialog_selecter_out);

        setDialogWidth(DisplayUtil.getScreenWidth(getContext()));
        // The height subtracts the status bar, so the dialog covers the screen below it.
        setDialogHeight(DisplayUtil.getScreenHeight(getContext()) - DisplayUtil.getStatusBarHeight(getContext()));

        // One listener is reused for the background and the cancel button; both dismiss without
        // calling the callback.
        OnSweetClickListener closeListener = ExSweetAlertDialog::dismissDialog;
        setOnViewClickListener(R.id.dialog_bg, closeListener);
        setOnViewClickListener(R.id.dialog_cancel_button, closeListener);

        // callback is not null-checked, so a null callback fails only when a choice is tapped,
        // after the dialog is already dismissed.
        setOnViewClickListener(R.id.dialog_from_start_button, dialog -> {
            dialog.dismissDialog();
            callback.onNavigationTypeSelected(NavigationPhotoType.FROM_START);
        });

        setOnViewClickListener(R.id.dialog_end_button, dialog -> {
            dialog.dismissDialog();
            callback.onNavigationTypeSelected(NavigationPhotoType.FROM_END);
        });
    }

    public enum NavigationPhotoType {FROM_START, FROM_END}

    public interface NavigationSelectorCallback {
        void onNavigationTypeSelected(NavigationPhotoType type);
    }
}
