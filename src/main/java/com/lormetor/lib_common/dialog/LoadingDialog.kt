package com.lormetor.lib_common.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.lormetor.lib_common.R

/**
 * A small spinner with "加载中..." shown over the page while a request runs.
 */
class LoadingDialog(context: Context, cancelable: Boolean) : Dialog(context) {
    init {
        setContentView(R.layout.dialog_loading)
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelable)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
