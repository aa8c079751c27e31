/*
 * A Runnable advances step through 0, 1, 2 every 300 ms and redraws, and onDraw paints the dot at
 * step blue and the others grey. The loop runs only while the view is shown: each visibility
 * change cancels any pending tick and posts a new one if the view is now shown. Detaching from the
 * window cancels it too.
 */
package com.lormetor.lib_common.widgets.loadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A loading indicator: three dots that take turns to light up while the view is shown.
 */
public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int step;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            step = (step + 1) % 3;
            invalidate();
            // Posting again only while shown lets the loop stop on its own once the view or a
            // parent is hidden.
            if (isShown()) postDelayed(this, 300);
        }
    };

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        removeCallbacks(tick);
        if (isShown()) postDelayed(tick, 300);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (16 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // At 144 x 48 px, r is min(24, 24) x 0.7 = 16.8 and the dot centers sit at 24, 72 and 120.
        float r = Math.min(getWidth() / 6f, getHeight() / 2f) * 0.7f;
        for (int i = 0; i < 3; i++) {
            paint.setColor(i == step ? Color.parseColor("#2B7BF6") : Color.parseColor("#BBBBBB"));
            canvas.drawCircle(getWidth() / 6f * (2 * i + 1), getHeight() / 2f, r, paint);
        }
    }
}
