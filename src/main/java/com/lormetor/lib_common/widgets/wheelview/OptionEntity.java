package com.lormetor.lib_common.widgets.wheelview;

/** One wheel option: the id handed back on choice and the text shown. */
public class OptionEntity {
    private final String identifiy;
    private final String wheelItem;

    public OptionEntity(String identifiy, String wheelItem) {
        this.identifiy = identifiy;
        this.wheelItem = wheelItem;
    }

    public String getIdentifiy() {
        return identifiy;
    }

    public String getWheelItem() {
        return wheelItem;
    }
}
