/*
 * One message entry; the list adapter highlights entries whose status is 0.
 */
package com.selvidex.palmcarteam.ui.message.bean

data class MessageDetailBean(
    val id: String,
    val subject_pid: String?,
    val status: Int,
    val title: String?,
    val content: String?,
    val createtime: String
)
