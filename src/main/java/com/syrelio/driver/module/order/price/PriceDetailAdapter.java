/*
 * Renders each OrderCostItemEntity as a row showing the item name and the cost followed by "元".
 * The list starts empty and is filled by PriceDetailActivity through replaceAll. Both fields pass
 * through TypeUtils.getValue before display.
 */
package com.syrelio.driver.module.order.price;

import android.content.Context;

import com.syrelio.driver.R;
import com.syrelio.driver.data.entity.OrderCostItemEntity;
import com.zenmevex.adapter.SuperAdapter;
import com.zenmevex.adapter.internal.SuperViewHolder;
import com.zenmevex.utils.TypeUtils;

import java.util.ArrayList;

public class PriceDetailAdapter extends SuperAdapter<OrderCostItemEntity> {

    public PriceDetailAdapter(Context context, int layoutId) {
        super(context, new ArrayList<>(), layoutId);
    }

    @Override
    public void onBind(SuperViewHolder viewHolder, int viewType, int layoutPosition, OrderCostItemEntity cost) {
        viewHolder.setText(R.id.tv_tag, TypeUtils.getValue(cost.item))
                .setText(R.id.tv_value, TypeUtils.getValue(cost.cost) + "元");
    }

}
