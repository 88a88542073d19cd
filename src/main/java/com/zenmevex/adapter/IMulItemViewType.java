package com.zenmevex.adapter;

import androidx.annotation.LayoutRes;

/**
 * Several row layouts in one SuperAdapter: a view type per item and a layout per view type.
 */
public interface IMulItemViewType<T> {

    int getItemViewType(int position, T item);

    @LayoutRes
    int getLayoutId(int viewType);
}
