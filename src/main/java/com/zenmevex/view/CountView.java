/*
 * Provides a count display flanked by subtract and add buttons, as used for a quantity picker. The
 * constructor inflates the layout, wires both buttons to this view's onClick, and applies optional
 * button images from XML attributes. Taps are only reported to the registered
 * CountView.OnClickListener; the shown number changes only through setCount, so the caller keeps
 * the count and pushes it back.
 */
package com.zenmevex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenmevex.base.R;

public class CountView extends RelativeLayout implements View.OnClickListener {

  private final TextView countText;
  private final ImageView subButton;
  private final ImageView addButton;

  /**
   * A separate listener type from View.OnClickListener: it has one callback per button.
   */
  private CountView.OnClickListener clickListener;

  public CountView(Context context) {
    this(context, null);
  }

  public CountView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * The styled attributes are read before the TypedArray is recycled at the end. A button is made
   * visible only when its image attribute is given; otherwise it keeps the visibility set in the
   * layout.
   */
  public CountView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    LayoutInflater.from(context).inflate(R.layout.change_number, this);
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CountView);

    countText = findViewById(R.id.tv_count);
    subButton = findViewById(R.id.iv_left);
    addButton = findViewById(R.id.iv_right);
    subButton.setOnClickListener(this);
    addButton.setOnClickListener(this);

    int subResource = typedArray.getResourceId(R.styleable.CountView_subtract, 0);
    if (subResource != 0) {
      subButton.setImageResource(subResource);
      subButton.setVisibility(VISIBLE);
    }
    int addResource = typedArray.getResourceId(R.styleable.CountView_add, 0);
    if (addResource != 0) {
      addButton.setImageResource(addResource);
      addButton.setVisibility(VISIBLE);
    }
    typedArray.recycle();
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.iv_left) {
      if (clickListener != null) {
        clickListener.onSubClick(v);
      }
    } else if (v.getId() == R.id.iv_right) {
      if (clickListener != null) {
        clickListener.onAddClick(v);
      }
    }
  }

  /**
   * Only swaps the image between normal and disabled; clicks still reach onAddClick either way.
   */
  public void setAddEnable(boolean enable) {
    addButton.setImageResource(enable ? R.drawable.people_icon_add : R.drawable.people_icon_add_dis);
  }

  public void setCount(int count) {
    // Appending an empty string turns the int into its decimal text, so 5 shows as "5".
    countText.setText(count + "");
  }


  public void setOnClickListener(CountView.OnClickListener listener) {
    clickListener = listener;
  }

  /**
   * Like setAddEnable, this changes only the image, not whether the button responds.
   */
  public void setSubEnable(boolean enable) {
    subButton.setImageResource(enable ? R.drawable.people_icon_subtract : R.drawable.people_icon_subtract_dis);
  }

  public interface OnClickListener {

    void onAddClick(View view);

    void onSubClick(View view);
  }

}
