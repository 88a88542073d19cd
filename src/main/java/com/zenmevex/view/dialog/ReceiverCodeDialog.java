/*
 * Builds and shows a centered modal dialog that shows a receipt code inside a fixed, formatted
 * message, with an optional title and up to two buttons. Callers store texts and listeners through
 * the chained setters. They then call build(), which inflates the layout, sets up the window and
 * binds the views, and then show(), which copies the stored texts into the views before
 * displaying. The *Label setters write straight into the bound views, so they only work after
 * build(). Button clicks go to the registered listeners, which receive this wrapper and decide for
 * themselves whether to dismiss.
 */
package com.zenmevex.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenmevex.base.R;
import com.zenmevex.utils.DisplayUtil;
import com.zenmevex.utils.SpannableWrap;

/**
 * 收货码弹框
 */
public class ReceiverCodeDialog {
    private final Context context;
    /**
     * These texts are held until show() copies them into the views; an empty or null value hides
     * the matching view instead.
     */
    private String titleText = null;
    private String contentText = null;
    private String cancelText = null;
    private String confirmText = null;
    /**
     * These view references stay null until build() calls bindViews.
     */
    private TextView titleView = null;
    private TextView contentView = null;
    private TextView cancelButton = null;
    private TextView confirmButton = null;
    private View lineView = null;
    private OnCancelListener cancelListener;
    private OnConfirmListener confirmListener;

    private Dialog dialog;

    public ReceiverCodeDialog(Context context) {
        this.context = context;
    }

    /**
     * show() calls this on every display, and it only ever hides views. A view hidden once stays
     * hidden on later shows unless setTitleLabel or setContentLabel makes it visible again; the
     * buttons have no such path.
     */
    private void updateViews() {
        if (TextUtils.isEmpty(titleText)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(titleText);
        }
        if (TextUtils.isEmpty(contentText)) {
            contentView.setVisibility(View.GONE);
        } else {
            // The content is built as four 14dp spans: a fixed label, the code followed by a
            // comma, a fixed notice, and a closing warning. The code and the warning share one
            // color, and the other two spans share the other. For example, contentText "1234"
            // shows the label, then "1234，" in the highlight color.
            SpannableWrap.setText("收货码:")
                    .textColor(Color.parseColor("#4F5A67"))
                    .textSize(DisplayUtil.dp2px(context, 14), false)
                    .append(contentText + "，")
                    .textColor(Color.parseColor("#F99359"))
                    .textSize(DisplayUtil.dp2px(context, 14), false)
                    .append("系统已通过短信将\n该收件码发送给发件人;\n")
                    .textColor(Color.parseColor("#4F5A67"))
                    .textSize(DisplayUtil.dp2px(context, 14), false)
                    .append("确认收货前请勿将收货码告知司机")
                    .textColor(Color.parseColor("#F99359"))
                    .textSize(DisplayUtil.dp2px(context, 14), false)
                    .into(contentView);
        }

        // When only one button remains, it takes the single-button background and the divider is
        // hidden. For example, an empty cancelText with confirmText "OK" shows just the confirm
        // button. If both texts are empty, both buttons are hidden.
        if (TextUtils.isEmpty(cancelText)) {
            cancelButton.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
            confirmButton.setBackgroundResource(R.drawable.selector_dialog_btn_single);
        } else {
            cancelButton.setText(cancelText);
        }

        if (TextUtils.isEmpty(confirmText)) {
            confirmButton.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
            cancelButton.setBackgroundResource(R.drawable.selector_dialog_btn_single);
        } else {
            confirmButton.setText(confirmText);
        }
    }

    private void bindViews(View view) {
        titleView = view.findViewById(R.id.tv_title);
        contentView = view.findViewById(R.id.tv_content);
        cancelButton = view.findViewById(R.id.tv_cancel);
        confirmButton = view.findViewById(R.id.tv_confirm);
        lineView = view.findViewById(R.id.line);

        // Clicks do not dismiss the dialog by themselves; a listener must call dismiss().
        cancelButton.setOnClickListener(this::onCancelClicked);
        confirmButton.setOnClickListener(this::onConfirmClicked);
    }

    private void onCancelClicked(View view) {
        if (cancelListener != null) {
            cancelListener.onCancel(this);
        }
    }

    private void onConfirmClicked(View view) {
        if (confirmListener != null) {
            confirmListener.onConfirm(this);
        }
    }

    @SuppressLint("InflateParams")
    public ReceiverCodeDialog build() {
        // The layout is inflated with a null parent because the dialog window supplies the
        // container once setContentView runs.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_customize, null);
        dialog = new Dialog(context, R.style.CustomizeDialog);
        dialog.setCanceledOnTouchOutside(false);
        // 监听返回事件,如果点击返回键则无法取消dialog
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        // 50dp of padding on each side of the decor view, together with MATCH_PARENT width, gives
        // a centered dialog as wide as the screen minus 100dp.
        int dialogPadding = DisplayUtil.dp2px(context, 50);
        window.getDecorView().setPadding(dialogPadding, 0, dialogPadding, 0);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.gravity = Gravity.CENTER;
        window.setAttributes(windowParams);

        bindViews(view);

        return this;
    }

    public void dismiss() {
        if (dialog != null)
            dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public ReceiverCodeDialog setCancelAction(String text, OnCancelListener cancelListener) {
        cancelText = text;
        this.cancelListener = cancelListener;
        return this;
    }

    /**
     * This only works after build(), and it changes the text without touching visibility.
     */
    public void setCancelLabel(String text) {
        cancelButton.setText(text);
    }

    /**
     * Like setCanceledOnTouchOutside2, this acts on the dialog directly, so build() must have run.
     */
    public void setCancelable(boolean flag) {
        dialog.setCancelable(flag);
    }

    public void setCanceledOnTouchOutside2(boolean flag) {
        dialog.setCanceledOnTouchOutside(flag);
    }

    public ReceiverCodeDialog setConfirmAction(String text, OnConfirmListener confirmListener) {
        confirmText = text;
        this.confirmListener = confirmListener;
        return this;
    }

    public void setConfirmLabel(String text) {
        confirmButton.setText(text);
    }

    public ReceiverCodeDialog setContentText(String text) {
        contentText = text;
        return this;
    }

    /**
     * This shows plain, unformatted text and forces the view visible, because updateViews hides it
     * when contentText was empty.
     */
    public void setContentLabel(String text) {
        contentView.setText(text);
        contentView.setVisibility(View.VISIBLE);
    }

    public ReceiverCodeDialog setTitleText(String text) {
        titleText = text;
        return this;
    }

    public void setTitleLabel(String text) {
        titleView.setText(text);
        titleView.setVisibility(View.VISIBLE);
    }

    /**
     * The null check only prints a stack trace, so build() must already have run for updateViews
     * and dialog.show() to work.
     */
    public ReceiverCodeDialog show() {
        if (dialog == null) {
            try {
                throw new Exception("please init");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        updateViews();
        dialog.show();
        return this;
    }

    public interface OnCancelListener {
        void onCancel(ReceiverCodeDialog dlg);
    }

    public interface OnConfirmListener {
        void onConfirm(ReceiverCodeDialog dlg);
    }
}
