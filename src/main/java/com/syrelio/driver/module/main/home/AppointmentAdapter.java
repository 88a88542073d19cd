package com.syrelio.driver.module.main.home;

import android.content.Context;

import com.syrelio.driver.R;
import com.syrelio.driver.module.vo.OrderSummaryVO;
import com.zenmevex.adapter.SuperAdapter;
import com.zenmevex.adapter.internal.SuperViewHolder;
import com.zenmevex.utils.DateUtil;

import java.util.ArrayList;

/**
 * Recent appointments in the home header: departure time, trip type, start and end.
 */
public class AppointmentAdapter extends SuperAdapter<OrderSummaryVO> {

    public AppointmentAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_home_appointment);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, OrderSummaryVO item) {
        holder.setText(R.id.tv_time, DateUtil.formatAppointmentTime(item.getDepartTime()));
        int type = item.typeModule == null ? 0 : OrderSummaryVO.tripType(item.typeModule, item.typeTime);
        holder.setText(R.id.tv_type, type == 0 ? "" : getContext().getString(type));
        holder.setText(R.id.tv_start, item.getOriginAddress());
        holder.setText(R.id.tv_end, item.getDestAddress());
    }
}
