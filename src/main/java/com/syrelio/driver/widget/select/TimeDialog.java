package com.syrelio.driver.widget.select;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.Toast;

import com.syrelio.driver.R;
import com.syrelio.driver.module.vo.TimeVO;

import java.util.Calendar;

/**
 * Picks an appointment time within three days (today, tomorrow, the day after) in 10-minute
 * steps. With a start time set, only a later time is accepted. The listener gets the dialog and
 * the chosen time; it dismisses the dialog.
 */
public class TimeDialog extends Dialog {
    private static final int DAYS = 3;
    private static final int MINUTE_STEP = 10;

    public interface OnTimeSelectListener {
        void onTimeSelected(TimeDialog dialog, TimeVO vo);
    }

    private final OnTimeSelectListener listener;
    private TimeVO startTime;
    private TimeVO selectTime;
    private NumberPicker dayPicker;
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;

    public TimeDialog(Context context, OnTimeSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * The chosen time must be after this one (null: after now).
     */
    public TimeDialog setStartTime(TimeVO startTime) {
        this.startTime = startTime;
        return this;
    }

    /**
     * Time shown first (null: the earliest time allowed).
     */
    public TimeDialog setSelectTime(TimeVO selectTime) {
        this.selectTime = selectTime;
        return this;
    }

    public TimeDialog builder() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ui_dialog_time);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dayPicker = findViewById(R.id.time_day);
        hourPicker = findViewById(R.id.time_hour);
        minutePicker = findViewById(R.id.time_minute);
        setUp(dayPicker, getContext().getResources().getStringArray(R.array.ui_time_days));
        String[] hours = new String[24];
        for (int i = 0; i < hours.length; i++) {
            hours[i] = String.format("%02d时", i);
        }
        setUp(hourPicker, hours);
        String[] minutes = new String[60 / MINUTE_STEP];
        for (int i = 0; i < minutes.length; i++) {
            minutes[i] = String.format("%02d分", i * MINUTE_STEP);
        }
        setUp(minutePicker, minutes);

        long shown = isSet(selectTime) && selectTime.timeStamp > earliest() ? selectTime.timeStamp : earliest() + 1;
        show(shown);

        findViewById(R.id.time_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.time_confirm).setOnClickListener(v -> confirm());
        return this;
    }

    private static void setUp(NumberPicker picker, String[] values) {
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }

    private static boolean isSet(TimeVO vo) {
        return vo != null && vo.timeStamp > 0;
    }

    private long earliest() {
        long now = System.currentTimeMillis();
        return isSet(startTime) ? Math.max(now, startTime.timeStamp) : now;
    }

    private static Calendar today() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * Sets the pickers to the first step at or after the time, within the three days.
     */
    private void show(long millis) {
        Calendar day = today();
        long minutes = (millis - day.getTimeInMillis() + 60_000 - 1) / 60_000;
        minutes = ((minutes + MINUTE_STEP - 1) / MINUTE_STEP) * MINUTE_STEP;
        long last = DAYS * 24 * 60 - MINUTE_STEP;
        minutes = Math.max(0, Math.min(last, minutes));
        dayPicker.setValue((int) (minutes / (24 * 60)));
        hourPicker.setValue((int) (minutes / 60 % 24));
        minutePicker.setValue((int) (minutes % 60 / MINUTE_STEP));
    }

    /**
     * The time the pickers show.
     */
    private long chosen() {
        Calendar calendar = today();
        calendar.add(Calendar.DATE, dayPicker.getValue());
        calendar.set(Calendar.HOUR_OF_DAY, hourPicker.getValue());
        calendar.set(Calendar.MINUTE, minutePicker.getValue() * MINUTE_STEP);
        return calendar.getTimeInMillis();
    }

    private void confirm() {
        long time = chosen();
        if (time <= earliest()) {
            Toast.makeText(getContext(), isSet(startTime) ? R.string.ui_time_after_start : R.string.ui_time_after_now,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        listener.onTimeSelected(this, TimeVO.createFrom(time));
    }
}
