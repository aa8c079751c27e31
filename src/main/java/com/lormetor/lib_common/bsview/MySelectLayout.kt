/*
 * Compound view for a selection row: a title, a text value, a select indicator image and a
 * divider. The constructor inflates the layout into itself and finds the children. When attributes
 * exist, it applies the text, colors, hint and the visibility of the divider and the image from
 * the MySelectLayout styleable. The value is set and read as plain text through content or the get
 * and set methods, and no click handling is set up here.
 */
package com.lormetor.lib_common.bsview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lormetor.lib_common.R

class MySelectLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context,attrs) {
    lateinit var tvTitle:TextView
    lateinit var tvContent:TextView
    lateinit var ivSelect:ImageView
    lateinit var viewDevider:View
    init {
        inflate(context, R.layout.bussiness_view_common_select,this)
        tvTitle = findViewById(R.id.tvTitle);
        tvContent = findViewById(R.id.tvContent)
        ivSelect = findViewById(R.id.ivSelect)
        viewDevider = findViewById(R.id.viewDeviderLine)

        // Without attributes, the children keep the defaults of the inflated layout.
        if (attrs!=null){
            val ta = getContext().obtainStyledAttributes(
                attrs,
                R.styleable.MySelectLayout,
                0,
                0)

            tvTitle.text = ta.getString(R.styleable.MySelectLayout_select_title)
            // Unset colors fall back to common_text_color.
            tvTitle.setTextColor(ta.getColor(R.styleable.MySelectLayout_select_title_color,getContext().resources.getColor(R.color.common_text_color)))
            tvContent.text = ta.getString(R.styleable.MySelectLayout_select_content)
            tvContent.setTextColor(ta.getColor(R.styleable.MySelectLayout_select_content_color,getContext().resources.getColor(R.color.common_text_color)))
            tvContent.hint = ta.getString(R.styleable.MySelectLayout_select_content_hint)
            viewDevider.visibility = if (ta.getBoolean(R.styleable.MySelectLayout_select_devider_visible,true))
                VISIBLE else GONE
            // Both the divider and the select image stay visible unless their attribute is false.
            ivSelect.visibility = if (ta.getBoolean(R.styleable.MySelectLayout_select_iv_visible,true))VISIBLE else GONE
            // The TypedArray must be recycled once all values are read.
            ta.recycle()
        }
    }

    // Kotlin callers use content and hint as properties.
    var content: String @JvmName("contentGet") get() = getContent() @JvmName("contentSet") set(value) = setContent(value)
    val hint: String @JvmName("hintGet") get() = getHint()

    fun setContent(content:String?){
        // Passing null clears the shown text.
        tvContent.text = content
    }

    fun getContent():String{
        return if (TextUtils.isEmpty(tvContent.text.toString())) "" else tvContent.text.toString()
    }

    fun getHint():String{
        // An unset or empty hint returns the fallback prompt.
        return if (TextUtils.isEmpty(tvContent.hint)) "请选择" else tvContent.hint.toString()
    }
}
