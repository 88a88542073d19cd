/*
 * Callback pair for refresh and load-more events, one method each.
 */
package com.zenmevex.view.refreshview;

public interface RefreshViewListener {

    void onRefresh();

    void onLoadMore();
}
