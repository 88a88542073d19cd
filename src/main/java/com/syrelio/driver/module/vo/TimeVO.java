package com.syrelio.driver.module.vo;

import java.util.Calendar;
import java.util.Locale;

/**
 * A point in time split into its calendar fields (month 1-12, hour 0-23), with the epoch
 * milliseconds it came from.
 */
public class TimeVO {
    public int year;
    public int month;
    public int day;
    public int hour;
    private int minute;
    public long timeStamp;

    /**
     * Null or a non-positive time gives null.
     */
    public static TimeVO createFrom(Long time) {
        if (time == null || time <= 0)
            return null;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        TimeVO vo = new TimeVO();
        vo.year = calendar.get(Calendar.YEAR);
        vo.month = calendar.get(Calendar.MONTH) + 1;
        vo.day = calendar.get(Calendar.DAY_OF_MONTH);
        vo.hour = calendar.get(Calendar.HOUR_OF_DAY);
        vo.minute = calendar.get(Calendar.MINUTE);
        vo.timeStamp = time;
        return vo;
    }

    /**
     * For example "06月18日 09:30".
     */
    public String getStrTime() {
        return String.format(Locale.CHINA, "%02d月%02d日 %02d:%02d", month, day, hour, minute);
    }
}
