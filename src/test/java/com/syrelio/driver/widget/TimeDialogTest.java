package com.syrelio.driver.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.NumberPicker;

import com.syrelio.driver.R;
import com.syrelio.driver.module.vo.TimeVO;
import com.syrelio.driver.widget.select.TimeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class TimeDialogTest {
    private TimeVO chosen;

    private TimeDialog open(TimeVO start) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TimeDialog dialog = new TimeDialog(activity, (d, vo) -> chosen = vo).setStartTime(start).builder();
        dialog.show();
        return dialog;
    }

    private static void pick(TimeDialog dialog, int day, int hour, int minuteStep) {
        ((NumberPicker) dialog.findViewById(R.id.time_day)).setValue(day);
        ((NumberPicker) dialog.findViewById(R.id.time_hour)).setValue(hour);
        ((NumberPicker) dialog.findViewById(R.id.time_minute)).setValue(minuteStep);
        dialog.findViewById(R.id.time_confirm).performClick();
    }

    private static long tomorrowAt(int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 1);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    @Test
    public void returnsTheChosenTime() {
        pick(open(null), 1, 10, 3);
        assertEquals(tomorrowAt(10, 30), chosen.timeStamp);
    }

    @Test
    public void refusesATimeNotAfterTheStart() {
        pick(open(TimeVO.createFrom(tomorrowAt(12, 0))), 1, 11, 0);
        assertNull(chosen);
    }
}
