/*
 * A reusable title bar view that inflates its own layout, looks up its children once at
 * construction and exposes them as public fields. Callers then switch parts on: setLeft makes the
 * back area close an activity, setTitle or the title property fills the text, and setRight,
 * setAddModel, setReadModel or setSureModel chooses the right-hand control and its click listener.
 * Each of the three *Model methods hides the panels the other two show, so the last one called
 * decides the right side.
 */
package com.lormetor.lib_common.bsview

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.lormetor.lib_common.R

/**
 * @describe 需要手动设置左边事件，手动设置右边事件
 */
class MyTitleBarLayout(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var viewStatusBar: View
    var rlTitleBar: RelativeLayout
    var llBack: LinearLayout
    var ivBack: ImageView
    var tvTitle: TextView
    var viewDevider: View
    var tvRight: TextView
    var ivAdd: ImageView
    var llRight: LinearLayout
    var viewDeviderLine: View
    var llHasRead: LinearLayout
    var tvHasRead: TextView
    var llSure: LinearLayout

    init {
        // The layout is attached to this view before any lookup, so every findViewById below
        // searches inside it.
        inflate(context, R.layout.bsview_my_titlebar, this)
        viewStatusBar = findViewById(R.id.viewStatusBar)
        rlTitleBar = findViewById(R.id.rlTitleBar)
        llBack = findViewById(R.id.llBack)
        ivBack = findViewById(R.id.ivBack)
        tvTitle = findViewById(R.id.tvTitle)
        viewDevider = findViewById(R.id.viewDeviderLine)
        tvRight = findViewById(R.id.tvRight)
        ivAdd = findViewById(R.id.ivAdd)
        llRight = findViewById(R.id.llRight)
        viewDeviderLine = findViewById(R.id.viewDeviderLine)
        llHasRead = findViewById(R.id.llHasRead)
        tvHasRead = findViewById(R.id.tvHasRead)
        llSure = findViewById(R.id.llSure)
    }

    /**
     * The listener holds the passed activity and finishes it on click.
     */
    fun setLeft(activity: Activity) {
        llBack.visibility = VISIBLE
        llBack.setOnClickListener {
            activity.finish()
        }
    }

    /**
     * The JvmName annotations keep these accessors from clashing with setTitle(String?) on the
     * JVM; the getter returns null when the text is null.
     */
    var title: String? @JvmName("titleGet") get() = tvTitle.text?.toString() @JvmName("titleSet") set(value) = setTitle(value)

    fun setTitle(title: String?) {
        tvTitle.text = title
    }

    /**
     * Unlike setAddModel, this does not touch ivAdd, llHasRead or llSure, so an icon or panel
     * shown earlier stays visible.
     */
    fun setRight(rightText: String?, listener: OnClickListener) {
        llRight.visibility = VISIBLE
        tvRight.text = rightText
        llRight.setOnClickListener(listener)
    }

    fun setAddModel(listener: OnClickListener) {
        llRight.visibility = VISIBLE
        ivAdd.visibility = VISIBLE
        tvRight.text = "新增"
        llRight.setOnClickListener(listener)
        llHasRead.visibility = GONE
        llSure.visibility = GONE
    }

    fun setReadModel(listener: OnClickListener) {
        llRight.visibility = GONE
        llHasRead.visibility = VISIBLE
        llSure.visibility = GONE
        llHasRead.setOnClickListener(listener)
    }

    fun setSureModel(listener: OnClickListener) {
        llSure.visibility = VISIBLE
        llRight.visibility = GONE
        llHasRead.visibility = GONE
        llSure.setOnClickListener(listener)
    }

    fun setDevider(bgColor: Int) {
        viewDeviderLine.visibility = View.VISIBLE
        viewDeviderLine.setBackgroundColor(bgColor)
    }
}
