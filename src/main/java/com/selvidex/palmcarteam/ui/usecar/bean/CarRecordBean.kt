/*
 * One record entry: start and end locations and createtime are required; username and avatar may
 * be null.
 */
package com.selvidex.palmcarteam.ui.usecar.bean

data class CarRecordBean(
    val startlocation: String,
    val endlocation: String,
    val username: String?,
    val createtime: String,
    val avatar: String?
)
