/*
 * Provides a button that swaps its label for a bouncing loading animation while it is not
 * clickable. The constructor reads the colour, radius and text attributes, stacks a centred
 * TextView over a BounceLoading view, and builds a state-list background from three
 * rounded-rectangle drawables: normal, pressed and disabled. The drawables draw into their own
 * rectangle instead of their bounds, so onLayout resizes all three to the view. setClickable is
 * the switch between the label state and the loading state.
 */
package com.zenmevex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenmevex.base.R;
import com.zenmevex.utils.DisplayUtil;
import com.zenmevex.view.loadingview.BounceLoading;

public class LoadingButton extends RelativeLayout {

  private final BounceLoading loadingView;
  private final TextView textView;
  private final RoundCornerRect normalDrawable;
  private final RoundCornerRect pressedDrawable;
  private final RoundCornerRect disabledDrawable;

  public LoadingButton(Context context) {
    this(context, null);
  }

  public LoadingButton(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Attributes are read and the TypedArray recycled before any child is built. The disabled colour
   * defaults to the normal colour, so without disable_color a disabled button looks like an idle
   * one.
   */
  public LoadingButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingButton);
    float radius = typedArray.getDimension(R.styleable.LoadingButton_radius, 0);
    int color = typedArray.getColor(R.styleable.LoadingButton_normal_color, 0);
    int disableColor = typedArray.getColor(R.styleable.LoadingButton_disable_color, color);
    String text = typedArray.getString(R.styleable.LoadingButton_text);
    int textColor = typedArray.getColor(R.styleable.LoadingButton_loading_text_color, 0);
    int textSize = typedArray.getDimensionPixelOffset(R.styleable.LoadingButton_text_size, 0);
    int textStyle = typedArray.getInt(R.styleable.LoadingButton_text_style, 0);
    typedArray.recycle();

    // Passing attrs also applies the same XML attributes to the inner TextView.
    textView = new TextView(context, attrs);
    textView.setText(text);
    // textSize is already in pixels from getDimensionPixelOffset, so the unit must be px to avoid
    // scaling it twice.
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    textView.setTextColor(textColor);
    textView.setTypeface(Typeface.DEFAULT, textStyle);


    LayoutParams textLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT);
    textLayoutParams.addRule(CENTER_IN_PARENT);
    addView(textView, textLayoutParams);


    // Starts hidden; setClickable(false) starts the animation that shows loading.
    loadingView = new BounceLoading(context, attrs);
    loadingView.setVisibility(GONE);
    loadingView.setCircleRadius(DisplayUtil.dp2px(context, 4.0F));
    LayoutParams loadingLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    loadingLayoutParams.addRule(CENTER_IN_PARENT);
    addView(loadingView, loadingLayoutParams);


    normalDrawable = new RoundCornerRect(color, radius);
    // Pressed state: normal color with a fixed alpha
    pressedDrawable = new RoundCornerRect(0xdc000000 | (color & 0xffffff), radius);
    disabledDrawable = new RoundCornerRect(disableColor, radius);

    StateListDrawable background = new StateListDrawable();
    // Enabled and not pressed uses the normal drawable, enabled and pressed uses the pressed one,
    // and any disabled state uses the disabled one whatever the pressed state.
    background.addState(new int[]{android.R.attr.state_enabled, -android.R.attr.state_pressed}, normalDrawable);
    background.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed}, pressedDrawable);
    background.addState(new int[]{-android.R.attr.state_enabled}, disabledDrawable);
    setBackgroundDrawable(background);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    if (normalDrawable != null) {
      normalDrawable.setSize(getWidth(), getHeight());
    }
    if (pressedDrawable != null) {
      pressedDrawable.setSize(getWidth(), getHeight());
    }
    if (disabledDrawable != null) {
      disabledDrawable.setSize(getWidth(), getHeight());
    }
  }

  @Override
  public void setClickable(boolean clickable) {
    super.setClickable(clickable);
    if (clickable) {
      textView.setVisibility(VISIBLE);
      loadingView.stop();
    } else {
      textView.setVisibility(GONE);
      loadingView.start();
    }
  }


  public void setText(String text) {
    textView.setText(text);
  }


  /**
   * Fills a rectangle in a single colour. The rectangle comes from setSize and starts at the
   * origin.
   */
  private class RoundCornerRect extends Drawable {

    private final Paint paint;
    private final RectF rect;
    private final int color;
    private final float radius;

    RoundCornerRect(int color, float radius) {
      this.color = color;
      this.radius = radius;
      paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setColor(color);
      rect = new RectF();
    }

    void setSize(int width, int height) {
      rect.left = 0;
      rect.top = 0;
      rect.right = width;
      rect.bottom = height;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
      // A radius of 0 draws plain square corners; any other radius rounds all four corners
      // equally.
      if (radius == 0) {
        canvas.drawRect(rect, paint);
      } else {
        canvas.drawRoundRect(rect, radius, radius, paint);
      }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
      return PixelFormat.TRANSLUCENT;
    }
  }
}
