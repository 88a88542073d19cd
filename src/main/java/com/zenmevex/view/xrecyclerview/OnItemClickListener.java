/*
 * Click and long-click callbacks carrying the row view and its adapter position.
 */
package com.zenmevex.view.xrecyclerview;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View v, int position);

    void onItemLongClick(View v, int position);
}
