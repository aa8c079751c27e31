/*
 * Shows a bottom sheet with a wheel of OptionEntity items; confirming closes the sheet and then
 * passes the id and text of the entry at the wheel's current position to IChooseItemListener,
 * while cancel closes it without a callback. The wheel and the confirm handler share one adapter
 * list, so currentItem indexes straight into it.
 */
package com.lormetor.lib_common.dialog

import android.content.Context
import android.widget.TextView
import com.lormetor.lib_common.R
import com.lormetor.lib_common.widgets.wheelview.OptionEntity
import com.lormetor.lib_common.widgets.wheelview.OptionFormatter
import com.lormetor.lib_common.widgets.wheelview.WheelDataAdapter
import com.lormetor.lib_common.widgets.wheelview.WheelFormatter
import com.lormetor.lib_common.widgets.wheelview.WheelView
import com.lxj.xpopup.core.BottomPopupView

/**
 * 滚轮选择数据
 */
class WheelChooseItemDialog(
    context: Context,
    private var dataList: List<OptionEntity>,
    private val listener: IChooseItemListener
) :
    BottomPopupView(context) {


    private val formatter = OptionFormatter()

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_wheel_chooseitem
    }

    override fun onCreate() {
        super.onCreate()
        val wheelView = findViewById<WheelView>(R.id.wheelView)
        // OptionFormatter turns each wheel item into its display text; the cast requires every
        // adapter item to be an OptionEntity.
        wheelView.setFormatter(object : WheelFormatter {
            override fun formatItem(item: Any): String {
                return formatter.formatOption(item as OptionEntity)
            }
        })
        val adapterOption = WheelDataAdapter()
        // Clearing before the copy leaves the adapter holding exactly dataList's entries, in their
        // order.
        adapterOption.strs.clear()
        adapterOption.strs.addAll(dataList)
        // Selection and scroll events are ignored; the choice is read only when confirm is tapped.
        wheelView.setOnItemSelectedListener(object : WheelView.OnItemSelectedListener {
            override fun onItemSelected(view: WheelView, position: Int) {
                // none
            }

            override fun onScrollStatusChange(scrolling: Boolean) {
                // none
            }

        })
        wheelView.setAdapter(adapterOption)
        val tvCancel = findViewById<TextView>(R.id.tvCancel)
        tvCancel.setOnClickListener {
            dismiss()
        }
        val tvConfirm = findViewById<TextView>(R.id.tvConfirm)
        tvConfirm.setOnClickListener {
            dismissWith {
                listener.onChoose(
                    (adapterOption.strs[wheelView.currentItem] as OptionEntity).identifiy,
                    (adapterOption.strs[wheelView.currentItem] as OptionEntity).wheelItem
                )
            }
        }


    }

    fun interface IChooseItemListener {
        fun onChoose(id: String, itemContent: String)
    }

}
