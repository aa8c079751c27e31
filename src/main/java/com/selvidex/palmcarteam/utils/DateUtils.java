/*
 * Turns timestamps given in whole seconds into display strings. formatDate always prints year
 * through minute. formatCircleTime picks a shorter relative form by comparing the time with the
 * current clock through the isSame helpers, isYesterday and minutesAgo. Each comparison formats
 * both dates with one pattern and compares the strings, so results follow the device's default
 * time zone, and the clock is read anew on every call.
 */
package com.selvidex.palmcarteam.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期转换类
 */
public class DateUtils {

    /**
     * @param time 传进来的是new Date().getTime()/1000;
     * @return 格式化的时间
     */
    public static String formatDate(long time) {
        // Multiplies by 1000 because Date takes milliseconds; a value passed in milliseconds would
        // land far in the future.
        Date date = new Date(time * 1000);//秒
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(date);
    }

    /**
     * @param time 传进来的是new Date.getTime()/1000
     * @return 格式化的时间
     */
    public static String formatCircleTime(long time) {
        Date date = new Date(time * 1000);//秒
        // Checks run from widest to narrowest: another year, then today, yesterday, this week, and
        // otherwise month and day with time.
        if (isSameYear(date)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            if (isSameDay(date)) {
                int minute = minutesAgo(time * 1000);
                // Worked example: 30 minutes before now gives 30 and returns "30分钟前"; 90 seconds
                // before gives 1 and returns "刚刚"; a time after now gives a negative count and
                // also returns "刚刚".
                if (minute < 60) {
                    if (minute <= 1) {
                        return "刚刚";
                    } else {
                        return minute + "分钟前";
                    }
                } else {
                    return simpleDateFormat.format(date);
                }
            } else if (isYesterday(date)) {
                return "昨天 " + simpleDateFormat.format(date);
            } else {
                if (isSameWeek(date)) {
                    String weekDay = null;
                    // Date.getDay returns 0 for Sunday through 6 for Saturday, so exactly one
                    // branch sets weekDay.
                    if (date.getDay() == 1) {
                        weekDay = "周一";
                    }
                    if (date.getDay() == 2) {
                        weekDay = "周二";
                    }
                    if (date.getDay() == 3) {
                        weekDay = "周三";
                    }
                    if (date.getDay() == 4) {
                        weekDay = "周四";
                    }
                    if (date.getDay() == 5) {
                        weekDay = "周五";
                    }
                    if (date.getDay() == 6) {
                        weekDay = "周六";
                    }
                    if (date.getDay() == 0) {
                        weekDay = "周日";
                    }

                    return weekDay + " " + simpleDateFormat.format(date);
                } else {
                    SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
                    return sdf.format(date);
                }
            }
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(date);
        }
    }

    /**
     * 获取距离现在已经多少分钟了
     *
     * @param time 毫秒
     */
    public static int minutesAgo(long time) {
        // Integer division truncates, so 119 seconds counts as 1 minute.
        return (int) ((System.currentTimeMillis() - time) / (60 * 1000));
    }

    /**
     * @param date 要判断的Date日期
     * @return 是否在同一周
     */
    public static boolean isSameWeek(Date date) {
        if (!isSameYear(date)) {
            return false;
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        // Comparing the week-based year as well as the week number keeps week 1 of one year from
        // matching week 1 of another; week boundaries follow the default locale's first day of
        // week.
        int week1 = cal.get(Calendar.WEEK_OF_YEAR);
        int weekYear1 = cal.getWeekYear();

        Date date1 = new Date();

        cal = Calendar.getInstance();
        cal.setTime(date1);
        int week2 = cal.get(Calendar.WEEK_OF_YEAR);
        return week1 == week2 && weekYear1 == cal.getWeekYear();

    }

    /**
     * @param date 判断是否是昨天
     */

    public static boolean isYesterday(Date date) {
        // A date counts as yesterday when the day after it has today's date string.
        Date date1 = getNextDay(date, 1);
        return isSameDay(date1);
    }

    /**
     * @param date 要判断的日期
     * @return 是否在同一天
     */
    public static boolean isSameDay(Date date) {
        return isEquals(date, "yyyy-MM-dd");

    }

    /**
     * 是否相同月
     */
    public static boolean isSameMonth(Date date) {
        return isEquals(date, "yyyy-MM");
    }

    /**
     * 是否相同年
     */
    public static boolean isSameYear(Date date) {
        return isEquals(date, "yyyy");
    }


    private static boolean isEquals(Date date, String sdfString) {
        Date date1 = new Date();
        // The pattern sets the granularity: "yyyy" compares only the year, while "yyyy-MM-dd"
        // compares the full day.
        SimpleDateFormat sf = new SimpleDateFormat(sdfString);
        String str_date1 = sf.format(date1);
        String str_date = sf.format(date);
        return str_date.equals(str_date1);
    }

    /**
     * 获取指定日期之后第 i 天的日期
     */
    public static Date getNextDay(Date date, int i) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add carries into months and years, so adding 1 to the last day of a month gives
        // the first day of the next.
        calendar.add(Calendar.DATE, i);
        return calendar.getTime();
    }

}
