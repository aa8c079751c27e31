package com.selvidex.palmcarteam.ui.usecar.bean;

/**
 * 用车理由
 */
public class UserCarReasonBean {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
