package com.zenmevex.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.zenmevex.base.R;

import java.util.List;

/**
 * Cycles through one-line notices in a ViewFlipper, using the notify_in and notify_out animations
 * and a 3000 ms flip interval. setNotices rebuilds one child row per notice, a truncating text
 * plus an arrow icon, and tags each row with its index. The shared onClick turns a tap back into
 * an index and string for OnNoticeClickListener.
 */
public class NoticeView extends ViewFlipper implements View.OnClickListener {

  private Context context;
  private List<String> notices;
  private OnNoticeClickListener listener;

  public NoticeView(Context context) {
    super(context);
    init(context);
  }

  public NoticeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  /**
   * Both constructors route here, so padding, interval and animations are the same however the
   * view is created.
   */
  private void init(Context context) {
    this.context = context;
    setFlipInterval(3000);
    setPadding(dp(5), dp(5), dp(5), dp(5));
    setInAnimation(AnimationUtils.loadAnimation(this.context,
            R.anim.notify_in));
    setOutAnimation(AnimationUtils.loadAnimation(this.context,
            R.anim.notify_out));
  }

  /**
   * Removes earlier rows first, so repeated calls replace the notices instead of adding to them.
   * The list is kept by reference, and clicks later read from it.
   */
  public void setNotices(List<String> notices) {
    removeAllViews();
    this.notices = notices;

    for (int i = 0, size = notices.size(); i < size; i ++) {
      String notice = notices.get(i);
      LinearLayout linearLayout = new LinearLayout(context);
      linearLayout.setOrientation(LinearLayout.HORIZONTAL);
      linearLayout.setGravity(Gravity.CENTER_VERTICAL);
      linearLayout.setPadding(dp(10), 0, dp(5), 0);

      TextView textView = new TextView(context);
      textView.setSingleLine();
      textView.setText(notice);
      textView.setTextSize(12.0f);
      textView.setEllipsize(TextUtils.TruncateAt.END);
      textView.setTextColor(Color.parseColor("#666666"));
      textView.setGravity(Gravity.CENTER_VERTICAL);
      ImageView imageView = new ImageView(context);
      imageView.setBackgroundResource(R.drawable.go);
      // Width 0 with weight 1 lets the text take all space left beside the icon (-2 means wrap
      // content), and END ellipsizing cuts long notices with an ellipsis.
      linearLayout.addView(textView, new LinearLayout.LayoutParams(0, -1, 1.f));
      linearLayout.addView(imageView, new LinearLayout.LayoutParams(-2, -2));

      // The tag holds the notice index for the click callback
      linearLayout.setTag(i);
      linearLayout.setOnClickListener(this);
      // Each row fills the flipper (-1 means match parent), so only one notice shows at a time.
      addView(linearLayout, new FrameLayout.LayoutParams(-1, -1));
    }
  }

  @Override
  public void onClick(View v) {
    // Reads the index from the tag and looks it up in the stored list, so the string comes from
    // the list as it is at tap time.
    int index = (int) v.getTag();
    String notice = notices.get(index);
    if (listener != null) {
      listener.onNoticeClick(index, notice);
    }
  }

  public void setOnNoticeClickListener(OnNoticeClickListener listener) {
    this.listener = listener;
  }

  public interface OnNoticeClickListener {
    void onNoticeClick(int index, String notify);
  }

  /**
   * The cast truncates: 5dp at a density of 2.75 gives 13.75, which becomes 13 pixels.
   */
  private int dp(float dp) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
            context.getResources().getDisplayMetrics());
  }

}
