package com.syrelio.driver.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syrelio.driver.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A date range (yyyy-MM-dd): from the first of this month to today at first. Tapping either date
 * opens a date picker; a new range that still starts before it ends goes to the listener.
 */
public class TimeTable extends LinearLayout {

    public interface DateListener {
        void onDateChanged(String startDate, String endDate);
    }

    private final TextView startView;
    private final TextView endView;
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private DateListener listener;

    public TimeTable(Context context) {
        this(context, null);
    }

    public TimeTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_time_table, this, true);
        startView = findViewById(R.id.time_table_start);
        endView = findViewById(R.id.time_table_end);
        start.set(Calendar.DAY_OF_MONTH, 1);
        startView.setOnClickListener(v -> pick(start));
        endView.setOnClickListener(v -> pick(end));
        show();
    }

    public void setDateListener(DateListener listener) {
        this.listener = listener;
    }

    public String getStartDate() {
        return format(start);
    }

    public String getEndDate() {
        return format(end);
    }

    private void pick(Calendar target) {
        new DatePickerDialog(getContext(), (view, year, month, day) -> {
            Calendar chosen = (Calendar) target.clone();
            chosen.set(year, month, day);
            boolean isStart = target == start;
            Calendar newStart = isStart ? chosen : start;
            Calendar newEnd = isStart ? end : chosen;
            if (format(newStart).compareTo(format(newEnd)) > 0) {
                Toast.makeText(getContext(), R.string.ui_start_after_end, Toast.LENGTH_SHORT).show();
                return;
            }
            target.setTimeInMillis(chosen.getTimeInMillis());
            show();
            if (listener != null) {
                listener.onDateChanged(getStartDate(), getEndDate());
            }
        }, target.get(Calendar.YEAR), target.get(Calendar.MONTH), target.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void show() {
        startView.setText(getStartDate());
        endView.setText(getEndDate());
    }

    private static String format(Calendar calendar) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }
}
