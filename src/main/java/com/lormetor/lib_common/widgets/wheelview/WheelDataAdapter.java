package com.lormetor.lib_common.widgets.wheelview;

import java.util.ArrayList;
import java.util.List;

/** The wheel's items, kept in strs; call notifyDataSetChanged after changing them. */
public class WheelDataAdapter extends WheelView.WheelDataAbstractAdapter<Object> {
    public List<Object> strs = new ArrayList<>();

    @Override
    public int getCount() {
        return strs.size();
    }

    @Override
    public Object getItem(int position) {
        return strs.get(position);
    }
}
