/*
 * Renders each BillItemVO as a row with its remark, signed amount and time of day. A date header
 * row appears only where the calendar day changes from the previous item. Each timestamp is
 * formatted once with dateFormat, and the result is split into a date part and a time part.
 */
package com.syrelio.driver.module.main.mine.wallet.bill;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.syrelio.driver.R;
import com.syrelio.driver.module.vo.BillItemVO;
import com.zenmevex.adapter.SuperAdapter;
import com.zenmevex.adapter.internal.SuperViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class BillRecordAdapter extends SuperAdapter<BillItemVO> {
    /**
     * The fixed-width pattern puts the date in the first 10 characters, followed by a space and
     * HH:mm:ss.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public BillRecordAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_bill_record);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, BillItemVO item) {
        RelativeLayout rl = (RelativeLayout) holder.findViewById(R.id.rl);
        // item.time goes to Date as epoch milliseconds and is formatted in the default time zone.
        String time = dateFormat.format(new Date(item.time));
        String date = time.substring(0, 10);

        holder.setText(R.id.tv_date, date);
        // The date header shows at position 0 and wherever the date differs from that of the
        // previous entry in dataList; consecutive items on the same day hide it.
        if (layoutPosition != 0) {
            rl.setVisibility(View.GONE);

            String last_time = dateFormat.format(new Date(dataList.get(layoutPosition-1).time));
            String last_date = last_time.substring(0, 10);
            if (date.equals(last_date)) {
                rl.setVisibility(View.GONE);
            } else {
                rl.setVisibility(View.VISIBLE);
            }
        } else {
            rl.setVisibility(View.VISIBLE);
        }

        // Keeps everything after the date, which is the space followed by HH:mm:ss.
        time = time.substring(10);
        holder.setText(R.id.tv_project, item.remark);
        holder.setText(R.id.tv_fee, item.signedMoney);
        holder.setText(R.id.tv_time, time);
    }
}
