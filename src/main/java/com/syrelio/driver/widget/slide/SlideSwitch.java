package com.syrelio.driver.widget.slide;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.syrelio.driver.R;

/**
 * Segmented switch: one of its options (android:entries, or the remind types by default) is
 * selected; tapping another selects it and tells the listener its index.
 */
public class SlideSwitch extends LinearLayout {

    public interface OnChangeListener {
        void onChange(int index);
    }

    private OnChangeListener listener;
    private int position = -1;

    public SlideSwitch(Context context) {
        this(context, null);
    }

    public SlideSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundResource(R.drawable.ui_slide_switch_bg);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlideSwitch);
        CharSequence[] entries = a.getTextArray(R.styleable.SlideSwitch_android_entries);
        a.recycle();
        if (entries == null) {
            entries = getResources().getTextArray(R.array.ui_slide_switch_entries);
        }
        for (int i = 0; i < entries.length; i++) {
            TextView item = new TextView(context);
            item.setText(entries[i]);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, 16, 0, 16);
            final int index = i;
            item.setOnClickListener(v -> select(index, true));
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        select(0, false);
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Selects the option without telling the listener.
     */
    public void setPosition(int position) {
        select(position, false);
    }

    private void select(int index, boolean notify) {
        if (index < 0 || index >= getChildCount()) {
            return;
        }
        boolean changed = index != position;
        position = index;
        for (int i = 0; i < getChildCount(); i++) {
            TextView item = (TextView) getChildAt(i);
            boolean selected = i == index;
            item.setBackgroundResource(selected ? R.drawable.ui_slide_switch_selected : 0);
            item.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.ui_switch_text_selected : R.color.ui_switch_text));
        }
        if (notify && changed && listener != null) {
            listener.onChange(index);
        }
    }
}
