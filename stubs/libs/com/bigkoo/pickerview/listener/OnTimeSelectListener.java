// Stands in for Android-PickerView (com.bigkoo.pickerview): told the moment picked when the picker is confirmed.
// The app calls its members by short names; each is declared as called (a = onTimeSelect).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void a(Date date, View view);
}
