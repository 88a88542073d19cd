/*
 * Binds each CarpoolPoolEntity to a row that shows origin, destination, departure time, a type
 * label and an info line. The label is chosen from the join type and the order demand, and the
 * info line depends on the module type.
 */
package com.syrelio.driver.module.order.carpoolpool;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.syrelio.driver.R;
import com.syrelio.driver.data.entity.CarpoolPoolEntity;
import com.zenmevex.adapter.SuperAdapter;
import com.zenmevex.adapter.internal.SuperViewHolder;
import com.zenmevex.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;

public class CarpoolPoolAdapter extends SuperAdapter<CarpoolPoolEntity> {
    /**
     * Starts with an empty list, so rows appear only after the fragment replaces the contents.
     */
    CarpoolPoolAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_carpool_pool);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CarpoolPoolEntity item) {
        holder.setText(R.id.tv_start, item.getOriginAddress());
        holder.setText(R.id.tv_end, item.getDestAddress());
        // The Date constructor takes getDeparTime as epoch milliseconds, and the time is shown in
        // 24-hour form, for example 14:05.
        holder.setText(R.id.tv_time, DateUtil.formatDateQuietly(new Date(item.getDeparTime()), "HH:mm"));

        String typeName = null;
        TextView tvType = (TextView) holder.findViewById(R.id.tv_type);
        int demand = item.getOrderDemand();
        // Join types 1, 2 and 4 pick one label when demand is 1 and another label for any other
        // demand. Type 3 has a single label whatever the demand. Any other type leaves typeName
        // null, which hides tv_type below.
        switch (item.getTypeJoin()) {
            case 1:
                if (demand == 1)
                    typeName = "经济拼车";
                else
                    typeName = "机场·拼车";
                break;
            case 2:
                if (demand == 1)
                    typeName = "包车";
                else
                    typeName = "机场·包车";
                break;
            case 3:
                typeName = "跨城小件";
                break;
            case 4:
                if (demand == 1)
                    typeName = "二人快车";
                else
                    typeName = "机场·二人";
                break;
            default:
                break;
        }
        if (TextUtils.isEmpty(typeName)) {
            tvType.setVisibility(View.GONE);
        } else {
            tvType.setVisibility(View.VISIBLE);
            tvType.setText(typeName);
        }

        TextView tvInfo = (TextView) holder.findViewById(R.id.tv_info);
        // An adult count above zero gives text such as 成人2人, and zero or a negative count gives an
        // empty string.
        String infoText = item.getAdultNum() > 0 ? "成人" + item.getAdultNum() + "人" : "";
        // only modules 3 and 5 update the info text
        if (item.getTypeModule() != 3) {
            // Module 5 replaces the adult text with the parcel name. Module 3 keeps the adult
            // text, so with 2 adults it shows 成人2人. For any other module the method returns and
            // tv_info is not set.
            if (item.getTypeModule() != 5) {
                return;
            }
            infoText = item.getParcelInfoName();
        }
        tvInfo.setText(infoText);
    }
}
