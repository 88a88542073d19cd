/*
 * Shows FAQ entries as rows of the item_faq layout, each row filled only with the article title;
 * the adapter starts with an empty list that the help fragment fills later.
 */
package com.syrelio.driver.module.main.mine.help;

import android.content.Context;

import com.syrelio.driver.R;
import com.syrelio.driver.module.vo.FaqVO;
import com.zenmevex.adapter.SuperAdapter;
import com.zenmevex.adapter.internal.SuperViewHolder;

import java.util.ArrayList;

public class FaqAdapter extends SuperAdapter<FaqVO> {
    FaqAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_faq);

    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, FaqVO item) {
        holder.setText(R.id.tv_title, item.articleTitle);
    }
}
