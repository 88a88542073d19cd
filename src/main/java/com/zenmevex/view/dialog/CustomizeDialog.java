package com.zenmevex.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenmevex.base.R;
import com.zenmevex.utils.DisplayUtil;

/**
 * Message dialog with a title, a text and up to two buttons, on the dialog_customize layout.
 * Texts and buttons are set first and reach the views in showDialog(), which also builds the
 * dialog if builder() was not called. A button only calls its listener; the listener closes the
 * dialog with dismissDialog(). Back and outside taps do not close it.
 */
public class CustomizeDialog {

    private final Context context;
    private CharSequence titleText;
    private CharSequence contentText;
    private boolean titleHidden;
    private String positiveText;
    private String negativeText;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;

    private Dialog dialog;
    private TextView titleView;
    private TextView contentView;
    private TextView cancelButton;
    private TextView confirmButton;
    private View lineView;

    public CustomizeDialog(Context context) {
        this.context = context;
    }

    /**
     * Creates the dialog and its views; texts set so far are kept.
     */
    @SuppressLint("InflateParams")
    public CustomizeDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_customize, null);
        dialog = new Dialog(context, R.style.CustomizeDialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        int dialogPadding = DisplayUtil.dp2px(context, 50);
        window.getDecorView().setPadding(dialogPadding, 0, dialogPadding, 0);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.gravity = Gravity.CENTER;
        window.setAttributes(windowParams);

        titleView = view.findViewById(R.id.tv_title);
        contentView = view.findViewById(R.id.tv_content);
        cancelButton = view.findViewById(R.id.tv_cancel);
        confirmButton = view.findViewById(R.id.tv_confirm);
        lineView = view.findViewById(R.id.line);
        cancelButton.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onClick(this);
            }
        });
        confirmButton.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onClick(this);
            }
        });
        return this;
    }

    public CustomizeDialog hideTitle() {
        titleHidden = true;
        return this;
    }

    public CustomizeDialog setTitleText(CharSequence text) {
        titleText = text;
        return this;
    }

    /**
     * Tappable spans (SpannableWrap.onClick) in the text work.
     */
    public CustomizeDialog setContentText(CharSequence text) {
        contentText = text;
        return this;
    }

    public CustomizeDialog setPositiveButton(String text, OnConfirmListener listener) {
        positiveText = text;
        confirmListener = listener;
        return this;
    }

    public CustomizeDialog setNegativeButton(String text, OnCancelListener listener) {
        negativeText = text;
        cancelListener = listener;
        return this;
    }

    /**
     * An empty title or text hides its view; a missing button hides it and the divider, and the
     * other button takes the whole row.
     */
    public CustomizeDialog showDialog() {
        if (dialog == null) {
            builder();
        }
        titleView.setVisibility(titleHidden || TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE);
        titleView.setText(titleText);
        contentView.setVisibility(TextUtils.isEmpty(contentText) ? View.GONE : View.VISIBLE);
        contentView.setText(contentText);
        contentView.setMovementMethod(LinkMovementMethod.getInstance());

        boolean hasNegative = !TextUtils.isEmpty(negativeText);
        boolean hasPositive = !TextUtils.isEmpty(positiveText);
        cancelButton.setVisibility(hasNegative ? View.VISIBLE : View.GONE);
        cancelButton.setText(negativeText);
        confirmButton.setVisibility(hasPositive ? View.VISIBLE : View.GONE);
        confirmButton.setText(positiveText);
        lineView.setVisibility(hasNegative && hasPositive ? View.VISIBLE : View.GONE);
        if (!hasNegative) {
            confirmButton.setBackgroundResource(R.drawable.selector_dialog_btn_single);
        }
        if (!hasPositive) {
            cancelButton.setBackgroundResource(R.drawable.selector_dialog_btn_single);
        }
        dialog.show();
        return this;
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public interface OnConfirmListener {
        void onClick(CustomizeDialog dialog);
    }

    public interface OnCancelListener {
        void onClick(CustomizeDialog dialog);
    }
}
