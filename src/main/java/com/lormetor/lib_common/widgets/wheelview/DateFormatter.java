package com.lormetor.lib_common.widgets.wheelview;

/** Text of the year, month and day wheels. */
public interface DateFormatter {
    String formatYear(int year);

    String formatMonth(int month);

    String formatDay(int day);
}
