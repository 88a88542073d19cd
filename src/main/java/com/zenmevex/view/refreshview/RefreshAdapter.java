/*
 * A list adapter that keeps a load-more view as the last footer, after any other footers. A
 * default text footer is created on first attach if none was set, other footers are inserted in
 * front of it, and setLoadMoreView either appends one or swaps out the current one in the last
 * slot.
 */
package com.zenmevex.view.refreshview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmevex.adapter.IMulItemViewType;
import com.zenmevex.adapter.SuperAdapter;
import com.zenmevex.view.refreshview.internal.ILoadMoreView;
import com.zenmevex.view.refreshview.internal.IRefreshAdapter;
import com.zenmevex.view.refreshview.internal.SimpleLoadMoreView;

import java.util.List;

public abstract class RefreshAdapter<DATA> extends SuperAdapter<DATA> implements IRefreshAdapter {

    public ILoadMoreView loadMoreView;

    /**
     * 初始化单中布局的适配器
     *
     * @param context      上下文
     * @param data         数据集合
     * @param itemLayoutId 布局的ID
     */
    public RefreshAdapter(Context context, List<DATA> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    /**
     * 初始化多种布局的适配器
     *
     * @param context   上下文
     * @param data      数据集合
     * @param multiTypeSupport 实现接口用来获取布局的ID以及对应的viewType
     */
    public RefreshAdapter(Context context, List<DATA> data, IMulItemViewType<DATA> multiTypeSupport) {
        super(context, data, multiTypeSupport);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Created lazily so a load-more view set before attaching is kept rather than doubled.
        if (loadMoreView == null) {
            loadMoreView = new SimpleLoadMoreView(getContext());
            super.addFooterView(loadMoreView.getView());
            loadMoreView.showPullToLoad();
        }
    }

    @Override
    public ILoadMoreView getLoadMoreView() {
        return loadMoreView;
    }

    @Override
    public void addFooterView(View child) {
        // With loadMoreView set and 2 footers, the child goes to index 1, just before the load-more
        // view. With it null, the child is appended.
        footerViews.add(loadMoreView != null ? footerViews.size() - 1 : footerViews.size(), child);
        onFooterViewsChanged();
        // The new child is second to last when a load-more view follows it, otherwise last.
        notifyItemInserted(loadMoreView != null ? getItemCount() - 2 : getItemCount() - 1);
    }

    @Override
    public void setLoadMoreView(ILoadMoreView loadMoreView) {
        // First footer of this kind is appended; a later one replaces the last footer entry, which
        // the insertion rule above keeps as the load-more view.
        if (this.loadMoreView == null) {
            this.loadMoreView = loadMoreView;
            footerViews.add(loadMoreView.getView());
            notifyItemInserted(getItemCount() - 1);
        } else {
            footerViews.remove(footerViews.size() - 1);
            footerViews.add(loadMoreView.getView());
            this.loadMoreView = loadMoreView;
            notifyItemChanged(getItemCount() - 1);
        }
        // Every new or replaced footer starts in the pull-to-load state.
        this.loadMoreView.showPullToLoad();
    }
}
