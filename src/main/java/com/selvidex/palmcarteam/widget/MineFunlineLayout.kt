/*
 * Builds a row view by inflating a layout into this LinearLayout and looking up its icon, title
 * and divider views. It then applies the funline_* XML attributes to them. The three views are
 * public, so callers can change them after construction.
 */
package com.selvidex.palmcarteam.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.selvidex.palmcarteam.R

class MineFunlineLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val ivLeft: AppCompatImageView
    val tvContent: AppCompatTextView
    val viewDeviderLine: View

    init {
        inflate(context, R.layout.bsview_mine_funline, this)
        ivLeft = findViewById(R.id.ivLeft)
        tvContent = findViewById(R.id.tvContent)
        viewDeviderLine = findViewById(R.id.viewDeviderLine)

        // When the view is built without attributes, the inflated layout's defaults stay as they
        // are.
        if (attrs != null) {
            val ta = getContext().obtainStyledAttributes(attrs, R.styleable.MineFunlineLayout , 0 ,
                0)
            if (ta.hasValue(R.styleable.MineFunlineLayout_funline_icon)) {
                val leftImageId = ta.getResourceId(R.styleable.MineFunlineLayout_funline_icon, -1)
                // The -1 fallback means no resource was resolved, so the layout's own image is
                // kept.
                if (leftImageId != -1) {
                    ivLeft.setImageResource(leftImageId)
                }
            }

            tvContent.text = ta.getString(R.styleable.MineFunlineLayout_funline_title)
            // The divider shows unless funline_line_visible is false, and GONE also removes the
            // space it takes up.
            viewDeviderLine.visibility = if (ta.getBoolean(R.styleable.MineFunlineLayout_funline_line_visible, true)){
                VISIBLE
            } else {
                GONE
            }
            // The TypedArray is recycled only after every attribute has been read, and it must not
            // be used after this.
            ta.recycle()
        }
    }
}
