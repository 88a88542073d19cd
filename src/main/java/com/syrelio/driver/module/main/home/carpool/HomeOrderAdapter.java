/*
 * Binds carpool home orders to list rows: each row shows its addresses, departure time, a type
 * label from typeJoin and orderDemand, a status label and colour scheme from closeStatus and
 * joinStatus, and a summary of order, passenger and parcel counts. onBind points the shared view
 * fields at the current row's views, and bindStatus reads those fields, so it must only run right
 * after that assignment inside onBind. Row and button clicks pass the main order uuid to the
 * ItemClickListener, and the button also passes the status text found through its tag.
 */
package com.syrelio.driver.module.main.home.carpool;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrelio.driver.R;
import com.syrelio.driver.data.entity.CarpoolHomeOrderEntity;
import com.zenmevex.adapter.SuperAdapter;
import com.zenmevex.adapter.internal.SuperViewHolder;
import com.zenmevex.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeOrderAdapter extends SuperAdapter<CarpoolHomeOrderEntity> {

    /**
     * onTaskClick gets the main order uuid and the row's status label, onItemClick only the uuid.
     */
    interface ItemClickListener {
        void onTaskClick(String orderUuid, String btnStatus);
        void onItemClick(String orderUuid);
    }

    private ItemClickListener itemClickListener;

    HomeOrderAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_carpool_order_list);
    }


    private void onOrderItemClick(CarpoolHomeOrderEntity data, View v) {
        // With no listener set, row clicks are ignored.
        if (itemClickListener != null) itemClickListener.onItemClick(data.getMainOrderUuid());
    }

    /**
     * btnStatus is the text shown in the row's tvStatus (kept as the button's tag), so changing
     * the labels in bindStatus changes what the listener receives.
     */
    private void onTaskButtonClick(CarpoolHomeOrderEntity data, View v) {
        if (itemClickListener != null)
            itemClickListener.onTaskClick(data.getMainOrderUuid(), ((TextView) v.getTag()).getText().toString());
    }

    /**
     * Point at the views of the row bound most recently; they are valid only during the current
     * onBind.
     */
    private TextView tvType, tvTime, tvStart, tvEnd, tvStatus, tvOrderInfo;
    private ImageView ivStartTag, ivEndTag;
    private Button btnTask;

    /**
     * Emptied and refilled on every bind with that row's text views, so a cancelled order greys
     * only its own row.
     */
    private final List<TextView> textViews = new ArrayList<>();

    private void bindStatus(CarpoolHomeOrderEntity data) {
        // joinStatus 0 returns before any view is changed.
        if (data.getJoinStatus() == 0) {
            // do nothing
            return;
        }
        String status = null;
        boolean isSelected = true;
        // closeStatus 0 gets the normal colour scheme and a label picked by joinStatus; any other
        // closeStatus is shown greyed as cancelled.
        if (data.getCloseStatus() == 0) {
            Resources res = tvType.getResources();
            tvTime.setTextColor(Color.parseColor("#ffffff"));
            tvStatus.setTextColor(res.getColor(R.color.sel_order_status_item));
            tvStart.setTextColor(Color.parseColor("#22cedb"));
            tvEnd.setTextColor(Color.parseColor("#f99359"));
            tvOrderInfo.setTextColor(Color.parseColor("#ffffff"));
            ivStartTag.setImageResource(R.drawable.dra_order_start);
            ivEndTag.setImageResource(R.drawable.dra_order_end);
            btnTask.setBackgroundResource(R.drawable.bg_00b975_4_radius);
            // For example 410 maps to the in-trip label; an unlisted joinStatus leaves status
            // null, so tvStatus is hidden.
            switch (data.getJoinStatus()) {
                case 400:
                    status = "待出发";
                    break;
                case 410:
                case 420:
                case 430:
                case 500:
                    status = "行程中";
                    break;
                case 540:
                    // The font tags colour the total orange and the unpaid part white: a total
                    // fare of 50 and unpaid 20 give "￥50" followed by "/20" and the unpaid-orders
                    // text.
                    status = "<font color=#f99359>orderTotal</font><font color=#ffffff>/unPayTotal</font>"
                        .replace("orderTotal", "￥" + data.getOrderTotalFare())
                        .replace("unPayTotal", "" + data.getUnpaidTotalFare()) +
                        " 有未支付订单";
                    break;
                case 600:
                case 700:
                    status = "￥" + data.getOrderTotalFare() + " 已完成";
                    // Completed orders show the total fare but are not drawn as selected.
                    isSelected = false;
                    break;
                default:
                    isSelected = false;
                    break;
            }
        } else {
            if (textViews != null && textViews.size() > 0) {
                for (TextView tvTest : textViews) {
                    tvTest.setTextColor(Color.parseColor("#B9B9BC"));
                }
            }
            ivStartTag.setImageResource(R.drawable.dra_order_cancel);
            ivEndTag.setImageResource(R.drawable.dra_order_cancel);
            btnTask.setBackgroundResource(R.drawable.bg_4c555c_4_radius);
            isSelected = false;
            status = "已取消";
        }
        // Html.fromHtml turns the font tags of case 540 into colour spans; the plain labels pass
        // through as text.
        if (status == null) tvStatus.setVisibility(View.GONE);
        else {
            tvStatus.setVisibility(View.VISIBLE);

            tvStatus.setText(Html.fromHtml(status));
            tvStatus.setSelected(isSelected);
        }
    }

    void setItemClickListener(ItemClickListener l) {
        itemClickListener = l;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, final CarpoolHomeOrderEntity data) {
        // A null item leaves the recycled row as it was.
        if (data == null) return;
        StringBuilder orderInfoStr = new StringBuilder();
        String type = null;

        holder.setText(R.id.tv_start, data.getOriginAddress());
        holder.setText(R.id.tv_end, data.getDestAddress());
        holder.setText(R.id.tv_time, DateUtil.formatAppointmentTime(data.getDeparTime()));

        // The whole order layout takes the row click, apart from the task button.
        LinearLayout linearLayout = (LinearLayout) holder.findViewById(R.id.layout_order);

        tvType = (TextView) holder.findViewById(R.id.tv_type);
        tvTime = (TextView) holder.findViewById(R.id.tv_time);
        tvStart = (TextView) holder.findViewById(R.id.tv_start);
        tvEnd = (TextView) holder.findViewById(R.id.tv_end);
        tvStatus = (TextView) holder.findViewById(R.id.tv_status);
        tvOrderInfo = (TextView) holder.findViewById(R.id.tv_order_info);
        ivStartTag = (ImageView) holder.findViewById(R.id.iv_start_tag);
        ivEndTag = (ImageView) holder.findViewById(R.id.iv_end_tag);
        btnTask = (Button) holder.findViewById(R.id.btn_task);
        // The tag ties the button to its own row's status view, so the click reads this row even
        // after the adapter's fields have moved on.
        btnTask.setTag(tvStatus); // the row's own status, read when its button is clicked

        // Same id as tvOrderInfo, so both names point at one view.
        TextView tvTest = (TextView) holder.findViewById(R.id.tv_order_info);

        // 只保留当前条目的文字控件，取消状态时只置灰本条目
        textViews.clear();
        textViews.add(tvTime);
        textViews.add(tvStatus);
        textViews.add(tvStart);
        textViews.add(tvEnd);
        textViews.add(tvTest);

        linearLayout.setOnClickListener(v -> onOrderItemClick(data, v));

        btnTask.setOnClickListener(v -> onTaskButtonClick(data, v));

        // typeJoin 1, 2 and 4 have two labels each: orderDemand 1 picks the first and any other
        // value the second; typeJoin 3 has one label, and any other typeJoin leaves type null,
        // which hides tvType.
        switch (data.getTypeJoin()) {
            case 1:
                type = data.getOrderDemand() == 1 ? "经济拼车" : "机场·拼车";
                break;
            case 2:
                type = data.getOrderDemand() == 1 ? "包车" : "机场·包车";
                break;
            case 3:
                type = "跨城小件";
                break;
            case 4:
                type = data.getOrderDemand() == 1 ? "二人快车" : "机场·二人";
                break;
        }
        if (TextUtils.isEmpty(type)) {
            tvType.setVisibility(View.GONE);
        } else {
            tvType.setVisibility(View.VISIBLE);
            tvType.setText(type);
        }

        // Runs after every view field has been set for this row, which bindStatus relies on.
        bindStatus(data);

        // A null or empty list clears tvTest's text. Otherwise zero passenger or parcel counts are
        // left out, e.g. sums 3, 2 and 0 give "订单3 乘客2".
        if (data.getOrderInfoList() == null || data.getOrderInfoList().size() <= 0) {
            orderInfoStr.append("");
        } else {
            orderInfoStr.append("订单").append(data.getOrderSum());
            if (data.getOrderPasSum() != 0) {
                orderInfoStr.append(" 乘客").append(data.getOrderPasSum());
            } else {
                orderInfoStr.append("");
            }
            if (data.getOrderParcelSum() != 0) {
                orderInfoStr.append(" 带货").append(data.getOrderParcelSum());
            } else {
                orderInfoStr.append("");
            }
        }
        tvTest.setText(orderInfoStr.toString());
    }
}
