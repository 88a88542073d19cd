/*
 * Wraps a caller's adapter and appends one footer row after its items when hasFooter is true.
 * Positions below the wrapped count go straight to the wrapped adapter, and the last position maps
 * to a single shared XFooterView. The footer takes a full row in grid and staggered layouts. When
 * an item click listener is set, it is attached to each bound data row.
 */
package com.zenmevex.view.xrecyclerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class XRecyclerViewAdapter extends RecyclerView.Adapter {
    /**
     * Wrapped view types must differ from 1000, or those rows are created and skipped as footers.
     */
    private static final int TYPE_FOOTER = 1000; // 尾部类型
    private final RecyclerView.Adapter wrappedAdapter;
    // 尾部视图
    private final XFooterView footerView;
    // 列表点击
    private OnItemClickListener itemClickListener;
    // 尾部是否显示
    private boolean hasFooter = true;

    public XRecyclerViewAdapter(Context context,
                                RecyclerView.Adapter wrappedAdapter) {
        this.wrappedAdapter = wrappedAdapter;
        footerView = new XFooterView(context);
    }

    /**
     * 尾巴个数
     */
    private int getFooterCount() {
        return hasFooter ? 1 : 0;
    }

    /**
     * 是否为尾部
     */
    private boolean isFooterPosition(int position) {
        // Example: 10 wrapped items plus the footer give a count of 11, so position 10 is the
        // footer. With hasFooter false the footer count is 0 and no valid position matches.
        return position >= getItemCount() - getFooterCount();
    }

    @Override
    public int getItemCount() {
        return wrappedAdapter.getItemCount()
                + getFooterCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooterPosition(position)) { // 尾部
            return TYPE_FOOTER;
        }
        // The position is passed unchanged because data rows come first.
        return wrappedAdapter.getItemViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager already set when the adapter attaches gets this lookup, and it
        // replaces any lookup the caller installed.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = ((GridLayoutManager) layoutManager);
            // 尾部在网格中占满一行
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isFooterPosition(position)) {
                        return gridLayoutManager.getSpanCount();
                    }
                    // The footer takes every span and each data row takes one. Example: span count
                    // 3 gives the footer 3.
                    return 1;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 final int position) {
        // 尾部不进行绑定
        if (holder.getItemViewType() == TYPE_FOOTER) {
            return;
        }
        wrappedAdapter.onBindViewHolder(holder, position);
        if (itemClickListener != null) {
            final RecyclerView.ViewHolder finalHolder = holder;
            // These replace any click listeners the wrapped adapter set on holder.itemView. position is
            // fixed until the row is bound again.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(finalHolder.itemView, position);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    itemClickListener.onItemLongClick(finalHolder.itemView, position);
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        if (viewType == TYPE_FOOTER) {
            // Every footer holder wraps the same XFooterView instance, so the footer keeps its
            // state across rebinds.
            return new HeaderBottomHolder(footerView);
        }
        return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Staggered grids have no span lookup, so the footer gets a full row through its layout
        // params when it appears.
        if (isFooterPosition(holder.getLayoutPosition())) { // 尾部在瀑布流中独占一行
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams != null
                    && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
            }
        }
    }

    public XFooterView getFooterView() {
        return footerView;
    }

    public void setHasFooter(boolean hasFooter) {
        // Observers are not notified; the new value takes effect at the next getItemCount.
        this.hasFooter = hasFooter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * 尾部ViewHolder
     */
    private class HeaderBottomHolder extends
            RecyclerView.ViewHolder {
        HeaderBottomHolder(View itemView) {
            super(itemView);
        }
    }
}
