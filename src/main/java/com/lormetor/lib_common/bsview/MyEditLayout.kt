/*
 * Compound view that pairs a title label with an editable field and a divider line. The
 * constructor inflates the layout into itself and finds the three children. When XML attributes
 * are given, it applies the title, text, colors, hint, divider visibility and enabled state from
 * the MyEditLayout styleable. Callers read and write the field through the content and hint
 * properties or the matching get and set methods, all of which go straight to the EditText.
 */
package com.lormetor.lib_common.bsview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.lormetor.lib_common.R

class MyEditLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context,attrs) {
    lateinit var tvTitle:TextView
    /**
     * The JvmName gives the generated getter its own JVM name, so it does not clash with the
     * explicit getEtContent below.
     */
    @get:JvmName("etContentView") lateinit var etContent:EditText
    lateinit var viewDevider:View
    init {
        inflate(context, R.layout.bussiness_view_common_edit,this)
        tvTitle = findViewById(R.id.tvTitle);
        etContent = findViewById(R.id.etContent)
        viewDevider = findViewById(R.id.viewDeviderLine)

        // With no attributes, the children keep whatever the inflated layout defines.
        if (attrs!=null){
            val ta = getContext().obtainStyledAttributes(
                attrs,
                R.styleable.MyEditLayout,
                0,
                0)
            tvTitle.text = ta.getString(R.styleable.MyEditLayout_edit_title)
            // Colors fall back to common_text_color when the attribute is absent.
            tvTitle.setTextColor(ta.getColor(R.styleable.MyEditLayout_edit_title_color,getContext().resources.getColor(
                R.color.common_text_color)))
            etContent.setText(ta.getString(R.styleable.MyEditLayout_edit_content))
            etContent.setTextColor(ta.getColor(R.styleable.MyEditLayout_edit_content_color,getContext().resources.getColor(
                R.color.common_text_color)))

            etContent.hint = ta.getString(R.styleable.MyEditLayout_edit_content_hint)
            // Divider visibility and editing both default to on when their attributes are unset.
            viewDevider.visibility = if (ta.getBoolean(R.styleable.MyEditLayout_edit_devider_visible,true))
                VISIBLE else GONE
            etContent.isEnabled = ta.getBoolean(R.styleable.MyEditLayout_edit_able,true)
            // The TypedArray must be recycled after the last read.
            ta.recycle()
        }
    }

    // Kotlin callers use content and hint as properties, Java-style getEtContent() too.
    var content: String @JvmName("contentGet") get() = getContent() @JvmName("contentSet") set(value) = setContent(value)
    val hint: String @JvmName("hintGet") get() = getHint()
    fun getEtContent(): EditText = etContent

    fun getContent():String {
        return if (TextUtils.isEmpty(etContent.text.toString())) "" else etContent.text.toString()
    }

    fun setContent(content:String?){
        // Passing null clears the field.
        etContent.setText(content)
    }

    fun getHint():String{
        // An unset or empty hint returns the fallback prompt instead of an empty string.
        return if (TextUtils.isEmpty(etContent.hint)) "请输入" else etContent.hint.toString()
    }
}
