/*
 * Debounces view clicks. Each listener compares the current time with a timestamp stored in the
 * view's tag, and runs the handler only when more than the interval has passed, then stores the
 * new time.
 */
package com.lormetor.lib_common.utils

import android.view.View
import android.widget.Checkable

/**
 * Description: 防抖点击功能
 */

/**
 * 点击防抖实现
 * @param time 按钮点击的间隔，默认1500ms
 * @param block 需要处理的功能函数
 */
fun <T: View> T.singleClick(time: Long = 1500, block: (T) -> Unit) {
    this.setOnClickListener {
        val currentTime = System.currentTimeMillis()
        val lastClickTime = getLastClickTime()

        // Checkable views are never throttled. When no time is stored the getter returns 0, so the
        // first click passes.
        if (currentTime - lastClickTime > time || this is Checkable) {
            setLastClickTime(currentTime)
            block(this)
        }
    }

}

fun <T: View> T.singleClick(onClickListener: View.OnClickListener, time: Long = 1500) {

    this.setOnClickListener {
        val currentTime = System.currentTimeMillis()
        val lastClickTime = getLastClickTime()

        if (currentTime - lastClickTime > time || this is Checkable) {
            setLastClickTime(currentTime)
            onClickListener.onClick(this)
        }
    }

}

//保存上次点击时间戳
fun <T: View> T.setLastClickTime(value: Long) = setTag(1766613352, value)

fun <T: View> T.getLastClickTime() = getTag(1766613352) as? Long ?: 0

/**
 * Reads and writes the same tag. The JvmName annotations keep these accessors from clashing with
 * the functions above.
 */
var <T: View> T.lastClickTime: Long
    @JvmName("lastClickTimeGet") get() = getLastClickTime()
    @JvmName("lastClickTimeSet") set(value) = setLastClickTime(value)
