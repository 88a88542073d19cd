/*
 * Single-choice adapter for complaint reasons. selectedPosition is compared with each row's layout
 * position during binding to mark that row and show its check icon. getSelectedTagName reads the
 * same index from dataList, and setSelectedPosition stores a new index and rebinds the rows.
 */
package com.syrelio.driver.module.order.complain;

import android.content.Context;
import android.view.View;

import com.syrelio.driver.R;
import com.syrelio.driver.module.vo.ComplainVO;
import com.zenmevex.adapter.SuperAdapter;
import com.zenmevex.adapter.internal.SuperViewHolder;
import com.zenmevex.utils.TypeUtils;

import java.util.ArrayList;

public class OrderComplainAdapter extends SuperAdapter<ComplainVO> {

    /**
     * -1 means no reason is selected; otherwise it is an index into dataList.
     */
    private int selectedPosition = -1;

    public OrderComplainAdapter(Context context, int layoutResId) {
        super(context, new ArrayList<>(), layoutResId);
    }

    public String getSelectedTagName() {
        // For example, with the default -1 this returns an empty string without touching dataList.
        if (selectedPosition < 0) {
            return "";
        }
        ComplainVO item = dataList.get(selectedPosition);
        return item == null ? "" : TypeUtils.getValue(item.tagName);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, ComplainVO item) {
        holder.setText(R.id.tv_content, TypeUtils.getValue(item.tagName));
        // Each row is checked against its layout position; the selected row is marked on both
        // views and shows iv_select, and the rest hide it.
        boolean selected = selectedPosition == layoutPosition;
        holder.findViewById(com.belvavik.driver.R.id.layout).setSelected(selected);
        holder.findViewById(R.id.tv_content).setSelected(selected);
        holder.setVisibility(R.id.iv_select, selected ? View.VISIBLE : View.GONE);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds the rows so the old selection's marks clear and the new one's appear.
        notifyDataChanged();
    }
}
