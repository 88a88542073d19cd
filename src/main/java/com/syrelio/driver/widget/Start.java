package com.syrelio.driver.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.syrelio.driver.R;

/**
 * Five stars filled up to the level (0 to 5, fractions fill part of a star).
 */
public class Start extends View {
    private static final int STARS = 5;
    private static final String STAR = "\u2605";

    private final Paint onPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint offPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double level;

    public Start(Context context) {
        this(context, null);
    }

    public Start(Context context, AttributeSet attrs) {
        super(context, attrs);
        float size = getResources().getDimension(R.dimen.ui_star_size);
        onPaint.setTextSize(size);
        offPaint.setTextSize(size);
        onPaint.setColor(ContextCompat.getColor(context, R.color.ui_star_on));
        offPaint.setColor(ContextCompat.getColor(context, R.color.ui_star_off));
    }

    public void setLevel(double level) {
        this.level = Math.max(0, Math.min(STARS, level));
        invalidate();
    }

    private float starWidth() {
        return offPaint.measureText(STAR);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(starWidth() * STARS) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(offPaint.descent() - offPaint.ascent()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float baseline = getPaddingTop() - offPaint.ascent();
        float w = starWidth();
        for (int i = 0; i < STARS; i++) {
            float x = getPaddingLeft() + i * w;
            canvas.drawText(STAR, x, baseline, offPaint);
            double fill = Math.min(1, level - i);
            if (fill > 0) {
                int save = canvas.save();
                canvas.clipRect(x, 0, (float) (x + w * fill), getHeight());
                canvas.drawText(STAR, x, baseline, onPaint);
                canvas.restoreToCount(save);
            }
        }
    }
}
