/*
 * Footer row shown under the list, made of a hint text and a LinearLoading indicator inflated from
 * x_footer_view. It starts hidden. Only showPullToLoad makes it visible again. The failed,
 * complete and loading states change the text and stop or start the indicator without touching
 * visibility, so they appear only after the footer has been made visible.
 */
package com.zenmevex.view.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zenmevex.base.R;

public class XFooterView extends LinearLayout implements IFooterListener {
    // 底部文字
    private TextView hintView;
    // 加载中图标
    private LinearLoading loadingView;

    public XFooterView(Context context) {
        this(context, null);
    }

    public XFooterView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XFooterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.x_footer_view, this);
        // Width fills the parent and height wraps the inflated content.
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        hintView = findViewById(R.id.tv_footer);
        // The x_load_view id must refer to a LinearLoading in the layout, or this cast fails.
        loadingView = ((LinearLoading) findViewById(R.id.x_load_view));
        // 默认隐藏
        setVisibility(View.GONE);
    }

    /**
     * 上拉加载
     */
    @Override
    public void showPullToLoad() {
        setVisibility(VISIBLE);
        hintView.setText("上拉加载更多...");
        loadingView.stop();
    }

    /**
     * 隐藏
     */
    @Override
    public void hide() {
        setVisibility(View.GONE);
    }

    /**
     * 加载失败
     */
    @Override
    public void showLoadFailed() {
        hintView.setText("加载失败");
        loadingView.stop();
    }

    /**
     * 加载完成
     */
    @Override
    public void showLoadComplete() {
        hintView.setText("加载完成");
        loadingView.stop();
    }

    /**
     * 正在加载
     */
    @Override
    public void showLoading() {
        hintView.setText("正在加载...");
        // start has no effect while the indicator is already visible.
        loadingView.start();
    }
}
