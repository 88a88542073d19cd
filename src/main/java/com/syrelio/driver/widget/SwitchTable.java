package com.syrelio.driver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrelio.driver.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Bill header: a month (mode 1, the start) or a week (mode 0) with arrows to step back and forth,
 * and a title line (the total). Each change tells the listener: a month as one date (yyyy-MM), a
 * week as its first and last day (yyyy-MM-dd).
 */
public class SwitchTable extends LinearLayout {
    public static final int MODE_WEEK = 0;
    public static final int MODE_MONTH = 1;

    public interface DateListener {
        void onDateRangeChanged(TextView titleTextView, String start, String end);

        void onDateChanged(TextView titleTextView, String date);
    }

    private final TextView dateView;
    private final TextView titleView;
    private final Calendar current = Calendar.getInstance();
    private int mode = MODE_MONTH;
    private DateListener listener;

    public SwitchTable(Context context) {
        this(context, null);
    }

    public SwitchTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.widget_switch_table, this, true);
        dateView = findViewById(R.id.switch_table_date);
        titleView = findViewById(R.id.switch_table_title);
        findViewById(R.id.switch_table_prev).setOnClickListener(v -> step(-1));
        findViewById(R.id.switch_table_next).setOnClickListener(v -> step(1));
        showDate();
    }

    public void setDateListener(DateListener listener) {
        this.listener = listener;
    }

    public TextView getTitleView() {
        return titleView;
    }

    /**
     * The month shown, yyyy-MM.
     */
    public String getMonth() {
        return format("yyyy-MM", current);
    }

    /**
     * Switches between week (0) and month (1), starting from today, and reports the new date.
     */
    public void switchMode(int mode) {
        this.mode = mode;
        current.setTimeInMillis(System.currentTimeMillis());
        showDate();
        notifyListener();
    }

    private void step(int direction) {
        current.add(mode == MODE_MONTH ? Calendar.MONTH : Calendar.WEEK_OF_YEAR, direction);
        showDate();
        notifyListener();
    }

    private Calendar weekStart() {
        Calendar start = (Calendar) current.clone();
        int fromMonday = (start.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        start.add(Calendar.DATE, -fromMonday);
        return start;
    }

    private Calendar weekEnd() {
        Calendar end = weekStart();
        end.add(Calendar.DATE, 6);
        return end;
    }

    private void showDate() {
        if (mode == MODE_MONTH) {
            dateView.setText(format("yyyy年MM月", current));
        } else {
            dateView.setText(format("MM.dd", weekStart()) + " - " + format("MM.dd", weekEnd()));
        }
    }

    private void notifyListener() {
        if (listener == null) {
            return;
        }
        if (mode == MODE_MONTH) {
            listener.onDateChanged(titleView, getMonth());
        } else {
            listener.onDateRangeChanged(titleView, format("yyyy-MM-dd", weekStart()), format("yyyy-MM-dd", weekEnd()));
        }
    }

    private static String format(String pattern, Calendar calendar) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime());
    }
}
