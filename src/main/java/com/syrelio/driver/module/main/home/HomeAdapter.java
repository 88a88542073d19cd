package com.syrelio.driver.module.main.home;

import android.content.Context;
import android.view.View;

import com.syrelio.driver.R;
import com.syrelio.driver.module.vo.MessageVO;
import com.syrelio.driver.util.TimeUtils;
import com.zenmevex.adapter.SuperAdapter;
import com.zenmevex.adapter.internal.SuperViewHolder;

import java.util.ArrayList;

/**
 * Message rows of the home list (system messages and income notices), each with a delete button.
 */
public class HomeAdapter extends SuperAdapter<MessageVO> {

    public HomeAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_home_message);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, MessageVO item) {
        // Unread (status 1) rows show the dot; sendType 1 shows the text, any other the title.
        holder.setVisibility(R.id.img_status, item.status == 1 ? View.VISIBLE : View.GONE);
        holder.setText(R.id.tv_type, item.type == 1 ? "系统消息" : item.title);
        holder.setText(R.id.tv_time, TimeUtils.formatTime(item.sendTime));
        holder.setText(R.id.tv_content, item.sendType == 1 ? item.content : item.title);
    }

    /**
     * Drops the row at this data position (headers not counted).
     */
    public void remove(int position) {
        if (position >= 0 && position < dataList.size()) {
            dataList.remove(position);
        }
    }
}
