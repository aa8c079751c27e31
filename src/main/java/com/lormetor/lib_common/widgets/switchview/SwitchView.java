/*
 * Draws a pill-shaped track, blue when checked and grey otherwise, with a white knob at the right
 * or left end. The click listener set in the constructor flips checked and then notifies the
 * OnClickCheckedListener. setChecked changes the state and redraws without notifying anyone.
 */
package com.lormetor.lib_common.widgets.switchview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: a tap flips it and then calls the OnClickCheckedListener.
 */
public class SwitchView extends View {
    private boolean checked;
    private OnClickCheckedListener onClickCheckedListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // The view installs its own OnClickListener here, so a later setOnClickListener call
        // replaces the toggle; callers use setOnClickCheckedListener to hear taps.
        setOnClickListener(v -> {
            setChecked(!checked);
            if (onClickCheckedListener != null) onClickCheckedListener.onClick(this);
        });
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void setOnClickCheckedListener(OnClickCheckedListener listener) {
        this.onClickCheckedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        rect.set(0, 0, w, h);
        paint.setColor(checked ? Color.parseColor("#2B7BF6") : Color.parseColor("#CCCCCC"));
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        // The knob is inset by a tenth of the height: at h = 84 px, r is 42 - 8.4 = 33.6, centered
        // 42 px from the chosen end.
        float r = h / 2 - h / 10;
        canvas.drawCircle(checked ? w - h / 2 : h / 2, h / 2, r, paint);
    }

    public interface OnClickCheckedListener {
        void onClick(SwitchView view);
    }
}
