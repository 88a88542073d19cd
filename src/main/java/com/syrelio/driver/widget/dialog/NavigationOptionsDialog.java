package com.syrelio.driver.widget.dialog;

import android.content.Context;

import com.syrelio.driver.R;
import com.zenmevex.utils.DisplayUtil;
import com.zenmevex.view.dialog.ExSweetAlertDialog;

public class NavigationOptionsDialog extends ExSweetAlertDialog {

    public NavigationOptionsDialog(Context context, final NavigationSelectorCallback callback) {
        super(context, R.layout.dialog_navigation_selector);
        C(false);
        B(true);

        x(R.anim.dialog_selecter_in);
        y(R.anim.dialog_selecter_out);

        M(DisplayUtil.d(getContext()));
        I(DisplayUtil.c(getContext()) - DisplayUtil.e(getContext()));

        // The background and the cancel button both close the dialog without calling the callback.
        OnSweetClickListener closeListener = ExSweetAlertDialog::i;
        J(R.id.dialog_bg, closeListener);
        J(R.id.dialog_cancel_button, closeListener);

        // Each choice closes the dialog before reporting the type. The callback is called without
        // a null check, so it must not be null.
        J(R.id.dialog_from_start_button, dialog -> {
            dialog.i();
            callback.onNavigationTypeSelected(NavigationPhotoType.FROM_START);
        });

        J(R.id.dialog_end_button, dialog -> {
            dialog.i();
            callback.onNavigationTypeSelected(NavigationPhotoType.FROM_END);
        });
    }

    public enum NavigationPhotoType {FROM_START, FROM_END}

    public interface NavigationSelectorCallback {
        void onNavigationTypeSelected(NavigationPhotoType type);
    }
}
