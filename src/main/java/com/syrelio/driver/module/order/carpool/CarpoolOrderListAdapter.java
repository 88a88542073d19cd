/*
 * Shows carpool orders in a RecyclerView, one row per CarpoolOrderListEntity, and reports taps
 * back through ItemClickListener. setItems() replaces the backing list and appendItems() adds a
 * page to its end. onBindViewHolder() then fills each row with a date heading (shown only where
 * the day changes from the row above), a trip-type label, order counts and a status chosen by
 * bindStatus(). Row taps report the main order UUID, and the task button also passes the status
 * text currently on screen.
 */
package com.syrelio.driver.module.order.carpool;

import android.content.res.Resources;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrelio.driver.R;
import com.syrelio.driver.data.entity.CarpoolOrderListEntity;
import com.zenmevex.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CarpoolOrderListAdapter extends RecyclerView.Adapter<CarpoolOrderListAdapter.ViewHolder> {

    /**
     * Rows are copied into this list, so later changes to a caller's list don't reach the adapter.
     */
    private final List<CarpoolOrderListEntity> items = new ArrayList<>();
    private ItemClickListener itemClickListener;

    public CarpoolOrderListAdapter() {
    }

    private void onOrderClicked(CarpoolOrderListEntity data, View view) {
        if (itemClickListener != null) {
            itemClickListener.onDetailRequested(data.getMainOrderUuid());
        }
    }

    private void onTaskClicked(CarpoolOrderListEntity data, ViewHolder viewHolder, View view) {
        if (itemClickListener != null) {
            // Passes the status view's displayed text, so the reported status is whatever
            // bindStatus() last wrote into this holder.
            itemClickListener.onTaskOpened(data.getMainOrderUuid(), viewHolder.statusView.getText().toString());
        }
    }

    private void bindStatus(@NonNull ViewHolder holder, CarpoolOrderListEntity item) {
        // A join status of 0 returns before any view is touched, leaving the row's colors, icons
        // and status view as they were.
        if (item.getJoinStatus() == 0) {
            return;
        }

        String statusText = null;
        boolean statusSelected = true;
        // Both branches set the same five text colors, both tag icons and the button background. A
        // recycled holder from a cancelled row is therefore fully restyled when it binds an open
        // one, and the reverse.
        if (item.getCloseStatus() == 0) {
            Resources res = holder.timeView.getResources();
            holder.timeView.setTextColor(Color.parseColor("#ffffff"));
            holder.statusView.setTextColor(res.getColor(R.color.sel_order_status_item));
            holder.startSiteView.setTextColor(Color.parseColor("#22cedb"));
            holder.endSiteView.setTextColor(Color.parseColor("#f99359"));
            holder.orderInfoView.setTextColor(Color.parseColor("#ffffff"));
            holder.startTagView.setImageResource(R.drawable.dra_order_start);
            holder.endTagView.setImageResource(R.drawable.dra_order_end);
            holder.taskButton.setBackgroundResource(R.drawable.bg_00b975_4_radius);
            // An unmatched join status leaves statusText null, which hides the status view below.
            // Only 400, 410, 420, 430, 500 and 540 keep the selected state.
            switch (item.getJoinStatus()) {
                case 400:
                    statusText = "待出发";
                    break;
                case 410:
                case 420:
                case 430:
                case 500:
                    statusText = "行程中";
                    break;
                case 540:
                    // With an order total of 30 and an unpaid total of 12, this becomes ￥30 in
                    // #f99359 followed by /12 in #ffffff, then the unpaid-orders suffix.
                    String priceStr = "<font color=#f99359>orderTotal</font><font color=#ffffff>/unPayTotal</font>";
                    priceStr = priceStr
                            .replace("orderTotal", "￥" + item.getOrderTotalFare())
                            .replace("unPayTotal", "" + item.getUnpaidTotalFare());
                    statusText = priceStr + " 有未支付订单";
                    break;
                case 600:
                case 700:
                    statusText = "￥" + item.getOrderTotalFare() + " 已完成";
                    statusSelected = false;
                    break;
                default:
                    statusSelected = false;
                    break;
            }
        } else {
            holder.taskButton.setBackgroundResource(R.drawable.bg_4c555c_4_radius);
            if (holder.dimmableViews != null && holder.dimmableViews.size() > 0) {
                for (TextView view : holder.dimmableViews) {
                    view.setTextColor(Color.parseColor("#B9B9BC"));
                }
            }
            holder.startTagView.setImageResource(R.drawable.dra_order_cancel);
            holder.endTagView.setImageResource(R.drawable.dra_order_cancel);
            statusText = "已取消";
            statusSelected = false;
        }

        // Every status string goes through Html.fromHtml, so only case 540's font tags change
        // color and plain strings show as written.
        if (statusText == null) {
            holder.statusView.setVisibility(View.GONE);
        } else {
            holder.statusView.setVisibility(View.VISIBLE);
            holder.statusView.setText(Html.fromHtml(statusText));
            holder.statusView.setSelected(statusSelected);
        }
    }

    @Override
    public int getItemCount() {
        return (items != null && items.size() > 0) ? items.size() : 0;
    }

    public void setItems(List<CarpoolOrderListEntity> items) {
        // A null or empty list is ignored: the current rows stay and no change is notified.
        if (items != null && items.size() > 0) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CarpoolOrderListEntity item = items.get(position);
        if (item != null) {
            // Both strings come from the same departure timestamp. The date form is also what
            // decides whether the heading shows.
            String orderDateTime = DateUtil.formatDateQuietly(new Date(item.getDeparTime()), "MM月dd日");
            String orderTime = DateUtil.formatDateQuietly(new Date(item.getDeparTime()), "HH:mm");

            if (position == 0) {
                holder.orderNumberView.setVisibility(View.VISIBLE);
            } else {
                CarpoolOrderListEntity priorOrder = items.get(position - 1);

                // The heading hides when this row's day equals the previous row's day. Departures
                // on 03月05日 at 08:00 and at 14:00 give one heading, on the first row.
                int datePartVisibility = orderDateTime.equals(DateUtil.formatDateQuietly(new Date(priorOrder.getDeparTime()), "MM月dd日")) ? View.GONE : View.VISIBLE;
                holder.orderNumberView.setVisibility(datePartVisibility);
            }
            holder.orderNumberView.setText(orderDateTime);
            holder.timeView.setText(orderTime);

            holder.startSiteView.setText(item.getOriginSite());
            holder.endSiteView.setText(item.getDestSite());

            String typeText = null;
            // Type codes 1, 2 and 4 each pick between two labels by whether orderDemand is 1, and
            // 3 has a single label. Any other code leaves typeText null and hides the type view.
            switch (item.getTypeJoin()) {
                case 1:
                    typeText = (item.getOrderDemand() == 1) ? "经济拼车" : "机场·拼车";
                    break;
                case 2:
                    typeText = (item.getOrderDemand() == 1) ? "包车" : "机场·包车";
                    break;
                case 4:
                    typeText = (item.getOrderDemand() == 1) ? "二人快车" : "机场·二人";
                    break;
                case 3:
                    typeText = "跨城小件";
                    break;
            }

            if (TextUtils.isEmpty(typeText)) {
                holder.typeView.setVisibility(View.GONE);
            } else {
                holder.typeView.setVisibility(View.VISIBLE);
                holder.typeView.setText(typeText);
            }

            bindStatus(holder, item);


            // When the order list is null or empty, the info text is cleared. With 3
            // orders, 5 passengers and no parcels, it reads "订单3 乘客5".
            if (item.getOrderInfoList() != null && item.getOrderInfoList().size() > 0) {
                // 订单集合
                StringBuilder builder = new StringBuilder();
                //订单
                builder.append("订单").append(item.getOrderSum());
                if (item.getOrderPasSum() != 0) {
                    builder.append(" 乘客").append(item.getOrderPasSum());
                } else {
                    builder.append("");
                }
                // Passenger and parcel parts are added only when they are nonzero. One order with
                // 2 parcels and no passengers reads "订单1 带货2".
                if (item.getOrderParcelSum() != 0) {
                    builder.append(" 带货").append(item.getOrderParcelSum());
                } else {
                    builder.append("");
                }
                holder.orderInfoView.setText(builder.toString());
            } else {
                holder.orderInfoView.setText("");
            }
            // Listeners are replaced on each bind, so a recycled holder reports the item it
            // currently shows.
            holder.orderLayout.setOnClickListener(view -> onOrderClicked(item, view));
            holder.taskButton.setOnClickListener(view -> onTaskClicked(item, holder, view));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
        // passed so the layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_carpool_order_list, parent, false);
        return new ViewHolder(view);
    }


    public void appendItems(List<CarpoolOrderListEntity> items) {
        if (items != null && items.size() > 0) {
            int startPos = this.items.size();
            this.items.addAll(items);
            // Notifies only the new range. With 10 rows present and 5 appended, it reports 5
            // insertions starting at position 10. Null or empty input is ignored.
            notifyItemRangeInserted(startPos, items.size());
        }
    }

    /**
     * The fragment supplies one. onTaskOpened also receives the status text shown on the row.
     */
    interface ItemClickListener {
        void onTaskOpened(String mainOrderUuid, String status);

        void onDetailRequested(String mainOrderUuid);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout orderLayout;
        TextView orderNumberView, timeView;
        TextView statusView, startSiteView, endSiteView;
        TextView typeView, orderInfoView;
        ImageView startTagView, endTagView;
        Button taskButton;

        /**
         * Holds the five text views that a cancelled row greys out. The open branch of
         * bindStatus() recolors the same five, while the date heading and type label are never
         * recolored.
         */
        List<TextView> dimmableViews = new ArrayList<>();

        ViewHolder(View itemView) {
            super(itemView);
            orderNumberView = itemView.findViewById(R.id.tv_order);
            timeView = itemView.findViewById(R.id.tv_time);
            startSiteView = itemView.findViewById(R.id.tv_start);
            endSiteView = itemView.findViewById(R.id.tv_end);
            typeView = itemView.findViewById(R.id.tv_type);
            statusView = itemView.findViewById(R.id.tv_status);
            orderInfoView = itemView.findViewById(R.id.tv_order_info);
            orderLayout = itemView.findViewById(R.id.layout_order);
            startTagView = itemView.findViewById(R.id.iv_start_tag);
            endTagView = itemView.findViewById(R.id.iv_end_tag);
            taskButton = itemView.findViewById(R.id.btn_task);

            dimmableViews.add(timeView);
            dimmableViews.add(statusView);
            dimmableViews.add(startSiteView);
            dimmableViews.add(endSiteView);
            dimmableViews.add(orderInfoView);
        }
    }
}
