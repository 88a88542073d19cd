/*
 * A full-screen popup that inflates a bottom layout holding a translucent area and a content
 * container, into which callers add their own views with addContentView. Tapping the translucent
 * view or the container itself dismisses it, and when cancel is true a touch released above the
 * container's top also dismisses it. dismiss hides the soft keyboard for the bound content view's
 * window before closing, while superDismiss closes without doing so.
 */
package com.zenmevex.view.popwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.zenmevex.base.R;

public class BasePopupWindowbootom extends PopupWindow {

    private final View translucentView;
    private final LinearLayout contentLayout;
    private final Context context;
    private View contentView;
    private float slideDistance = 0;
    private long animDuration = 0;

    public BasePopupWindowbootom(Context context) {
        // Defaults to a slide distance of 500 and outside-touch dismissal on.
        this(context, 500, true);
    }

    /**
     * @param context       上下文
     * @param slideDistance 偏移值
     */
    public BasePopupWindowbootom(Context context, float slideDistance) {
        this(context, slideDistance, true);
    }

    @SuppressLint("WrongConstant")
    public BasePopupWindowbootom(Context context, float slideDistance, boolean cancel) {
        super(context);
        this.context = context;
        this.slideDistance = slideDistance;
        animDuration = 700;
        // Inflated with a null root, so the popup's own width and height settings below size the
        // window.
        contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popupwindow_base_bottom, null);
        setContentView(contentView);

        setWidth(WindowManager.LayoutParams.MATCH_PARENT);

        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        setFocusable(true);

        // A fully transparent background drawable, so only the inflated layout's own colors show
        // across the full-screen window.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        //设置如果点击PopupWindow外面时，PopupWindow消失掉
        if (cancel) {
            // Consumes every touch on the root view, dismissing only on release.
            contentView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // The container's top edge in the root's coordinates, which is the same space
                    // as event.getY() on the root. Example: top at 900 px, release at y=300
                    // dismisses, release at y=1000 does not.
                    int height = v.findViewById(R.id.layout).getTop();

                    int y = (int) event.getY();

                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            dismiss();
                        }
                    }
                    return true;
                }
            });
        }

        translucentView = contentView.findViewById(R.id.translucent);
        translucentView.setOnClickListener(dismissClickListener);
        /**
         * ContentView点击监听器，用来取消PopupWindow
         */
        contentLayout = contentView.findViewById(R.id.layout);
        contentLayout.setOnClickListener(dismissClickListener);
        /**
         * 设置键盘模式为SOFT_INPUT_STATE_UNCHANGED（保持先前状态）
         */
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        /**
         * 设置如果键盘覆盖在PopupWindow上，那么PopupWindow调整大小以保证能获取到键盘事件
         */
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * @param context 上下文
     */
    public BasePopupWindowbootom(Context context, boolean cancel) {
        this(context, 500, cancel);
    }

    /**
     * 消失
     */
    public void superDismiss() {
        // Closes without hiding the keyboard, unlike the overridden dismiss.
        super.dismiss();
    }

    /**
     * 加载子布局
     *
     * @param view 子布局
     */
    public void addContentView(View view) {
        contentLayout.addView(view);
        Log.d("BasePopupWindow", "view.getHeight()=" + view.getMeasuredHeight());
    }

    public void bindContentView(View view) {
        // Replaces the view whose window token dismiss uses to hide the keyboard; the inflated
        // layout and its listeners are not affected.
        contentView = view;
    }

    /**
     * 重写dismiss()，隐藏对应虚拟键盘
     */
    @Override
    public void dismiss() {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(contentView.getWindowToken(), 0);
        super.dismiss();
    }

    public void setSlideDistance(float slideDistance) {
        this.slideDistance = slideDistance;
    }

    /**
     * 取消PopupWindow
     */
    private final View.OnClickListener dismissClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final int i = v.getId();
            // Only the translucent area and the container itself dismiss; clicks handled by child
            // views never reach this listener.
            if (i == R.id.translucent || i == R.id.layout) {
                dismiss();
            }
        }
    };

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        super.setOnDismissListener(onDismissListener);
        Log.d("BasePopupWindow", "dasd");
    }
}
