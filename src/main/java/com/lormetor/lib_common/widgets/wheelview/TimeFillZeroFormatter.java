/*
 * Pads the hour or minute to at least two digits before the 时 or 分 unit; Locale.ROOT keeps the
 * digits ASCII.
 */
package com.lormetor.lib_common.widgets.wheelview;

import java.util.Locale;

/** Two digits each: 09时, 05分. */
public class TimeFillZeroFormatter implements TimeFormatter {
    @Override
    public String formatHour(int hour) {
        return String.format(Locale.ROOT, "%02d时", hour);
    }

    @Override
    public String formatMinute(int minute) {
        return String.format(Locale.ROOT, "%02d分", minute);
    }
}
