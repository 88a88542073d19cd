/*
 * Footer contract: getView supplies the view placed at the list end, and the show methods switch
 * it between pull-to-load, loading, complete and no-more; setHideText blanks the text.
 */
package com.zenmevex.view.refreshview.internal;

import android.view.View;

public interface ILoadMoreView {
    /**
     * 加载完毕显示的View
     */
    void showLoadComplete();

    /**
     *显示加载loadding
     */
    void showLoading();

    /**
     * 显示没有更多
     */
    void showNoMore();

    /**
     * 显示上拉加载更多
     */
    void showPullToLoad();

    /**
     * 获取LoadMoreView的视图,就是加入RecyclerView拉到最底部的那个View
     */
    View getView();

    /**
     * 设置是否隐藏文字
     */
    void setHideText(boolean hideText);
}
