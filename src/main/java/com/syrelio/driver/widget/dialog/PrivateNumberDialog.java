/*
 * Wraps a plain Dialog that shows the dialog_private_number layout with one confirm button.
 * Callers construct it, call build to inflate the layout and configure the window, optionally set
 * a confirm listener, and then call show. show and onClick assume that build has already run,
 * while dismiss and isShowing also work on a dialog that was never built.
 */
package com.syrelio.driver.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.syrelio.driver.R;

public class PrivateNumberDialog implements View.OnClickListener {

    private Context context;
    private Dialog dialog;
    private OnConfirmListener confirmListener;

    public PrivateNumberDialog(Context context) {
        this.context = context;
    }

    public PrivateNumberDialog build() {
        //获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_private_number, null);
        //定义Dialog布局和参数
        dialog = new Dialog(context, R.style.PrivateNumberDialog);
        // Only the confirm button closes it by touch; taps outside are ignored.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Removes the window's default decor padding so the inflated layout reaches the window
        // edges.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;// 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        dialogWindow.setAttributes(lp);
        view.findViewById(R.id.tv_private_number_confirm).setOnClickListener(this);
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * The listener is read at click time, so it may be set before or after build.
     */
    public PrivateNumberDialog setConfirmListener(OnConfirmListener listener) {
        confirmListener = listener;
        return this;
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_private_number_confirm:
                // Dismisses before notifying, so the listener receives an already dismissed
                // Dialog; nothing is called when no listener is set.
                dialog.dismiss();
                if (confirmListener != null) {
                    confirmListener.onConfirm(dialog);
                }
                break;
            default:
        }
    }

    public interface OnConfirmListener {
        void onConfirm(Dialog dialog);
    }

}
