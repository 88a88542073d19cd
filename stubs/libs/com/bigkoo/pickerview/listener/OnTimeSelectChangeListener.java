// Stands in for Android-PickerView (com.bigkoo.pickerview): told the moment shown whenever the picker changes.
// Declared as the app calls it (a = onTimeSelectChanged).
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void a(Date date);
}
