/*
 * Custom view that draws eight white dots of shrinking size around a circle and turns them one
 * step per frame to form a spinner. onSizeChanged fixes the center and orbit radius from the view
 * size. onDraw advances the angle, draws, and schedules its own next draw 50 ms later, so the
 * animation keeps going for as long as the view is drawn.
 */
package com.zenmevex.view.loadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 描述： 8个小球旋转的Loading控件
 */

public class BallLoading extends View {
    private final Paint paint;
    // 旋转角度
    private double angle = 0;
    // 中心点X坐标
    private int centerX;
    // 中心点Y坐标
    private int centerY;
    // 旋转轨道半径
    private int orbitRadius;

    public BallLoading(Context context) {
        this(context, null);
    }

    public BallLoading(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BallLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
    }

    // 根据极坐标，获取笛卡尔坐标系上的坐标
    private PointF polarPoint(float r, double radian) {
        // The angle is measured from the positive y axis: radian 0 gives (0, r), which is directly
        // below the center on screen.
        return new PointF((float) (r * Math.sin(radian)), (float) (r * Math.cos(radian)));
    }

    public void setLoadingVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 设置新的角度（旋转起来的核心）
        angle = (angle + 45) % 360;
        // 平移画布到中心
        canvas.translate(centerX, centerY);
        // 旋转画布（所有在下面的绘图操作，都是针对旋转过的画布）
        canvas.rotate((float) angle);
        // 8个小圈
        PointF pointF;
        for (int i = 0; i < 8; i++) {
            pointF = polarPoint(orbitRadius, i * Math.PI / 4);
            // Radii drop by 2 px per dot, from 24 for i = 0 down to 10 for i = 7.
            canvas.drawCircle(pointF.x, pointF.y, 24 - i * 2, paint);
        }
        // 延迟重绘，不断产生新的角度形成动画效果
        postInvalidateDelayed(50);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2;
        centerY = h / 2;
        // For example, a 200 px wide view gets an orbit radius of 20 px.
        orbitRadius = w / 10;
    }
}
