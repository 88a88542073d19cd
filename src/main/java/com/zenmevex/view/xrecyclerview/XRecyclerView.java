/*
 * Wraps a RecyclerView inside a SwipeRefreshLayout to provide pull-to-refresh and load-more at the
 * bottom. The view is its own refresh listener, and it forwards both refresh and load-more to an
 * optional IXRecyclerViewListener. Three flags are shared. loadEnabled gates the bottom check,
 * loadingMore stops the check firing twice, and scrolledDown records the last scroll direction.
 * setAdapter wraps the caller's adapter in an XRecyclerViewAdapter that owns the footer, so it
 * must run before any method that touches the footer. Callers report results back through
 * refreshComplete, onLoadFailed, setLoadComplete or setNoMore.
 */
package com.zenmevex.view.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class XRecyclerView extends SwipeRefreshLayout implements
        SwipeRefreshLayout.OnRefreshListener, IXRecyclerViewListener {
    private final RecyclerView recyclerView;
    // 适配器
    private XRecyclerViewAdapter adapter;
    // 是否可以触发加载
    private boolean loadEnabled = true;
    // 是否正在加载中
    private boolean loadingMore = false;
    // 是否往下拉
    private boolean scrolledDown = false;
    private IXRecyclerViewListener listener;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The RecyclerView is created in code and added as the only child, so it is the content
        // the refresh gesture pulls.
        recyclerView = new RecyclerView(context);
        addView(recyclerView);
        initListeners();
    }

    private void initListeners() {
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // 默认宽度占满父布局，高度自适应
                recyclerView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                recyclerView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        });
        // 添加滚动事件
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView,
                                             int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 没有加载事件 直接返回
                if (!loadEnabled) {
                    return;
                }
                // Stays -1 for a layout manager of any other type, and -1 matches the last index
                // only when the list has zero items.
                int lastVisibleItemPosition = -1;
                // 滚动状态为闲置
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView
                            .getLayoutManager();
                    // GridLayoutManager的回调
                    if (layoutManager instanceof GridLayoutManager) {
                        GridLayoutManager gridLayoutManager = ((GridLayoutManager) layoutManager);
                        lastVisibleItemPosition = gridLayoutManager
                                .findLastVisibleItemPosition();
                        // LinearLayoutManager 回调
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) layoutManager);
                        lastVisibleItemPosition = linearLayoutManager
                                .findLastVisibleItemPosition();
                        // StaggeredGridLayoutManager的回调
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                        // One slot per span, since each column reports its own last visible item;
                        // the largest is taken. Example: columns reporting {18, 20} give 20.
                        int[] lastPositions = new int[staggeredGridLayoutManager
                                .getSpanCount()];
                        staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                        lastVisibleItemPosition = findMaxPosition(lastPositions);
                    }
                    // 判断是否滑动到底部，并且是往下滚动
                    if (lastVisibleItemPosition == recyclerView
                            .getLayoutManager().getItemCount() - 1
                            && scrolledDown && !loadingMore) {
                        onLoadMore();
                    }
                }
            }

            /**
             * 获取数组中最大的
             */
            private int findMaxPosition(int[] pos) {
                int maxPos = pos[0];
                for (int position : pos) {
                    if (position > maxPos) {
                        maxPos = position;
                    }
                }
                return maxPos;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 不小于0表示往下在滚动
                scrolledDown = dy >= 0;
            }
        });

        // The view listens to itself so onRefresh can update the flags before forwarding to the
        // external listener.
        setOnRefreshListener(this);

    }

    /**
     * 外部调用标识加载错误
     */
    public void onLoadFailed() {
        // refreshComplete runs first and shows the pull prompt, making the footer visible and
        // re-enabling loading. The failure text then overwrites the hint, so the footer stays
        // visible with that message and the next bottom scroll can load again.
        refreshComplete();
        loadingMore = false;
        adapter.getFooterView().showLoadFailed();
    }


    /**
     * 外部调用 加载完成
     */
    public void refreshComplete() {
        // Ends the spinner and sets loadEnabled back to true, even after setNoMore; loadingMore is
        // left unchanged.
        setRefreshing(false);
        loadEnabled = true;
        adapter.getFooterView().showPullToLoad();
    }

    /**
     * 外部调用 没有更多数据，隐藏footer
     */
    public void setNoMore() {
        // Loading stays off until refreshComplete, setLoadComplete(false) or setLoadEnable(true)
        // turns it back on.
        loadingMore = false;
        loadEnabled = false;
        adapter.getFooterView().hide();
    }

    /**
     * 内部调用设置正在加载
     */
    public void startLoadMore() {
        // Blocks the scroll check from firing again until setNoMore, setLoadComplete or onLoadFailed clears it.
        loadingMore = true;
        adapter.getFooterView().showLoading();
    }

    @Override
    public void onRefresh() {
        // Load-more is disabled for the duration of a refresh, so the two cannot start together.
        setRefreshing(true);
        loadEnabled = false;
        if (listener != null)
            listener.onRefresh();
    }

    @Override
    public void onLoadMore() {
        // The flag and footer are set before the listener runs, so a listener that reports its
        // result synchronously is not overwritten by showLoading.
        startLoadMore();
        if (listener != null)
            listener.onLoadMore();
    }

    // 设置适配器
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Each call builds a new wrapper with a new footer view, replacing any earlier one.
        this.adapter = new XRecyclerViewAdapter(getContext(), adapter);
        // The observer on the caller's adapter forwards its change notifications to the wrapper.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                XRecyclerView.this.adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Positions pass through unchanged because the wrapper adds a row only after all
                // wrapped rows.
                XRecyclerView.this.adapter.notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                XRecyclerView.this.adapter.notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                XRecyclerView.this.adapter.notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                XRecyclerView.this.adapter.notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A move is forwarded as a full data change, so the wrapper rebinds every row.
                XRecyclerView.this.adapter.notifyDataSetChanged();
            }
        });
        // The footer row exists only if loading was enabled when setAdapter ran. Later
        // setLoadEnable calls change only footer visibility, not the row count.
        this.adapter.setHasFooter(loadEnabled);
        recyclerView.setAdapter(this.adapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        recyclerView.setLayoutManager(layout);

    }

    /**
     * true ends load-more and shows the complete text, while false re-enables loading and shows
     * the pull prompt. Either way, any pending load is cleared.
     */
    public void setLoadComplete(boolean hasLoadComplete) {
        loadingMore = false;
        if (hasLoadComplete) {// 加载完成 不触发加载
            loadEnabled = false;
            adapter.getFooterView().showLoadComplete();
        } else { // 加载未完成 触发加载
            loadEnabled = true;
            adapter.getFooterView().showPullToLoad();
        }
    }

    public void setLoadEnable(boolean loadEnable) {
        // Enabling leaves the footer as it is; only disabling hides it.
        loadEnabled = loadEnable;
        if (!loadEnable) {
            adapter.getFooterView().hide();
        }
    }

    public void setXRecyclerViewListener(IXRecyclerViewListener listener) {
        this.listener = listener;
    }

}
