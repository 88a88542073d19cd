/*
 * Binds each CommentVO to a passenger evaluation row. The row shows the formatted creation date
 * and the content, or a fixed fallback text when the content is null or empty.
 */
package com.syrelio.driver.module.main.mine.evaluation;

import android.content.Context;
import android.text.TextUtils;

import com.syrelio.driver.R;
import com.syrelio.driver.module.vo.CommentVO;
import com.syrelio.driver.util.TimeUtils;
import com.zenmevex.adapter.SuperAdapter;
import com.zenmevex.adapter.internal.SuperViewHolder;

import java.util.ArrayList;

/**
 * 乘客评价
 */
public class EvaluationAdapter extends SuperAdapter<CommentVO> {

    public EvaluationAdapter(Context context) {
        // Starts with an empty list; rows arrive later through the fragment's clear and addAll
        // calls.
        super(context, new ArrayList<CommentVO>(), R.layout.item_passengers_evaluation);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CommentVO item) {
        holder.setText(R.id.tv_date, TimeUtils.formatDate(item.createOn));
        holder.setText(R.id.tv_content, TextUtils.isEmpty(item.content) ? "系统默认评价" : item.content);
    }
}
