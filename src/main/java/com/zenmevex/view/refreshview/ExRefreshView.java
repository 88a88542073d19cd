package com.zenmevex.view.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenmevex.view.refreshview.internal.IExRefreshView;
import com.zenmevex.view.refreshview.internal.ILoadMoreView;

/**
 * Pull-to-refresh list around its own RecyclerView. Scrolling to within startLoadingPosition rows
 * of the end asks the listener for more, once, until setRefreshing(false) or setLoadingMore(false)
 * ends that load. The adapter's load-more footer shows the state.
 */
public class ExRefreshView extends SwipeRefreshLayout implements IExRefreshView, SwipeRefreshLayout.OnRefreshListener {

    private final RecyclerView recyclerView;
    private RefreshAdapter<?> adapter;
    private RefreshViewListener listener;
    private boolean loadingMore;
    private int startLoadingPosition = 1;

    public ExRefreshView(Context context) {
        this(context, null);
    }

    public ExRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOnRefreshListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
                if (dy <= 0 || loadingMore || isRefreshing() || listener == null || layoutManager == null) {
                    return;
                }
                int lastVisible = view.getChildAdapterPosition(layoutManager.getChildAt(layoutManager.getChildCount() - 1));
                if (lastVisible >= layoutManager.getItemCount() - startLoadingPosition) {
                    onLoadMore();
                }
            }
        });
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RefreshAdapter<?> adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    /**
     * Hides (or shows again) the footer's text, e.g. when a page came back empty.
     */
    public void setHideLoadMoreText(boolean hide) {
        ILoadMoreView loadMoreView = loadMoreView();
        if (loadMoreView != null) {
            loadMoreView.setHideText(hide);
            loadMoreView.showPullToLoad();
        }
    }

    @Override
    public void onRefresh() {
        setLoadingMore(false);
        if (listener != null) {
            listener.onRefresh();
        }
    }

    @Override
    public void onLoadMore() {
        setLoadingMore(true);
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        setEnabled(enabled);
    }

    /**
     * false also ends a load-more in progress.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
        if (!refreshing) {
            setLoadingMore(false);
        }
    }

    @Override
    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
        ILoadMoreView loadMoreView = loadMoreView();
        if (loadMoreView != null) {
            if (loadingMore) {
                loadMoreView.showLoading();
            } else {
                loadMoreView.showPullToLoad();
            }
        }
    }

    @Override
    public void setRefreshListener(RefreshViewListener viewListener) {
        listener = viewListener;
    }

    /**
     * How many rows before the end a load starts; 1 means at the last row.
     */
    @Override
    public void setStartLoadingPosition(int position) {
        startLoadingPosition = position;
    }

    private ILoadMoreView loadMoreView() {
        return adapter != null ? adapter.getLoadMoreView() : null;
    }
}
