package com.zenmevex.adapter;

import android.view.View;

/**
 * Click on a row (or on a view inside it) of a SuperAdapter; position is the item's index in the
 * data list.
 */
public interface OnClickListener<T> {
    void onItemClick(int position, View view, T item);
}
