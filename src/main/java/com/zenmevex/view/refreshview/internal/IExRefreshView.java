/*
 * Contract for a view with refresh and load-more states: callers toggle refreshing, loading and
 * enabling, register a RefreshViewListener and set a start position.
 */
package com.zenmevex.view.refreshview.internal;

import com.zenmevex.view.refreshview.RefreshViewListener;

public interface IExRefreshView {

    void onRefresh();

    void onLoadMore();

    void setRefreshEnabled(boolean enabled);

    void setRefreshing(boolean refreshing);

    void setLoadingMore(boolean loadingMore);

    void setRefreshListener(RefreshViewListener viewListener);

    void setStartLoadingPosition(int position);

}
