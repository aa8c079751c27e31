/*
 * Builds a rounded grey search field in code, with an EditText that takes the remaining width and
 * a clear button at the end. Pressing the keyboard's search action or Enter sends the trimmed text
 * to the SearchListener. A text watcher shows the clear button only while the field is non-empty.
 * Tapping clear empties the field, which also hides the button through the watcher, and then calls
 * onClear.
 */
package com.lormetor.lib_common.bsview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Search box: an EditText that searches on the keyboard's search action, and a clear button shown
 * while there is text.
 */
public class MySearchLayout extends LinearLayout {
    public EditText etContent;
    public TextView tvClear;
    private SearchListener searchListener;

    public MySearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Sizes are given in dp and scaled by the screen density; at density 3, pad is 30 px and
        // the corner radius is 54 px.
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (10 * density);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#F2F2F2"));
        bg.setCornerRadius(18 * density);
        setBackground(bg);
        setPadding(pad, 0, pad, 0);

        etContent = new EditText(context);
        etContent.setBackground(null);
        etContent.setSingleLine(true);
        etContent.setTextSize(14);
        etContent.setHint("请输入搜索内容");
        etContent.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Width 0 with weight 1 lets the EditText take all the width the clear button leaves.
        addView(etContent, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        tvClear = new TextView(context);
        tvClear.setText("✕");
        tvClear.setTextColor(Color.parseColor("#999999"));
        tvClear.setPadding(pad, pad / 2, 0, pad / 2);
        tvClear.setVisibility(GONE);
        addView(tvClear, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        etContent.setOnEditorActionListener((v, actionId, event) -> {
            // Some keyboards send an Enter key event instead of the search action. Only the
            // key-down counts, so a single press does not trigger a second search on key-up.
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                if (searchListener != null) searchListener.onStartSearch(getSearchStr());
                // Returning true consumes the action, so the keyboard does not also run its
                // default handling.
                return true;
            }
            return false;
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvClear.setVisibility(s.length() > 0 ? VISIBLE : GONE);
            }
        });
        tvClear.setOnClickListener(v -> {
            etContent.setText("");
            if (searchListener != null) searchListener.onClear();
        });
    }

    public String getSearchStr() {
        // Leading and trailing spaces are dropped, so "  ab " searches for "ab" and all-blank
        // input gives an empty string.
        return etContent.getText().toString().trim();
    }

    public void setSearchListener(SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    public interface SearchListener {
        void onStartSearch(String text);

        void onClear();
    }
}
