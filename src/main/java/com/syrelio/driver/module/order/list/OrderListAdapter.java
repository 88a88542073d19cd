/*
 * Binds each order summary to one row of the list: departure day and time, start and end
 * addresses, an optional trip-type label and a status label. A row shows its date header only when
 * its day differs from the row before it, so rows must arrive in departure order for the grouping
 * to read correctly.
 */
package com.syrelio.driver.module.order.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.syrelio.driver.R;
import com.syrelio.driver.module.vo.OrderSummaryVO;
import com.zenmevex.adapter.internal.SuperViewHolder;
import com.zenmevex.utils.DateUtil;
import com.zenmevex.utils.NumberUtil;
import com.zenmevex.view.refreshview.RefreshAdapter;

import java.util.ArrayList;
import java.util.Date;

public class OrderListAdapter extends RefreshAdapter<OrderSummaryVO> {

    public OrderListAdapter(Context context) {
        // Starts with an empty list; rows arrive later through the replaceAll and addAll calls the
        // fragment makes.
        super(context, new ArrayList<>(), R.layout.item_order_list);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, OrderSummaryVO order) {
        String date = DateUtil.formatDateQuietly(new Date(order.getDepartTime()), "MM月dd日");
        String time = DateUtil.formatDateQuietly(new Date(order.getDepartTime()), "HH:mm");
        if (position == 0) {
            holder.setVisibility(R.id.tv_date, View.VISIBLE);
        } else {
            // Compares formatted day strings with the previous row, so for two orders leaving at
            // 08:00 and 17:30 on the same day, the second row's header is hidden.
            OrderSummaryVO prevOrder = dataList.get(position - 1);
            String prevDate = DateUtil.formatDateQuietly(new Date(prevOrder.getDepartTime()), "MM月dd日");
            int visibility = date.equals(prevDate) ? View.GONE : View.VISIBLE;
            holder.setVisibility(R.id.tv_date, visibility);
        }
        holder.setText(R.id.tv_date, date)
                .setText(R.id.tv_time, time)
                .setText(R.id.tv_start, order.getOriginAddress())
                .setText(R.id.tv_end, order.getDestAddress());
        TextView typeTextView = holder.findViewById(R.id.tv_type);
        // A result of 0 means there is no label for this trip and time pair, so the view is hidden
        // rather than keeping text from a recycled row.
        int typeRes = OrderSummaryVO.tripType(order.typeTrip, order.typeTime);
        if (typeRes == 0) {
            typeTextView.setVisibility(View.GONE);
        } else {
            typeTextView.setText(typeRes);
            typeTextView.setVisibility(View.VISIBLE);
        }
        bindStatusText(holder, order);
    }

    private void bindStatusText(SuperViewHolder holder, OrderSummaryVO order) {
        // This check comes first because the switch and the sub-status read below unbox these
        // values; hiding the label here also clears one left on a recycled row.
        if (order.mainStatus == null || order.subStatus == null) {
            holder.setVisibility(R.id.tv_status, View.GONE);
            return;
        }
        String text = null;
        // Stays true for the in-progress and unpaid labels; the paid, cancelled and unmatched
        // cases set it false before it reaches setSelected.
        boolean selected = true;
        // mainStatus 3: awaiting payment, 4: paid, 5: cancelled; otherwise the sub status decides
        switch (order.mainStatus) {
            case 4:
                if (order.totalFare == null) {
                    text = "已支付";
                } else {
                    text = "¥" + NumberUtil.formatAmount(order.totalFare) + "  已支付";
                }
                selected = false;
                break;
            case 5:
                text = "已取消";
                selected = false;
                break;
            case 3:
                if (order.totalFare == null) {
                    selected = false;
                } else {
                    text = "¥" + NumberUtil.formatAmount(order.totalFare.doubleValue()) + "  " + "未支付";
                }
                break;
            default:
                // Sub statuses 200, 210, 220 and 300 each get a fixed label; 400 shows the unpaid
                // amount only when a fare is present; any other value leaves text null.
                int status = order.subStatus;
                if (status == 200) {
                    text = "未开始";
                } else if (status == 210) {
                    text = "等待接驾";
                } else if (status == 220) {
                    text = "等待乘客上车";
                } else if (status == 300) {
                    text = "行程中";
                } else if (status == 400 && order.totalFare != null) {
                    text = "¥" + NumberUtil.formatAmount(order.totalFare.doubleValue()) + "  " + "未支付";
                } else {
                    selected = false;
                }
                break;
        }
        TextView statusView = holder.findViewById(R.id.tv_status);
        // A null text from any branch, including mainStatus 3 with no fare, hides the label.
        if (text == null) {
            statusView.setVisibility(View.GONE);
        } else {
            statusView.setVisibility(View.VISIBLE);
            statusView.setText(text);
            statusView.setSelected(selected);
        }
    }
}
