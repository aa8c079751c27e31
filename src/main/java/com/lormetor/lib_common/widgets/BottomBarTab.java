/*
 * Draws one tab as a vertical stack of a 24 dp icon over an 11 sp title, both centered. Overriding
 * setSelected keeps the icon and the title color in step with the view's selected state.
 * tabPosition is only a stored index, -1 until BottomBar sets it.
 */
package com.lormetor.lib_common.widgets;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One bottom tab: an icon over a title; icons[0] shows when unselected, icons[1] when selected.
 */
public class BottomBarTab extends LinearLayout {
    private final int[] icons;
    private final ImageView ivIcon;
    private final TextView tvTitle;
    private int tabPosition = -1;

    public BottomBarTab(Context context, int[] icons, String title) {
        super(context);
        this.icons = icons;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        ivIcon = new ImageView(context);
        addView(ivIcon, new LayoutParams((int) (24 * density), (int) (24 * density)));
        tvTitle = new TextView(context);
        tvTitle.setText(title);
        tvTitle.setTextSize(11);
        tvTitle.setGravity(Gravity.CENTER);
        addView(tvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // icons needs at least two resource ids or this throws, and since the constructor calls
        // setSelected, a short array fails at creation.
        ivIcon.setImageResource(selected ? icons[1] : icons[0]);
        tvTitle.setTextColor(selected ? Color.parseColor("#2B7BF6") : Color.parseColor("#999999"));
    }

    public void setTabPosition(int position) {
        tabPosition = position;
    }

    public int getTabPosition() {
        return tabPosition;
    }
}
