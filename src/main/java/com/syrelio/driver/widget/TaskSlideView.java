package com.syrelio.driver.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The slide-to-confirm bar of a task card (TaskListAdapter).
 */
public class TaskSlideView extends SlideView {

    public TaskSlideView(Context context) {
        super(context);
    }

    public TaskSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TaskSlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
