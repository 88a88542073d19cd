package com.syrelio.driver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that asks for the next page when it is scrolled to the bottom of its content. It
 * asks once per arrival at the bottom, and not at all after setNoMoreData until finishLoading.
 */
public class XScrollView extends ScrollView {

    public interface XScrollViewListener {
        void onLoadMore();
    }

    private XScrollViewListener listener;
    private boolean atBottom;
    private boolean noMoreData;

    public XScrollView(Context context) {
        super(context);
    }

    public XScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setXScrollViewListener(XScrollViewListener listener) {
        this.listener = listener;
    }

    /**
     * The page has arrived (or a refresh has): the bottom may ask again.
     */
    public void finishLoading() {
        noMoreData = false;
        atBottom = false;
    }

    /**
     * The last page has arrived: the bottom no longer asks.
     */
    public void setNoMoreData() {
        noMoreData = true;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        boolean bottom = child != null && t + getHeight() >= child.getHeight() + getPaddingBottom();
        if (bottom && !atBottom && !noMoreData && listener != null) {
            listener.onLoadMore();
        }
        atBottom = bottom;
    }
}
