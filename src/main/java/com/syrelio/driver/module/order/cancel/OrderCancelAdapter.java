/*
 * List adapter for cancel reasons that tracks a single selected row. selectedPosition starts at
 * -1, meaning no selection. setSelectedPosition redraws the list, so onBind marks only the
 * matching row as selected and shows its check icon there.
 */
package com.syrelio.driver.module.order.cancel;

import android.content.Context;
import android.view.View;

import com.syrelio.driver.R;
import com.syrelio.driver.module.vo.CancelReasonVO;
import com.zenmevex.adapter.SuperAdapter;
import com.zenmevex.adapter.internal.SuperViewHolder;
import com.zenmevex.utils.TypeUtils;

import java.util.ArrayList;

public class OrderCancelAdapter extends SuperAdapter<CancelReasonVO> {

    private int selectedPosition = -1;

    public OrderCancelAdapter(Context context, int resId) {
        super(context, new ArrayList<CancelReasonVO>(), resId);
    }


    public String getSelectedTag() {
        // No selection yields an empty tag; for example -1 returns "", which cancelOrder treats as
        // no reason chosen.
        if (selectedPosition < 0) return "";
        final CancelReasonVO vo = dataList.get(selectedPosition);
        if (vo == null) return "";
        return TypeUtils.getValue(vo.tagName);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, CancelReasonVO reasonVO) {

        holder.setText(R.id.tv_content, TypeUtils.getValue(reasonVO.tagName));


        // Each rebind recomputes this, so a change of selection clears the old row and marks the
        // new one in one notify.
        final boolean selected = selectedPosition == position;


        holder.findViewById(com.belvavik.driver.R.id.layout).setSelected(selected);
        holder.findViewById(R.id.tv_content).setSelected(selected);

        // GONE rather than INVISIBLE, so unselected rows do not reserve space for the icon.
        holder.setVisibility(R.id.iv_select, selected ? View.VISIBLE : View.GONE);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataChanged();
    }
}
