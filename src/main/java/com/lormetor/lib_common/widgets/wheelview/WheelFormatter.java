package com.lormetor.lib_common.widgets.wheelview;

/** Turns one wheel item into the text the wheel draws. */
public interface WheelFormatter {
    String formatItem(Object item);
}
