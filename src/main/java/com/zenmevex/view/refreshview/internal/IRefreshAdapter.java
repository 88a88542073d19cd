/*
 * Getter and setter for an adapter's load-more footer view.
 */
package com.zenmevex.view.refreshview.internal;

public interface IRefreshAdapter {

    ILoadMoreView getLoadMoreView();

    void setLoadMoreView(ILoadMoreView loadMoreView);
}
