/*
 * Binds MessageVO items into item_message rows of a refreshable list. onBind chooses the status
 * image, heading, icon, time and body from each item's status, type and sendType, then limits the
 * body to two lines after layout. A uuid passed to setSelectedUuid forces the matching item to
 * status 2 when it is next bound.
 */
package com.syrelio.driver.module.main.mine.message;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.syrelio.driver.R;
import com.syrelio.driver.module.vo.MessageVO;
import com.syrelio.driver.util.TimeUtils;
import com.zenmevex.adapter.internal.SuperViewHolder;
import com.zenmevex.view.refreshview.RefreshAdapter;

import java.util.ArrayList;

public class MessageAdapter extends RefreshAdapter<MessageVO> {
    private String selectedUuid;

    public MessageAdapter(Context mContext) {
        super(mContext, new ArrayList<>(), R.layout.item_message);
    }

    private void ellipsizeToTwoLines(TextView textView) {
        // The listener removes itself on its first layout pass, when the line count is known, so
        // it runs once per bind. Text longer than two lines is cut at the end of line two, minus
        // three characters for the dots. For example, line two ending at index 40 keeps characters
        // 0 to 36 and then appends "...".
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int lineCount = textView.getLineCount();
                if (lineCount > 2) {
                    int endIndex = textView.getLayout().getLineEnd(1);
                    String newText = textView.getText().toString().substring(0, endIndex - 3) + "...";
                    textView.setText(newText);
                }
            }
        });
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, MessageVO bean) {
        // The change is written into the bean itself, so the item keeps status 2 even after
        // selectedUuid later changes.
        if (null != selectedUuid && selectedUuid.equals(bean.uuid)) {
            bean.status = 2;
        }

        // Only statuses 1 and 4 show the status image; the forced status 2 hides it.
        int imgVisible = bean.status == 1 || bean.status == 4 ? View.VISIBLE : View.GONE;
        holder.setVisibility(R.id.img_status, imgVisible);
        String type = bean.type == 1 ? "系统消息" : bean.title;
        holder.setText(R.id.tv_type, type);
        int imgRes = bean.type == 1 ? R.drawable.system_icon_notice : R.drawable.system_icon_pay;
        holder.setImageResource(R.id.img_system, imgRes);
        holder.setText(R.id.tv_time, TimeUtils.formatTime(bean.sendTime));
        String content = bean.sendType == 1 ? bean.content : bean.title;
        holder.setText(R.id.tv_content, content);
        ellipsizeToTwoLines(holder.findViewById(R.id.tv_content));
    }

    void setSelectedUuid(String uuid) {
        this.selectedUuid = uuid;
    }
}
