package com.zenmevex.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.AnimRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.zenmevex.base.R;

/**
 * Alert dialog in two forms: a typed alert (title, text, confirm and optional cancel button) on
 * the dialog_ex_alert layout, or any layout whose views get click listeners through
 * setOnViewClickListener. A button without a listener closes the dialog.
 */
public class ExSweetAlertDialog extends Dialog {

    public enum AlertDialogType {NORMAL_TYPE, ERROR_TYPE, WARNING_TYPE}

    public interface OnSweetClickListener {
        void onClick(ExSweetAlertDialog dialog);
    }

    private final AlertDialogType type;
    private final View contentView;
    private String titleText;
    private String contentText;
    private String confirmText;
    private String cancelText;
    private OnSweetClickListener confirmListener;
    private OnSweetClickListener cancelListener;
    private int inAnimation;
    private int outAnimation;
    private int width;
    private int height;

    public ExSweetAlertDialog(Context context, AlertDialogType type) {
        super(context, R.style.CustomizeDialog);
        this.type = type;
        setContentView(R.layout.dialog_ex_alert);
        contentView = findViewById(R.id.layout_alert);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> onButton(confirmListener));
        findViewById(R.id.tv_cancel).setOnClickListener(v -> onButton(cancelListener));
    }

    public ExSweetAlertDialog(Context context, @LayoutRes int layoutId) {
        super(context, R.style.CustomizeDialog);
        this.type = null;
        setContentView(layoutId);
        contentView = ((android.view.ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    }

    public ExSweetAlertDialog setTitleText(String text) {
        titleText = text;
        return this;
    }

    public ExSweetAlertDialog setContentText(String text) {
        contentText = text;
        return this;
    }

    /**
     * "确定" when not set.
     */
    public ExSweetAlertDialog setConfirmText(String text) {
        confirmText = text;
        return this;
    }

    /**
     * The cancel button shows only with a text.
     */
    public ExSweetAlertDialog setCancelText(String text) {
        cancelText = text;
        return this;
    }

    public ExSweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmListener = listener;
        return this;
    }

    public ExSweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        cancelListener = listener;
        return this;
    }

    /**
     * A view of the layout; a null listener closes the dialog.
     */
    public void setOnViewClickListener(@IdRes int viewId, OnSweetClickListener listener) {
        findViewById(viewId).setOnClickListener(v -> onButton(listener));
    }

    /**
     * Played on the content when the dialog shows.
     */
    public void setInAnimation(@AnimRes int animation) {
        inAnimation = animation;
    }

    /**
     * Played on the content before dismissDialog() closes the dialog.
     */
    public void setOutAnimation(@AnimRes int animation) {
        outAnimation = animation;
    }

    /**
     * Window width in pixels, applied on show.
     */
    public void setDialogWidth(int width) {
        this.width = width;
    }

    public void setDialogHeight(int height) {
        this.height = height;
    }

    @Override
    public void show() {
        if (type != null) {
            TextView titleView = findViewById(R.id.tv_title);
            titleView.setText(titleText);
            titleView.setVisibility(TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE);
            TextView contentTextView = findViewById(R.id.tv_content);
            contentTextView.setText(contentText);
            contentTextView.setVisibility(TextUtils.isEmpty(contentText) ? View.GONE : View.VISIBLE);
            TextView confirmButton = findViewById(R.id.tv_confirm);
            confirmButton.setText(TextUtils.isEmpty(confirmText) ? "确定" : confirmText);
            TextView cancelButton = findViewById(R.id.tv_cancel);
            cancelButton.setText(cancelText);
            cancelButton.setVisibility(TextUtils.isEmpty(cancelText) ? View.GONE : View.VISIBLE);
            findViewById(R.id.line).setVisibility(TextUtils.isEmpty(cancelText) ? View.GONE : View.VISIBLE);
        }
        super.show();
        Window window = getWindow();
        if (window != null && (width != 0 || height != 0)) {
            window.setLayout(width != 0 ? width : window.getAttributes().width,
                    height != 0 ? height : window.getAttributes().height);
        }
        if (inAnimation != 0 && contentView != null) {
            contentView.startAnimation(AnimationUtils.loadAnimation(getContext(), inAnimation));
        }
    }

    /**
     * Closes the dialog, after the out animation when one is set.
     */
    public void dismissDialog() {
        if (outAnimation == 0 || contentView == null || !isShowing()) {
            dismiss();
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(getContext(), outAnimation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                contentView.post(ExSweetAlertDialog.this::dismiss);
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        contentView.startAnimation(animation);
    }

    private void onButton(OnSweetClickListener listener) {
        if (listener != null) {
            listener.onClick(this);
        } else {
            dismissDialog();
        }
    }
}
