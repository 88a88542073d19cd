package com.zenmevex.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmevex.adapter.internal.SuperViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items, with optional header rows before and footer rows
 * after them. Subclasses fill a row in onBind. Positions given to onBind and to the click
 * listeners are indexes in the data list (headers not counted).
 */
public abstract class SuperAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {

    /** Header and footer rows get a view type of their own each, from this number on. */
    private static final int FIRST_EXTRA_TYPE = 100000;

    private final Context context;
    private final int layoutId;
    private final IMulItemViewType<T> multiItemViewType;
    protected List<T> dataList;
    protected final List<View> headerViews = new ArrayList<>();
    protected final List<View> footerViews = new ArrayList<>();
    private OnClickListener<T> itemClickListener;
    private final SparseArray<OnClickListener<T>> childClickListeners = new SparseArray<>();
    private final SparseArray<View> extraViews = new SparseArray<>();

    /**
     * One row layout for every item. The list is used as it is, not copied.
     */
    public SuperAdapter(Context context, List<T> data, int layoutId) {
        this(context, data, layoutId, null);
    }

    /**
     * A row layout per view type.
     */
    public SuperAdapter(Context context, List<T> data, IMulItemViewType<T> multiItemViewType) {
        this(context, data, 0, multiItemViewType);
    }

    private SuperAdapter(Context context, List<T> data, int layoutId, IMulItemViewType<T> multiItemViewType) {
        this.context = context;
        this.dataList = data == null ? new ArrayList<>() : data;
        this.layoutId = layoutId;
        this.multiItemViewType = multiItemViewType;
    }

    public abstract void onBind(SuperViewHolder holder, int viewType, int layoutPosition, T item);

    public Context getContext() {
        return context;
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + dataList.size() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerViews.size()) {
            return extraViewType(headerViews.get(position));
        }
        int index = position - headerViews.size();
        if (index >= dataList.size()) {
            return extraViewType(footerViews.get(index - dataList.size()));
        }
        return multiItemViewType != null ? multiItemViewType.getItemViewType(index, dataList.get(index)) : 0;
    }

    @NonNull
    @Override
    public SuperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View extraView = extraViews.get(viewType);
        if (extraView != null) {
            return new SuperViewHolder(detach(extraView));
        }
        int layout = multiItemViewType != null ? multiItemViewType.getLayoutId(viewType) : layoutId;
        SuperViewHolder holder = new SuperViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
        holder.itemView.setOnClickListener(v -> {
            int index = holder.getAdapterPosition() - headerViews.size();
            if (itemClickListener != null && index >= 0 && index < dataList.size()) {
                itemClickListener.onItemClick(index, v, dataList.get(index));
            }
        });
        for (int i = 0; i < childClickListeners.size(); i++) {
            OnClickListener<T> listener = childClickListeners.valueAt(i);
            View child = holder.itemView.findViewById(childClickListeners.keyAt(i));
            if (child != null) {
                child.setOnClickListener(v -> {
                    int index = holder.getAdapterPosition() - headerViews.size();
                    if (index >= 0 && index < dataList.size()) {
                        listener.onItemClick(index, v, dataList.get(index));
                    }
                });
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull SuperViewHolder holder, int position) {
        int index = position - headerViews.size();
        if (index < 0 || index >= dataList.size()) {
            return;
        }
        onBind(holder, holder.getItemViewType(), index, dataList.get(index));
    }

    public void add(T item) {
        dataList.add(item);
        notifyDataSetChanged();
    }

    /**
     * A null list adds nothing.
     */
    public void addAll(List<T> items) {
        if (items != null) {
            dataList.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * The rows become a copy of items (none for null).
     */
    public void replaceAll(List<T> items) {
        List<T> copy = items == null ? null : new ArrayList<>(items);
        dataList.clear();
        addAll(copy);
    }

    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        footerViews.add(view);
        onFooterViewsChanged();
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * Called after the footer list changed, before the change is notified.
     */
    protected void onFooterViewsChanged() {
    }

    public void setOnItemClickListener(OnClickListener<T> listener) {
        itemClickListener = listener;
    }

    /**
     * Clicks on the view with this id inside a row; set it before the rows are created.
     */
    public void setOnItemChildClickListener(int viewId, OnClickListener<T> listener) {
        childClickListeners.put(viewId, listener);
    }

    private int extraViewType(View view) {
        int index = extraViews.indexOfValue(view);
        if (index >= 0) {
            return extraViews.keyAt(index);
        }
        int type = FIRST_EXTRA_TYPE + extraViews.size();
        extraViews.put(type, view);
        return type;
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }
}
