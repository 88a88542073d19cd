/*
 * Binds withdrawal records to list rows: the amount, the formatted time, and a status label and
 * color. The label and color are chosen from two fields, first the review status and then, only
 * after a passed review, the withdrawal status.
 */
package com.syrelio.driver.module.main.mine.wallet.withdraw.record;

import android.content.Context;
import android.widget.TextView;

import com.syrelio.driver.R;
import com.syrelio.driver.module.vo.WithdrawRecordVO;
import com.zenmevex.adapter.internal.SuperViewHolder;
import com.zenmevex.view.refreshview.RefreshAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class WithdrawRecordAdapter extends RefreshAdapter<WithdrawRecordVO> {

    /**
     * Turns the record's timestamp into text such as 2024-03-05 14:07 in the device's default time
     * zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public WithdrawRecordAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_withdrawal_record);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, WithdrawRecordVO item) {

        ((TextView)holder.findViewById(R.id.tv_tilte)).setText(getContext().getResources().getString(R.string.withdraw_fee, Math.abs(item.money)+""));
        // item.date is read as milliseconds since the epoch, the unit that the Date constructor
        // expects.
        holder.setText(R.id.tv_date, dateFormat.format(new Date(item.date)));

        int color;
        // statue: 1 pending review, 2 review passed, 3 review failed
        switch (item.statue) {
            case 1:
                holder.setText(R.id.tv_statue, "待审核");
                color = getContext().getResources().getColor(R.color.withdraw_pending_review);
                break;
            case 3:
                holder.setText(R.id.tv_statue, "审核失败");
                color = getContext().getResources().getColor(R.color.withdraw_failure);

                break;
            // A passed review shows the withdrawal progress instead: 1 means in progress and 2
            // means success, and any other value, including 0, falls into the failure label.
            case 2:

                switch (item.withdrawalStatus) {
                    case 1:
                        holder.setText(R.id.tv_statue, "提现中");
                        color = getContext().getResources().getColor(R.color.withdraw_pending_review);
                        break;
                    case 2:
                        holder.setText(R.id.tv_statue, "提现成功");
                        color = getContext().getResources().getColor(R.color.withdraw_success);
                        break;
                    default:
                        holder.setText(R.id.tv_statue, "提现失败");
                        color = getContext().getResources().getColor(R.color.withdraw_failure);
                        break;
                }
                break;
            // For any review status other than 1, 2 or 3, the method returns before setting a
            // status label or color, so that row's status view keeps whatever it was last bound
            // to.
            default:
                return;
        }

        holder.setTextColor(R.id.tv_statue, color);
    }
}
