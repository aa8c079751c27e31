package com.lormetor.lib_common.widgets.wheelview;

/** Text of the hour and minute wheels. */
public interface TimeFormatter {
    String formatHour(int hour);

    String formatMinute(int minute);
}
