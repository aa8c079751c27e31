package com.lormetor.lib_common.widgets.wheelview;

/** An option shows its wheelItem text. */
public class OptionFormatter {
    public String formatOption(OptionEntity option) {
        return option.getWheelItem() == null ? "" : option.getWheelItem();
    }
}
