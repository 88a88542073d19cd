/*
 * Callbacks fired on pull-to-refresh and on reaching the list's end.
 */
package com.zenmevex.view.xrecyclerview;

public interface IXRecyclerViewListener {
    /**
     * 下拉刷新
     */
    void onRefresh();

    /**
     * 上拉加载
     */
    void onLoadMore();
}
