/*
 * Binds tag items into rows of the item_tag layout, showing each tag's title and count and tinting
 * the row background according to the size of the count.
 */
package com.syrelio.driver.module.main.mine.evaluation;

import android.content.Context;
import android.widget.LinearLayout;

import com.syrelio.driver.R;
import com.syrelio.driver.module.vo.TagVO;
import com.zenmevex.adapter.SuperAdapter;
import com.zenmevex.adapter.internal.SuperViewHolder;

import java.util.ArrayList;

public class TagAdapter extends SuperAdapter<TagVO> {
    public TagAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_tag);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, TagVO item) {
        holder.setText(R.id.tv_tilte, item.title);
        // Concatenating with an empty string turns the int count into text before it is set.
        holder.setText(R.id.tv_number, item.number + "");

        LinearLayout linearLayout = (LinearLayout) holder.findViewById(R.id.ll);
        // There are three bands by count: up to 50 gets gray-blue, 51 to 100 gets light blue, and
        // anything above 100 gets the r3_bg_drak_blue drawable; a count of 75, for example, fails
        // the first test and passes the second.
        if (item.number <= 50) {
            linearLayout.setBackgroundResource(R.drawable.r3_bg_gray_blue);
        } else if (item.number > 50 && item.number <= 100) {
            linearLayout.setBackgroundResource(R.drawable.r3_bg_light_blue);
        } else if (item.number > 100) {
            linearLayout.setBackgroundResource(R.drawable.r3_bg_drak_blue);
        }
    }
}
