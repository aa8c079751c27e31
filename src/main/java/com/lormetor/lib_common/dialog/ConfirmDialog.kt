/*
 * Shows a centered confirm box with the given message and button labels; the confirm button closes
 * the dialog and then calls IConfirmListener.onConfirm, while cancel only closes it.
 */
package com.lormetor.lib_common.dialog

import android.content.Context
import android.text.TextUtils
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import com.lormetor.lib_common.R
import com.lormetor.lib_common.utils.lastClickTime
import com.lxj.xpopup.core.CenterPopupView

class ConfirmDialog(
    context: Context, val content: String,
    private val cancelText: String,
    private val sureText: String,
    val listener: IConfirmListener
) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_confirm_order
    }

    override fun onCreate() {
        super.onCreate()
        val tvContent = findViewById<AppCompatTextView>(R.id.tvContent)
        val tvCancel = findViewById<AppCompatTextView>(R.id.tvCancel)
        val tvSure = findViewById<AppCompatTextView>(R.id.tvSure)

        tvContent.text = content
        tvCancel.text = if (TextUtils.isEmpty(cancelText)) "" else cancelText
        tvSure.text = if (TextUtils.isEmpty(sureText)) "" else sureText
        // ignore repeated clicks within 1500 ms
        val time = 1500L
        tvSure.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // lastClickTime is kept on the button itself, and a tap counts only when more than
            // 1500 ms have passed since the last accepted tap; for example, a tap at 1000 ms after
            // one at 0 is dropped, and dropped taps never update the stored time.
            if (currentTimeMillis - tvSure.lastClickTime > time || tvSure is Checkable) {
                tvSure.lastClickTime = currentTimeMillis
                dismissWith {
                    listener.onConfirm()
                }
            }
        }
        tvCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun getMaxWidth(): Int {
        return 0
    }


    fun interface IConfirmListener {
        fun onConfirm()
    }
}
