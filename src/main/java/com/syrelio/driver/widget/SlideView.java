package com.syrelio.driver.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.syrelio.driver.R;

/**
 * Slide-to-confirm bar: the driver drags the thumb to the right end to confirm the step named by
 * the content text (an optional price is shown after it). Letting go before the end springs the
 * thumb back; reaching it calls the listener once, until reset.
 */
public class SlideView extends View {
    /**
     * Share of the track the thumb must pass for the slide to count.
     */
    private static final float COMPLETE_RATIO = 0.85f;

    public interface OnSlideListener {
        void onSlide();
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private String content = "";
    private String price;
    private float offset;
    private boolean dragging;
    private boolean completed;
    private OnSlideListener listener;

    public SlideView(Context context) {
        this(context, null);
    }

    public SlideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.ui_slide_track));
        thumbPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(getResources().getDimension(R.dimen.ui_slide_text_size));
        arrowPaint.setColor(ContextCompat.getColor(context, R.color.ui_slide_track));
        arrowPaint.setTextAlign(Paint.Align.CENTER);
        arrowPaint.setTextSize(getResources().getDimension(R.dimen.ui_slide_text_size));
    }

    public void setOnSlideListener(OnSlideListener listener) {
        this.listener = listener;
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        invalidate();
    }

    public void setPrice(String price) {
        this.price = price;
        invalidate();
    }

    /**
     * Puts the thumb back at the start so the bar can be slid again.
     */
    public void reset() {
        offset = 0;
        dragging = false;
        completed = false;
        invalidate();
    }

    private float thumbSize() {
        return getHeight();
    }

    private float maxOffset() {
        return Math.max(0, getWidth() - thumbSize());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || completed) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = event.getX() <= offset + thumbSize();
                if (dragging && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    offset = Math.min(maxOffset(), Math.max(0, event.getX() - thumbSize() / 2));
                    invalidate();
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                if (event.getActionMasked() == MotionEvent.ACTION_UP && maxOffset() > 0
                        && offset >= maxOffset() * COMPLETE_RATIO) {
                    offset = maxOffset();
                    completed = true;
                    invalidate();
                    if (listener != null) {
                        listener.onSlide();
                    }
                } else {
                    offset = 0;
                    invalidate();
                }
                return true;
            default:
                return dragging;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);

        String text = TextUtils.isEmpty(price) ? content : content + "  " + price;
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, getWidth() / 2f + thumbSize() / 2, baseline, textPaint);

        float inset = getHeight() * 0.08f;
        rect.set(offset + inset, inset, offset + thumbSize() - inset, getHeight() - inset);
        canvas.drawRoundRect(rect, radius, radius, thumbPaint);
        canvas.drawText(completed ? "\u2713" : "\u00bb", rect.centerX(), baseline, arrowPaint);
    }
}
