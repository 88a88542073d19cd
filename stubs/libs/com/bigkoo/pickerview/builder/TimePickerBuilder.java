// Stands in for Android-PickerView (com.bigkoo.pickerview): collects a time picker's settings and builds it.
// The app calls the builder by short names; each is declared as called, with the library's name beside it.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    public final Context context;
    public final OnTimeSelectListener selectListener;
    public OnTimeSelectChangeListener changeListener;
    public View.OnClickListener cancelListener;
    /** year, month, day, hours, minutes, seconds */
    public boolean[] type = {true, true, true, false, false, false};
    public String titleText = "";
    public int titleBgColor = 0xFFF5F5F5;
    public int titleColor = 0xFF000000;
    public int titleSize = 18;
    public int submitColor = 0xFF057DFF;
    public int cancelColor = 0xFF057DFF;
    public int subCalSize = 17;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.selectListener = listener;
    }

    /** setTimeSelectChangeListener */
    public TimePickerBuilder E(OnTimeSelectChangeListener listener) {
        changeListener = listener;
        return this;
    }

    /** setType: which of year, month, day, hours, minutes, seconds are picked */
    public TimePickerBuilder J(boolean[] type) {
        this.type = type;
        return this;
    }

    /** setTitleBgColor */
    public TimePickerBuilder F(int color) {
        titleBgColor = color;
        return this;
    }

    /** setTitleText */
    public TimePickerBuilder I(String text) {
        titleText = text;
        return this;
    }

    /** setTitleColor */
    public TimePickerBuilder G(int color) {
        titleColor = color;
        return this;
    }

    /** setTitleSize (sp) */
    public TimePickerBuilder H(int size) {
        titleSize = size;
        return this;
    }

    /** setSubmitColor */
    public TimePickerBuilder z(int color) {
        submitColor = color;
        return this;
    }

    /** setCancelColor */
    public TimePickerBuilder i(int color) {
        cancelColor = color;
        return this;
    }

    /** setSubCalSize: text size (sp) of the submit and cancel buttons */
    public TimePickerBuilder y(int size) {
        subCalSize = size;
        return this;
    }

    /** setDate: the moment shown first */
    public TimePickerBuilder l(Calendar date) {
        this.date = date;
        return this;
    }

    /** setRangDate: the earliest and latest moment that can be picked */
    public TimePickerBuilder x(Calendar start, Calendar end) {
        startDate = start;
        endDate = end;
        return this;
    }

    /** addOnCancelClickListener */
    public TimePickerBuilder a(View.OnClickListener listener) {
        cancelListener = listener;
        return this;
    }

    /** isDialog: the stand-in always shows the picker in a dialog */
    public TimePickerBuilder f(boolean dialog) {
        return this;
    }

    /** setContentTextSize: wheel text; the platform pickers used here keep their own */
    public TimePickerBuilder k(int size) {
        return this;
    }

    /** setItemVisibleCount: wheel rows; the platform pickers used here keep their own */
    public TimePickerBuilder q(int count) {
        return this;
    }

    /** setLineSpacingMultiplier: wheel rows; the platform pickers used here keep their own */
    public TimePickerBuilder t(float multiplier) {
        return this;
    }

    /** isAlphaGradient: wheel rows; the platform pickers used here keep their own */
    public TimePickerBuilder c(boolean gradient) {
        return this;
    }

    /** build */
    public TimePickerView b() {
        return new TimePickerView(this);
    }
}
