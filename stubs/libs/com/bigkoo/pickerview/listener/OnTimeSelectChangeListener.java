// Stands in for Android-PickerView (com.bigkoo.pickerview): told the moment shown whenever the picker changes.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
