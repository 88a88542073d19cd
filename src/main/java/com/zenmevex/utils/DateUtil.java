/*
 * Formats and parses dates for display, mostly with Chinese day labels such as today, tomorrow and
 * yesterday. Each call builds its own SimpleDateFormat or Calendar in the device's default zone
 * and locale, and no field is ever changed. The relative-day methods use one of two schemes. One
 * shifts epoch millis by the zone's raw offset and divides by one day to get a local day index.
 * The other sets a Calendar to local midnight and tests which one-day window a time falls in.
 * Parsing comes in a version that returns null on failure and one that throws.
 */
package com.zenmevex.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class DateUtil {

	public static final String DATE_PATTERN = "yyyy-MM-dd";
	public static final String DATETIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
	public static final String TIME_PATTERN = "HH:mm:ss";
	public static final String TIME_PATTERN_ALT = "HH:mm:ss";
	public static final String DATETIME_PATTERN_UPPER = "yyyy-MM-dd HH:mm:ss";

	public static final String CN_DATETIME_SHORT_PATTERN = "hh:mm M月d日 yyyy";
	public static final String SHORT_DATE_PATTERN="MM-dd";

	public static final String HOUR_PATTERN = "HH";
	public static final String MINUTE_PATTERN = "mm";
	public static final String CN_DATETIME_PATTERN = "yyyy年M月d日 HH:mm:ss";
	public static final String CN_DATE_MINUTE_PATTERN = "yyyy年M月d日 HH:mm";
	public static final String CN_DATE_PATTERN = "yyyy年M月d日";

	public static final String CN_SHORT_YEAR_DATE_PATTERN = "yy年M月d日";
	public static final String CN_MONTH_DAY_PATTERN = "M月d日";

	/**
	 * The value is 86,400,000 ms. The last factor is a long literal, so the product is a long.
	 */
	private static final long MILLIS_PER_DAY = 24 * 3600 * 1000L;
	private static final String[] DAY_LABELS = new String[]{"今天","明天","后天"};


	public static String formatDate(Date date, String pattern) throws Exception {
		return new SimpleDateFormat(pattern).format(date);
	}

	/**
	 * Works like formatDate, but any exception, such as a null date or a bad pattern, is printed
	 * and null is returned.
	 */
	public static String formatDateQuietly(Date date, String pattern) {
		try {
			return new SimpleDateFormat(pattern).format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String formatRelativeTime(long timestamp) {
		TimeZone tz = Calendar.getInstance().getTimeZone();
		int offset = tz.getRawOffset();

		// Adding the raw zone offset before dividing gives local day numbers, so diff counts
		// calendar days. Example: with UTC+8 (offset 28,800,000), 16:30 UTC is 24.5 hours into its
		// UTC day, so it counts as the next local day.
		long nowDays = (System.currentTimeMillis() + offset) / MILLIS_PER_DAY;
		long targetDays = (timestamp + offset) / MILLIS_PER_DAY;
		long diff = targetDays - nowDays;
		if (diff == 0) {
			// A time today gets the today label only if it is more than 30 minutes (1,800,000 ms)
			// ahead. Anything closer, including times earlier today, gets the starting-soon label.
			if (timestamp - System.currentTimeMillis() > 1000 * 60 * 30) {
				return "今天 " + formatDateQuietly(new Date(timestamp), HOUR_PATTERN + ":" + MINUTE_PATTERN);
			} else {
				return "即将开始 " + formatDateQuietly(new Date(timestamp), HOUR_PATTERN + ":" + MINUTE_PATTERN);
			}
		} else if (diff == 1) {
			return "明天 " + formatDateQuietly(new Date(timestamp), HOUR_PATTERN + ":" + MINUTE_PATTERN);
		} else if (diff == 2) {
			return "后天 " + formatDateQuietly(new Date(timestamp), HOUR_PATTERN + ":" + MINUTE_PATTERN);
		} else {
			// Past days, and days three or more ahead, fall through to a full date and time.
			return formatDateQuietly(new Date(timestamp), "yyyy-MM-dd HH:mm");
		}
	}



	public static int getDayOfMonth(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return c.get(Calendar.DAY_OF_MONTH);
	}

	public static String formatAppointmentTime(long time) {
		// One hour is 3,600,000 ms. Times in the past or up to an hour ahead show only the clock
		// time. Later ones get the booking prefix plus month and day.
		if (time - System.currentTimeMillis() <= 60 * 60 * 1000) {
			return formatDateQuietly(new Date(time), HOUR_PATTERN + ":" + MINUTE_PATTERN);
		}
		return "预约订单 " + formatDateQuietly(new Date(time), "MM月dd日 HH:mm");
	}

	/**
	 * Splits minutes into hours and leftover minutes. For example, 135 gives 2小时15分钟, 120 gives
	 * 2小时 with the zero remainder dropped, and 45 gives 45分钟.
	 */
	public static String formatMinutesDuration(int minutes) {
		StringBuffer durationBuffer = new StringBuffer();
		if (minutes >= 60) {
			durationBuffer.append(minutes / 60).append("小时");
			int remainder = minutes % 60;
			if (remainder > 0) {
				durationBuffer.append(remainder).append("分钟");
			}
		} else {
			durationBuffer.append(minutes).append("分钟");
		}
		return durationBuffer.toString();
	}

	public static int getMonth(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		// Calendar.MONTH counts from 0, so adding 1 returns 1 to 12.
		return c.get(Calendar.MONTH) + 1;
	}

	/**
	 * 格式化相对于今天的天数
	 */
	public static String getRelativeDayLabel(long time) {
		Date targetDate = new Date(time);
		TimeZone tz = Calendar.getInstance().getTimeZone();
		int offset = tz.getRawOffset();

		// Uses the same local day index as formatRelativeTime. Past days and days beyond the day
		// after tomorrow get a month-day-time string instead of a label.
		long nowDays = (System.currentTimeMillis() + offset) / MILLIS_PER_DAY;
		long targetDays = (time + offset) / MILLIS_PER_DAY;
		long diff = targetDays - nowDays;
		if (diff == 0) {
			return "今天";
		} else if (diff == 1) {
			return "明天";
		} else if (diff == 2) {
			return "后天";
		} else {
			return formatDateQuietly(targetDate, "MM月dd日HH:mm");
		}
	}

	/**
	 * 格式化带有相对于今天的天数和时间
	 */
	public static String formatRelativeDayAndTime(long time) {
		Date targetDate = new Date(time);
		TimeZone tz = Calendar.getInstance().getTimeZone();
		int offset = tz.getRawOffset();

		long nowDays = (System.currentTimeMillis() + offset) / MILLIS_PER_DAY;
		long targetDays = (time + offset) / MILLIS_PER_DAY;
		long diff = targetDays - nowDays;
		if (diff == 0) {
			return "今天" + formatDateQuietly(targetDate, "HH:mm");
		} else if (diff == 1) {
			return "明天" + formatDateQuietly(targetDate, "HH:mm");
		} else if (diff == 2) {
			return "后天" + formatDateQuietly(targetDate, "HH:mm");
		} else {
			return formatDateQuietly(targetDate, "MM月dd日HH:mm");
		}
	}

	/**
	 * 获取对应的天名字
	 */
	public static String getWeekdayName(Date date) {
		String[] weekdays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives indexes 0 to 6
		// into the array.
		int targetWeekday = c.get(Calendar.DAY_OF_WEEK) - 1;
		if (targetWeekday < 0) {
			targetWeekday = 0;
		}
		return weekdays[targetWeekday];
	}

	public static int getYear(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return c.get(Calendar.YEAR);
	}

	public static Date parseDate(String dateStr, String pattern) {
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		Date result = null;
		try {
			// A ParseException is printed and null is returned. Use parseDateOrThrow when the
			// caller must handle the failure.
			result = sdf.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static Date parseDateOrThrow(String dateStr, String pattern) throws Exception {
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		return sdf.parse(dateStr);
	}

	/**
	 * 将毫秒数转换成格式化的时间字符串
	 */
	public static String formatMillis(long millis, String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		return format.format(new Date(millis));
	}

	/**
	 * 格式化时间
	 */
	public static String formatSmartDateTime(long millis) {
		Calendar.getInstance().setTimeInMillis(millis);
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		// This is local midnight today. The windows below are each one day long, starting at 0, 1
		// and 2 days after it. Past times fall through to MM-dd HH:mm, which has no year.
		long todayTime = calendar.getTimeInMillis();
		String timeStr = formatMillis(millis, "HH:mm");
		if (todayTime <= millis && millis < (todayTime + MILLIS_PER_DAY)) {
			return DAY_LABELS[0] + " " + timeStr;
		} else if ((todayTime + MILLIS_PER_DAY) <= millis && millis < (todayTime + MILLIS_PER_DAY * 2)) {
			return DAY_LABELS[1] + " " + timeStr;
		} else if ((todayTime + MILLIS_PER_DAY * 2) <= millis && millis < (todayTime + MILLIS_PER_DAY * 3)) {
			return DAY_LABELS[2] + " " + timeStr;
		} else {
			return formatMillis(millis, "MM-dd HH:mm");
		}
	}

	public static String formatSmartTime(long millis) {
		Calendar.getInstance().setTimeInMillis(millis);
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		long todayTime = calendar.getTimeInMillis();
		String timeStr = formatMillis(millis, "HH:mm");
		if (todayTime <= millis && millis < (todayTime + MILLIS_PER_DAY)) {
			// Unlike formatSmartDateTime, a time today is shown without a day label.
			return timeStr;
		} else if ((todayTime + MILLIS_PER_DAY) <= millis && millis < (todayTime + MILLIS_PER_DAY * 2)) {
			return DAY_LABELS[1] + " " + timeStr;
		} else if ((todayTime + MILLIS_PER_DAY * 2) <= millis && millis < (todayTime + MILLIS_PER_DAY * 3)) {
			return DAY_LABELS[2] + " " + timeStr;
		} else {
			return formatMillis(millis, "MM-dd HH:mm");
		}
	}


	public static String formatMillisWithPattern(String pattern, long millis) {
		SimpleDateFormat f = new SimpleDateFormat(pattern);
		Date date = new Date(millis);
		return f.format(date);
	}

	private String formatTimestampRelative(long targetTimeSeconds, long currentTimeSeconds) {
		long diffSeconds;
		SimpleDateFormat f;
		Calendar zeroHourCalendar = Calendar.getInstance();
		// Inputs are in seconds, so they are multiplied by 1000 for the Calendar. Milliseconds are
		// not reset, so midnight keeps the current millisecond part, but dividing by 1000 later
		// drops it.
		zeroHourCalendar.setTimeInMillis(currentTimeSeconds * 1000);
		zeroHourCalendar.set(Calendar.HOUR_OF_DAY, 0);
		zeroHourCalendar.set(Calendar.MINUTE, 0);
		zeroHourCalendar.set(Calendar.SECOND, 0);
		long zeroHourMillis = zeroHourCalendar.getTimeInMillis();
		if (targetTimeSeconds >= (zeroHourMillis / 1000)) {
			diffSeconds = currentTimeSeconds - targetTimeSeconds;
			// A difference of up to 60 seconds reads as one minute ago, and so does any negative
			// difference from a later time today. Up to 3600 seconds gives whole minutes, so 1,500
			// s gives 25分钟前.
			if (diffSeconds <= 60) {
				return "1分钟前";
			} else if (diffSeconds <= 3600) {
				long minutes = diffSeconds / 60;
				if (minutes <= 0) {
					minutes = 1;
				}
				return minutes + "分钟前";
			} else {
				f = new SimpleDateFormat("今天 HH:mm");
				Date timeDate = new Date(targetTimeSeconds * 1000);
				String timeString = f.format(timeDate);
				if (!TextUtils.isEmpty(timeString) && timeString.contains(" 0")) {
					// Drops the hour's leading zero: 今天 09:05 becomes 今天 9:05.
					timeString = timeString.replace(" 0", " ");
				}
				return timeString;
			}
		} else if (targetTimeSeconds < (zeroHourMillis / 1000) && targetTimeSeconds > ((zeroHourMillis / 1000) - 86400)) {
			f = new SimpleDateFormat("昨天 HH:mm");
			Date timeDate = new Date(targetTimeSeconds * 1000);
			String timeString = f.format(timeDate);
			if (!TextUtils.isEmpty(timeString) && timeString.contains(" 0")) {
				timeString = timeString.replace(" 0", " ");
			}
			return timeString;
		} else if (targetTimeSeconds < ((zeroHourMillis / 1000) - 86400) && targetTimeSeconds > ((zeroHourMillis / 1000) - 172800)) {
			f = new SimpleDateFormat("前天 HH:mm");
			Date timeDate = new Date(targetTimeSeconds * 1000);
			String timeString = f.format(timeDate);
			if (!TextUtils.isEmpty(timeString) && timeString.contains(" 0")) {
				timeString = timeString.replace(" 0", " ");
			}
			return timeString;
		} else {
			f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			Date timeDate = new Date(targetTimeSeconds * 1000);
			String timeString = f.format(timeDate);
			if (!TextUtils.isEmpty(timeString) && timeString.contains(" 0")) {
				timeString = timeString.replace(" 0", " ");
			}
			return timeString;
		}
	}



	/**
	 * 返回日期相对今天的标签：今天、昨天、前天、将来某一天，否则为日期
	 */
	public static String getDayLabel(Long date) {
		Calendar sysCalendar = Calendar.getInstance();

		Calendar zeroSysCalendar = Calendar.getInstance();
		zeroSysCalendar.set(Calendar.YEAR, sysCalendar.get(Calendar.YEAR));
		zeroSysCalendar.set(Calendar.MONTH, sysCalendar.get(Calendar.MONTH));
		zeroSysCalendar.set(Calendar.DAY_OF_MONTH, sysCalendar.get(Calendar.DAY_OF_MONTH));
		zeroSysCalendar.set(Calendar.HOUR_OF_DAY, 0);
		zeroSysCalendar.set(Calendar.MINUTE, 0);
		zeroSysCalendar.set(Calendar.SECOND, 0);
		zeroSysCalendar.set(Calendar.MILLISECOND, 0);
		long d = zeroSysCalendar.getTimeInMillis();
		// d is local midnight today, and each label tests a half-open one-day window. So
		// 00:00:00.000 today is today, and one millisecond earlier is yesterday. A null date
		// throws NullPointerException when unboxed.
		if (d <= date && date < (d + MILLIS_PER_DAY)) {
			return "今天";
		} else if ((d - MILLIS_PER_DAY) <= date && date < d) {
			return "昨天";
		} else if ((d - 2 * MILLIS_PER_DAY) <= date && date < (d - MILLIS_PER_DAY)) {
			return "前天";
		} else if (date > (d + MILLIS_PER_DAY)) {
			return "将来某一天";
		} else {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
			return simpleDateFormat.format(new Date(date));
		}
	}
}
