/*
 * A load-more footer made of one TextView. Each show method writes a fixed label, or empty text
 * when hideText is set, and the view sizes itself when it is attached to a parent.
 */
package com.zenmevex.view.refreshview.internal;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmevex.utils.DisplayUtil;

public class SimpleLoadMoreView implements ILoadMoreView {

    private final TextView textView;

    /**
     * 是否隐藏文字
     */
    private boolean hideText;

    public SimpleLoadMoreView(Context context) {
        textView = new TextView(context);
        // Sizing is applied on attach because the layout params only exist once a parent has
        // assigned them; it runs again on every attach.
        textView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
                // 48 dp converted to pixels for the screen density, with full width, centered text
                // and a 14 sp font.
                layoutParams.height = DisplayUtil.dp2px(context, 48f);
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                textView.setGravity(Gravity.CENTER);
                textView.setLayoutParams(layoutParams);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        });
    }

    @Override
    public void showLoadComplete() {
        String msg = "";
        // hideText is read at each call, so changing it only affects the next show call; the text
        // already shown stays until then.
        if (!hideText) {
            msg = "加载完成";
        }
        textView.setText(msg);
    }

    @Override
    public void showLoading() {
        String msg = "";
        if (!hideText) {
            msg = "加载中...";
        }
        textView.setText(msg);
    }

    @Override
    public void showNoMore() {
        String msg = "";
        if (!hideText) {
            msg = "没有更多了";
        }
        textView.setText(msg);
    }

    @Override
    public void showPullToLoad() {
        String msg = "";
        if (!hideText) {
            msg = "上拉加载更多";
        }
        textView.setText(msg);
    }

    @Override
    public View getView() {
        return textView;
    }

    @Override
    public void setHideText(boolean hideText) {
        // Does not update the current text; call a show method afterwards to apply it.
        this.hideText = hideText;
    }
}
