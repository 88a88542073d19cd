/*
 * Binds feedback items as an accordion list. Each row shows its text and, when a reply exists, a
 * replied label and the reply. Tapping a row's title opens its body and closes any other row. One
 * position field, shared by all rows, tracks the open row, and each click rebinds the whole list
 * so every row reads that field again.
 */
package com.syrelio.driver.module.main.mine.help.feedback;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrelio.driver.R;
import com.syrelio.driver.module.vo.FeedbackVO;
import com.zenmevex.adapter.SuperAdapter;
import com.zenmevex.adapter.internal.SuperViewHolder;

import java.util.ArrayList;

public class FeedbackAdapter extends SuperAdapter<FeedbackVO> {

  /**
   * Position of the open row, or -1 when all rows are closed, so at most one row is open at a
   * time.
   */
  private int selectedPosition = -1;

  public FeedbackAdapter(Context context) {
    super(context, new ArrayList<>(), R.layout.item_feedback);
  }

  @Override
  public void onBind(SuperViewHolder holder, int viewType, final int position, FeedbackVO item) {

    //标题
    holder.setText(R.id.tv_tilte, item.content);
    //内容
    holder.setText(R.id.tv_content, item.content);
    //回复
    holder.setText(R.id.tv_reply, item.reply);

    TextView tvStatue = (TextView) holder.findViewById(R.id.tv_statue);
    TextView tvReply = (TextView) holder.findViewById(R.id.tv_reply);
    RelativeLayout rlTitle = (RelativeLayout) holder.findViewById(R.id.rl);
    LinearLayout ll = (LinearLayout) holder.findViewById(R.id.ll);

    // TextUtils.isEmpty treats null and "" alike, so a missing reply shows as unreplied. Both
    // branches set every view because recycled holders keep the state of their last item.
    if (!TextUtils.isEmpty(item.reply)) {
      //已回复
      tvStatue.setText(getContext().getResources().getString(R.string.raplyed));
      tvReply.setVisibility(View.VISIBLE);
      tvReply.setText(getContext().getResources().getString(R.string.reply) + item.reply);
    } else {
      //未回复
      tvStatue.setText("");
      tvReply.setVisibility(View.GONE);
      tvReply.setText("");
    }

    ImageView imgNavigator = (ImageView) holder.findViewById(R.id.iv_nav);

    //点击打开
    if (selectedPosition == position) {
      ll.setVisibility(View.VISIBLE);
      imgNavigator.setRotation(-90);
      item.isOpen = true;
    } else {
      ll.setVisibility(View.GONE);
      imgNavigator.setRotation(90);
      item.isOpen = false;
    }


    rlTitle.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Toggles the open row: tapping the open row sets -1, and tapping another row, for example
        // position 3 while 1 is open, sets 3 and closes 1. The position used is the one captured
        // at bind time.
        selectedPosition = selectedPosition == position ? -1 : position;
        notifyDataSetChanged();
      }
    });

  }
}
