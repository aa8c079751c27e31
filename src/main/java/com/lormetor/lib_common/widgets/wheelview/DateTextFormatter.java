/*
 * Appends 年, 月 or 日 to the number as it is, with no zero padding, for the date wheels.
 */
package com.lormetor.lib_common.widgets.wheelview;

/** 2024年, 3月, 7日. */
public class DateTextFormatter implements DateFormatter {
    @Override
    public String formatYear(int year) {
        return year + "年";
    }

    @Override
    public String formatMonth(int month) {
        return month + "月";
    }

    @Override
    public String formatDay(int day) {
        return day + "日";
    }
}
