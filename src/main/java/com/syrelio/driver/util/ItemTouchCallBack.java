/*
 * Drag handler for a DetailPasAdapter list. onMove reorders the adapter's items one swap at a time
 * inside the movable window, notifies the adapter and reports the new order to the MoveListener.
 * clearView, run when the gesture ends, refreshes the selection if the item moved and clears the
 * selected order id. Every callback casts the adapter to DetailPasAdapter, so any other adapter
 * fails with ClassCastException.
 */
package com.syrelio.driver.util;

import android.graphics.Color;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.syrelio.driver.module.order.detail.carpool.DetailPasAdapter;

import java.util.Collections;

public class ItemTouchCallBack extends ItemTouchHelper.Callback {
    RecyclerView.Adapter adapter;
    private MoveListener moveListener;

    /**
     * Endpoints of the last accepted move. clearView compares them to tell whether anything moved,
     * then sets them equal.
     */
    private int fromPosition;
    private int toPosition;

    private boolean dragInProgress;
    private boolean swipeInProgress;

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setBackgroundColor(Color.WHITE);

        if (fromPosition != toPosition) {
            ((DetailPasAdapter) adapter).refreshSelection();
            fromPosition = toPosition;
        }

        ((DetailPasAdapter) adapter).setSelectedOrderUuid("");
    }

    /**
     * Long press does not start a drag, so a drag must be begun through ItemTouchHelper.startDrag.
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag flags are LEFT and RIGHT and swipe flags are 0, so items cannot be swiped away.
        return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder1) {
        int fromPo = viewHolder.getAdapterPosition();
        int toPo = viewHolder1.getAdapterPosition();
        int firstMovable = ((DetailPasAdapter) adapter).getFirstMovablePosition();
        int limit = ((DetailPasAdapter) adapter).getLimit();
        // Only targets in [firstMovable, limit) are accepted; the source position is not checked.
        // Example: firstMovable 2 and limit 5 allow targets 2 to 4.
        if (toPo < firstMovable || toPo >= limit ) {
            return false;
        }
        //更新数据源,移动item
        if (fromPo < toPo) {
            // Adjacent swaps shift the item step by step. Moving from 1 to 3 swaps 1 with 2, then
            // 2 with 3, which puts the item at 3 and moves each item in between up one place.
            for (int i = fromPo; i < toPo; i++) {
                Collections.swap(((DetailPasAdapter) adapter).getItems(), i, i + 1);
            }
        } else {
            for (int i = fromPo; i > toPo; i--) {
                Collections.swap(((DetailPasAdapter) adapter).getItems(), i, i - 1);
            }
        }
        adapter.notifyItemMoved(fromPo, toPo);  //更新UI

        fromPosition = fromPo;
        toPosition = toPo;

        // The listener is optional. When set, it is called on every accepted step, not only when
        // the drag ends.
        if (moveListener != null) {
            moveListener.onItemsMoved(((DetailPasAdapter) adapter).getItems());
        }

        return true;
    }

    public ItemTouchCallBack(RecyclerView.Adapter adapter, MoveListener moveListener) {
        this.adapter = adapter;
        this.dragInProgress = false;
        this.swipeInProgress = false;
        this.moveListener = moveListener;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        //拖拽的颜色
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            // Grey marks the row being held; clearView turns it back to white.
            viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }
}
