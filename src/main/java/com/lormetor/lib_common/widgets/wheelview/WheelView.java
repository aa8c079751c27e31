/*
 * Draws the adapter's items as centered text rows, with two divider lines around the middle row,
 * and steps through them on a vertical drag. The view and its WheelDataAbstractAdapter point at
 * each other: setAdapter links them, and the adapter's notifyDataSetChanged calls dataChanged to
 * clamp the current item and redraw. Items become text through the WheelFormatter if one is set,
 * or through String.valueOf otherwise.
 */
package com.lormetor.lib_common.widgets.wheelview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical picker: five rows, the middle one is the current item. Dragging moves the items row by
 * row; on release the wheel rests on the nearest row and reports it.
 */
public class WheelView extends View {
    private static final int VISIBLE_ROWS = 5;
    private WheelDataAbstractAdapter<?> adapter;
    private WheelFormatter formatter;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;
    /**
     * Pixel shift of the rows during a drag. The move loops keep it within half a row except past
     * the first or last item, and every other path resets it to 0.
     */
    private float offset;
    private float lastY;
    private final float itemHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = 40 * density;
        paint.setTextSize(16 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setFormatter(WheelFormatter formatter) {
        this.formatter = formatter;
        invalidate();
    }

    public WheelDataAbstractAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelDataAbstractAdapter<?> adapter) {
        // Unlinks the old adapter so that its notifyDataSetChanged no longer redraws this wheel.
        if (this.adapter != null) this.adapter.wheel = null;
        this.adapter = adapter;
        if (adapter != null) adapter.wheel = this;
        currentItem = 0;
        offset = 0;
        dataChanged();
    }

    public OnItemSelectedListener getOnItemSelectedListener() {
        return onItemSelectedListener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int position) {
        currentItem = clamp(position);
        offset = 0;
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getCount();
    }

    private int clamp(int position) {
        // With no items, min gives -1 and max lifts it to 0, so currentItem is 0 even on an empty
        // wheel.
        return Math.max(0, Math.min(position, count() - 1));
    }

    void dataChanged() {
        currentItem = clamp(currentItem);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without an exact height the wheel asks for five rows: at 40 dp and density 2, that is 80
        // x 5 = 400 px.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : (int) (itemHeight * VISIBLE_ROWS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        // Shifts the baseline by half of ascent plus descent, so the text is centered vertically
        // on its row's line.
        float baseline = -(paint.descent() + paint.ascent()) / 2f;
        // Draws one row beyond each visible edge, with i running from -3 to 3, so rows sliding in
        // during a drag are already painted.
        for (int i = -VISIBLE_ROWS / 2 - 1; i <= VISIBLE_ROWS / 2 + 1; i++) {
            int position = currentItem + i;
            if (position < 0 || position >= count()) continue;
            Object item = adapter.getItem(position);
            String text = formatter != null ? formatter.formatItem(item) : String.valueOf(item);
            // Only the middle row at rest is dark; during a drag every row is grey.
            paint.setColor(i == 0 && offset == 0 ? Color.parseColor("#333333") : Color.parseColor("#AAAAAA"));
            canvas.drawText(text, getWidth() / 2f, centerY + i * itemHeight + offset + baseline, paint);
        }
        paint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled or empty wheel returns false, so it ignores the gesture from its first event.
        if (!isEnabled() || count() == 0) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the gesture once the wheel starts
                // tracking it.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (onItemSelectedListener != null) onItemSelectedListener.onScrollStatusChange(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // With 80 px rows, an offset of 50 after dragging down moves back one item and
                // leaves an offset of -30.
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Dragging down shows earlier items; a full row of travel moves the current item.
                while (offset > itemHeight / 2 && currentItem > 0) {
                    currentItem--;
                    offset -= itemHeight;
                }
                while (offset < -itemHeight / 2 && currentItem < count() - 1) {
                    currentItem++;
                    offset += itemHeight;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Dropping the leftover offset snaps back to currentItem with no animation. The
                // listener hears a selection on every release, even when the item did not change.
                offset = 0;
                invalidate();
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(this, currentItem);
                    onItemSelectedListener.onScrollStatusChange(false);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelView view, int position);

        void onScrollStatusChange(boolean scrolling);
    }

    /** The items of one wheel; notifyDataSetChanged redraws the wheel that shows them. */
    public abstract static class WheelDataAbstractAdapter<T> {
        WheelView wheel;

        public abstract int getCount();

        public abstract T getItem(int position);

        public void notifyDataSetChanged() {
            if (wheel != null) wheel.dataChanged();
        }
    }
}
