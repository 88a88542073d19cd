/*
 * Three-dot loading indicator in which one dot at a time takes the highlight color, moving every
 * second. show() resets the state counter and makes the view transparent. onDraw then drives
 * itself: each call advances the state and schedules another draw one second later. Its first call
 * draws nothing, so the dots only appear after a second. hide() sets a negative state, which ends
 * the chain of redraws.
 */
package com.zenmevex.view.loadingview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.zenmevex.base.R;

/**
 * 描述： 三个点轮流高亮的loading
 */

public class LoadingView extends View {

    private int lightColor = 0xFF00AAFF; //高亮点的颜色
    private int spotColor = 0xFF666666; //点的颜色
    private float spotRadius = 2; //点的半径
    private float spotPadding = 1; //点之间的间隔
    private Paint paint;
    private int state; //<0不显示 0-2显示三个点的状态 >=3 状态循环

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Each value comes from the XML attributes, then from the LoadingViewDefStyle style, and
        // falls back to the field initializer only when neither supplies it.
        TypedArray sysTextSize = context.obtainStyledAttributes(attrs,
                R.styleable.LoadingView, 0, R.style.LoadingViewDefStyle);
        lightColor = sysTextSize.getColor(R.styleable.LoadingView_light_spot_color,
                lightColor);
        spotColor = sysTextSize.getColor(R.styleable.LoadingView_spot_color,
                spotColor);
        spotRadius = sysTextSize.getDimension(R.styleable.LoadingView_spot_radius,
                spotRadius);
        spotPadding = sysTextSize.getDimension(R.styleable.LoadingView_spot_padding,
                spotPadding);

        sysTextSize.recycle();

        init(context);
    }

    private void init(Context context) {
        paint = new Paint();
        // A clickable view consumes touch events, so taps don't reach views behind the indicator
        // while it is shown.
        setClickable(true);
    }

    /**
     * 隐藏加载View
     */
    public void hide() {
        state = -1;
        setVisibility(GONE);
    }

    /**
     * 加载view
     *
     * @param dialog true时顶部不留边距;false时显示在head下方
     */
    public void show(boolean dialog) {
        state = 0;
        // Alpha 0 keeps the view invisible until onDraw reaches state 1 and restores full opacity.
        setAlpha(0);
        postInvalidate();
        setVisibility(VISIBLE);
        // The cast requires the view to sit in a FrameLayout.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        if (dialog) {
            lp.topMargin = 0;
        } else {
            lp.topMargin = getContext().getResources().getDimensionPixelSize(R.dimen.head_height);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (state < 0) { //隐藏
            return;
        }
        if (state < 2) { //显示三个状态
            if (state == 0) { //初始状态
                state++;
                postInvalidateDelayed(1000);
                return;
            }
            // Only state 1 reaches this line, one second after show().
            setAlpha(1);
        }
        // This maps states to the highlighted dot: state 1 → 0 (middle), 2 → 1 (right), 3 → -1
        // (left), 4 → middle again, and so on.
        int tag = state % 3 - 1;
        for (int i = -1; i <= 1; i++) {
            paint.setColor(i == tag ? lightColor : spotColor);
            // Dots are spaced by padding plus diameter; radius 2 and padding 1 give x offsets of
            // -5, 0 and 5 px from the center.
            canvas.drawCircle(getWidth() / 2 + i * (spotPadding + spotRadius * 2),
                    getHeight() / 2, spotRadius, paint);
        }
        state++;
        postInvalidateDelayed(1000);
    }
}
