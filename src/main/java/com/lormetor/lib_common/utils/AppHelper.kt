/*
 * Holds the application and its context globally. Call init first, or reading either property
 * throws UninitializedPropertyAccessException.
 */
package com.lormetor.lib_common.utils

import android.content.Context
import com.lormetor.lib_common.base.BaseApp

/**
 * Description: 提供一些工具类必须得的上下文
 */
object AppHelper {

    lateinit var mApp: BaseApp

    lateinit var mContext: Context

    fun init(application: BaseApp) {
        mApp = application
        mContext = application.applicationContext
    }


}
