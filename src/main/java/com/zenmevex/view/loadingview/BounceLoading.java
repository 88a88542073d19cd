/*
 * Custom view that draws three filled circles side by side, each shrinking to 30 percent and
 * growing back in a repeating loop, started one after another. start() creates one endless
 * ValueAnimator per circle; each update writes into the shared scales array and triggers a redraw,
 * and onDraw reads those scales. stop() cancels and discards the animators and hides the view. The
 * attach and detach callbacks stop the animation while the view is off the window and resume it
 * when the view returns.
 */
package com.zenmevex.view.loadingview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.zenmevex.base.R;

import java.util.ArrayList;

/**
 * des:loading, 三个圆形依次缩放
 */
public class BounceLoading extends View {

    private static final float DEFAULT_SCALE = 1.0f;
    private float circleRadius = 20;
    private Paint paint;
    private int startX;
    private int centerY;
    //延迟时间
    private final int[] delays = new int[]{120, 240, 360};
    //缩放比例
    private final float[] scales = new float[]{DEFAULT_SCALE, DEFAULT_SCALE, DEFAULT_SCALE};
    //三个动画
    private final ArrayList<ValueAnimator> animators = new ArrayList<>();
    //脱离窗口时是否在运行
    private boolean restartOnAttach;

    public BounceLoading(Context context) {
        this(context, null);
    }

    public BounceLoading(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BounceLoading(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        int color;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BounceLoading);
        color = typedArray.getColor(R.styleable.BounceLoading_bounce_color, Color.WHITE);
        typedArray.recycle();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    //停止动画
    public void stop() {
        // The flag is cleared first so that a manual stop is not undone by a later reattach.
        restartOnAttach = false;
        for (ValueAnimator animator : animators) {
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
        animators.clear();
        setVisibility(GONE);
    }

    //开启动画
    public void start() {
        // Visibility serves as the running flag. While the view is VISIBLE, start() does nothing;
        // stop() sets it GONE. New animators are therefore only created after a stop() or when the
        // view was hidden beforehand.
        if (getVisibility() == View.VISIBLE) {
            return;
        }
        setVisibility(View.VISIBLE);
        for (int i = 0; i < 3; i++) {
            // Each animator runs 1.0 → 0.3 → 1.0 over 750 ms, repeated forever.
            ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.3f, 1.0f);
            animator.setDuration(750);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setStartDelay(delays[i]);
            final int scaleIndex = i;
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scales[scaleIndex] = (Float) animation.getAnimatedValue();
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
        if (restartOnAttach) {
            restartOnAttach = false;
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // stop() resets restartOnAttach, so the flag has to be written after that call, not
        // before.
        boolean running = !animators.isEmpty();
        if (running) {
            stop();
        }
        restartOnAttach = running;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < 3; i++) {
            canvas.save();
            // Translating before scaling makes each circle shrink about its own center; the
            // centers sit 3 radii apart.
            canvas.translate(startX + circleRadius * 3 * i, centerY);
            canvas.scale(scales[i], scales[i]);
            canvas.drawCircle(0, 0, circleRadius, paint);
            canvas.restore();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The first center sits 3 radii left of the middle, so the middle circle is centered. For
        // example, w = 200 and radius 20 give centers at 40, 100 and 160.
        startX = (int) (w / 2 - circleRadius * 3);
        centerY = h / 2;
    }

    /**
     * startX is only computed in onSizeChanged, so a new radius changes the spacing from the first
     * center until the next size change.
     */
    public void setCircleRadius(float radius) {
        this.circleRadius = radius;
    }
}
