/*
 * Builds a title bar from XML attributes: a title, an optional left image, and a right slot that
 * holds either an image or a text. The constructor reads the attributes with the theme, falling
 * back to the HeadViewDefStyle style and to colour resources. It raises the bar with a 3dp
 * elevation and translation Z. The left image finishes the hosting Activity when tapped. The
 * getters and setters let code change the title and right slot, or attach other handlers to the
 * exposed views, after inflation.
 */
package com.zenmevex.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.view.ViewCompat;

import com.zenmevex.base.R;
import com.zenmevex.utils.DisplayUtil;

public class HeadView extends FrameLayout {

  private final ImageView leftImage;
  private final ImageView rightImage;
  private final TextView titleView;
  private final TextView rightText;

  public HeadView(Context context) {
    this(context, null);
  }

  public HeadView(final Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * The theme-aware obtainStyledAttributes with defStyleAttr and R.style.HeadViewDefStyle lets
   * values from a style or the theme fill in attributes missing from XML.
   */
  public HeadView(final Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    LayoutInflater.from(context).inflate(R.layout.head_view, this);
    TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.HeadView,
            defStyleAttr, R.style.HeadViewDefStyle);

    titleView = findViewById(R.id.tv_head_title);
    leftImage = findViewById(R.id.img_head_left);
    rightImage = findViewById(R.id.img_head_right);
    rightText = findViewById(R.id.tx_head_right);

    // Each colour falls back to a fixed colour resource when its attribute is missing from the
    // XML, the style and the theme.
    titleView.setText(typedArray.getString(R.styleable.HeadView_head_title));
    titleView.setTextColor(typedArray.getColor(R.styleable.HeadView_title_text_color, context.getResources().getColor(R.color.head_title)));
    rightText.setTextColor(typedArray.getColor(R.styleable.HeadView_right_text_color, context.getResources().getColor(R.color.head_right)));
    setBackgroundColor(typedArray.getColor(R.styleable.HeadView_head_background_color, context.getResources().getColor(R.color.head_background)));

    int leftResource = typedArray.getResourceId(R.styleable.HeadView_left_image, 0);
    if (leftResource != 0) {
      leftImage.setImageResource(leftResource);
      leftImage.setVisibility(VISIBLE);
    }

    // The image is checked before the text, so when both are given the text wins: it is shown and
    // the image is hidden again.
    int rightResource = typedArray.getResourceId(R.styleable.HeadView_right_image, 0);
    if (rightResource != 0) {
      rightImage.setImageResource(rightResource);
      rightImage.setVisibility(VISIBLE);
      rightText.setVisibility(GONE);
    }

    String rightStr = typedArray.getString(R.styleable.HeadView_right_text);
    if (!TextUtils.isEmpty(rightStr)) {
      rightText.setText(rightStr);
      rightText.setVisibility(VISIBLE);
      rightImage.setVisibility(GONE);
    }
    ViewCompat.setElevation(this, DisplayUtil.dp2px(context, 3.0F));
    ViewCompat.setTranslationZ(this, DisplayUtil.dp2px(context, 3.0F));
    // Casting the context requires this view to be created with an Activity context.
    leftImage.setOnClickListener(v -> ((Activity) context).finish());
    typedArray.recycle();
  }

  /**
   * Callers can replace the default finish behaviour by setting their own click listener on this
   * view.
   */
  public View getLeftView() {
    return leftImage;
  }

  public boolean getLeftVisibility() {
    return leftImage.getVisibility() == View.VISIBLE;
  }

  public View getRightTextView() {
    return rightText;
  }

  public View getRightView() {
    return rightImage;
  }

  /**
   * Hides with INVISIBLE rather than GONE, so the left slot keeps its space and the title does not
   * shift. The right-slot setters use GONE instead.
   */
  public void setLeftVisibility(boolean visible) {
    leftImage.setVisibility(visible ? VISIBLE : INVISIBLE);
  }

  public void setRightImageVisibility(boolean visible) {
    rightImage.setVisibility(visible ? VISIBLE : GONE);
  }

  public void setRightTxt(@StringRes int resource) {
    rightText.setText(resource);
  }

  public void setRightTxt(String txt) {
    rightText.setText(txt);
  }

  public void setRightTxtVisibility(boolean visible) {
    rightText.setVisibility(visible ? VISIBLE : GONE);
  }

  public void setTitle(@StringRes int resource) {
    titleView.setText(resource);
  }

  public void setTitle(String title) {
    titleView.setText(title);
  }
}
