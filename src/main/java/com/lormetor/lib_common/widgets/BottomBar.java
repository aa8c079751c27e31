/*
 * Holds the tabs in the order they were added, each storing its index as its position, and tracks
 * the selected one in currentPosition. A tap goes through the listener, which may veto the change.
 * setCurrentItem changes the selection directly without calling the listener.
 */
package com.lormetor.lib_common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of BottomBarTabs of equal width; a tap selects a tab and tells the OnTabSelectedListener.
 */
public class BottomBar extends LinearLayout {
    private final List<BottomBarTab> tabs = new ArrayList<>();
    private int currentPosition = 0;
    private OnTabSelectedListener listener;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(final BottomBarTab tab) {
        // The position is the index the tab is about to take in tabs, so positions run 0, 1, 2 in
        // add order.
        tab.setTabPosition(tabs.size());
        tab.setOnClickListener(v -> {
            int position = tab.getTabPosition();
            if (position == currentPosition) {
                if (listener != null) listener.onTabReselected(position);
                return;
            }
            int pre = currentPosition;
            // With no listener the change always goes through; otherwise onTabSelected decides,
            // and onTabUnselected hears about pre only after the switch.
            boolean select = listener == null || listener.onTabSelected(position, pre);
            if (select) {
                tabs.get(pre).setSelected(false);
                tab.setSelected(true);
                currentPosition = position;
                if (listener != null) listener.onTabUnselected(pre);
            }
        });
        // Only the tab added at the current position starts selected; with currentPosition 0 that
        // is the first tab.
        tab.setSelected(tabs.size() == currentPosition);
        tabs.add(tab);
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return this;
    }

    public void setCurrentItem(int position) {
        if (position < 0 || position >= tabs.size()) return;
        for (int i = 0; i < tabs.size(); i++) tabs.get(i).setSelected(i == position);
        currentPosition = position;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnTabSelectedListener {
        /** Return false to keep the previous tab selected. */
        boolean onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
