/*
 * BaseQuickAdapter that shows queue cities as cards, writing each item's siteName into the card's
 * text. Items whose queueStatus is 1 get one pair of card and text colours; all other items get
 * another.
 */
package com.syrelio.driver.module.order.carpool;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrelio.driver.R;
import com.syrelio.driver.data.entity.QueueCityEntity;

import java.util.List;

public class QueueCityAdapter extends BaseQuickAdapter<QueueCityEntity, BaseViewHolder> {

    public QueueCityAdapter(int layoutResId, @Nullable List<QueueCityEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueueCityEntity item) {
        helper
                .setText(R.id.tv_city_name, item.siteName);
        CardView cv_city_name = helper.getView(R.id.cv_city_name);
        TextView tv_city_name = helper.getView(R.id.tv_city_name);
        // Cities with queueStatus 1 are highlighted
        if (item.queueStatus == 1) {
            cv_city_name.setCardBackgroundColor(Color.parseColor("#DC5133"));
            tv_city_name.setTextColor(Color.parseColor("#FFFFFF"));
        }else {
            cv_city_name.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
            tv_city_name.setTextColor(Color.parseColor("#4F5A67"));
        }
    }
}
