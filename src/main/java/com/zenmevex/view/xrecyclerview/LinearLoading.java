/*
 * Draws five rounded vertical bars that pulse in height as a loading indicator. start makes the
 * view visible and launches one endlessly repeating animator per bar, staggered by the delays
 * array. Each animation update writes that bar's height factor into scales and posts a redraw, and
 * onDraw reads those factors. stop removes the listeners, cancels and discards the animators, and
 * hides the view. Attach and detach pause and resume the same animators without discarding them.
 */
package com.zenmevex.view.xrecyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;

public class LinearLoading extends View {
    private static final float DEFAULT_SCALE = 1f;

    // 延时
    private final int[] delays = new int[]{100, 200, 300, 400, 500};
    // 放大倍数
    private final float[] scales = new float[]{DEFAULT_SCALE, DEFAULT_SCALE, DEFAULT_SCALE, DEFAULT_SCALE, DEFAULT_SCALE};
    // 动画
    private final ArrayList<ValueAnimator> animators = new ArrayList<>();
    // 画笔
    private final Paint paint = new Paint();

    public LinearLoading(Context context) {
        this(context, null);
    }

    public LinearLoading(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearLoading(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#6B7886"));
        paint.setStyle(Paint.Style.FILL);
    }

    public void stop() {
        for (ValueAnimator animator : animators) {
            // Listeners are removed before cancel so no further scale update or redraw is posted
            // after stopping.
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
        animators.clear();
        setVisibility(GONE);
    }

    public void start() {
        // start runs only while the view is not VISIBLE, so calling it again on a running
        // indicator does not stack a second set of animators.
        if (getVisibility() == VISIBLE)
            return;
        setVisibility(VISIBLE);
        for (int i = 0; i < 5; i++) {
            // Height factor goes 1 to 0.4 and back to 1 over each 1000 ms cycle; bar i begins
            // (i+1)*100 ms after start, which staggers the bars.
            ValueAnimator animator = ValueAnimator.ofFloat(1f, 0.4f, 1f);
            animator.setDuration(1000L);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setStartDelay(delays[i]);

            final int index = i;
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scales[index] = (float) animation.getAnimatedValue();
                    postInvalidate();
                }
            });
            animator.start();
            animators.add(animator);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts animators that were cancelled on detach, so the bars resume when the view is
        // attached again.
        for (ValueAnimator animator : animators) {
            if (!animator.isStarted())
                animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels without clearing the list, keeping the animators for onAttachedToWindow to
        // restart.
        for (ValueAnimator animator : animators) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The width is split into 11 equal slots by integer division, and the bars sit in slots 1,
        // 3, 5, 7 and 9 with gaps between. Example: width 110 gives slot 10, bar 0 centred at 15
        // and bar 4 at 95.
        float width = getWidth() / 11;
        float centerY = getHeight() / 2;
        for (int i = 0; i < 5; i++) {
            canvas.save();
            // 移动到第i个竖条的中心
            canvas.translate((i * 2 + 2) * width - width / 2, centerY);
            // Scaling only Y around the translated centre shrinks the bar evenly above and below;
            // at factor 1 the bar spans plus or minus height/2.5, which is 80% of the view height.
            canvas.scale(1, scales[i]);
            canvas.drawRoundRect(new RectF(-width / 2, -getHeight() / 2.5f, width / 2, getHeight() / 2.5f), 5, 5, paint);
            canvas.restore();
        }
    }
}
