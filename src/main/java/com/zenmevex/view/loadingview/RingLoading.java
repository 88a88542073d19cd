/*
 * Ring-shaped spinner: a full circle stroked with a sweep gradient between two colors, with the
 * canvas rotated a little further on every frame. Colors and stroke width come from XML
 * attributes. onSizeChanged sizes the arc bounds and builds the gradient around the view center.
 * onDraw rotates, draws and immediately invalidates, so it redraws every frame while the view is
 * shown. setColors rebuilds the gradient and restarts the rotation at 0.
 */
package com.zenmevex.view.loadingview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.zenmevex.base.R;

public class RingLoading extends View {
    private final Paint paint;// 画笔
    private int centerX;// 圆心点X坐标
    private int centerY;// 圆心点Y坐标
    private int ringWidth = 7;// 细圆环的宽度
    private int startColor = 0xFFF99359;//起始颜色
    private int endColor = 0xF5A623;//结束颜色
    private RectF bounds;// 绘制圆弧的外界矩形限定范围
    private int[] colors;//SweepGradient中的参数
    private float angle = 0;// 起始角度

    public RingLoading(Context context) {
        this(context, null);
    }

    public RingLoading(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RingLoading);
        startColor = typedArray.getColor(R.styleable.RingLoading_ring_start_color, startColor);
        endColor = typedArray.getColor(R.styleable.RingLoading_ring_end_color, endColor);
        // The 7 dp default is converted to pixels only when the attribute is absent.
        ringWidth = typedArray.getDimensionPixelOffset(R.styleable.RingLoading_ring_width, dpToPx(context, ringWidth));
        typedArray.recycle();

        colors = new int[]{startColor, endColor};

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
    }

    //dp转化为px
    public int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel before truncation: 7 dp at density 1.5 gives 10.5
        // + 0.5 = 11 px.
        return (int) (dp * density + 0.5f);
    }

    //给外部用的接口，修改环形颜色的方法
    public void setColors(int start, int end) {
        this.startColor = start;
        this.endColor = end;
        angle = 0;
        // colors is stored because onSizeChanged rebuilds the shader from it. The gradient built
        // here uses the center from the last size change.
        colors = new int[]{startColor, endColor};
        SweepGradient sweepGradient = new SweepGradient(centerX, centerY, colors, null); // 创建sweepGradient对象
        paint.setShader(sweepGradient);// 设为画笔的渲染器
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rotation uses the angle left by the previous frame, which then advances by 2 degrees
        // and wraps at 360.
        canvas.rotate(-angle, centerX, centerY); // 逆时针旋转画布，产生旋转效果
        angle = (angle + 2) % 360;
        canvas.drawArc(bounds, 0, 360, false, paint);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2;
        centerY = h / 2;
        // The stroke is centered on the arc path, so insetting by the full width leaves half a
        // stroke of margin on each side.
        bounds = new RectF(ringWidth, ringWidth, w - ringWidth, h - ringWidth);
        paint.setShader(new SweepGradient(centerX, centerY, colors, null)); // 设为画笔的渲染器
    }

}
