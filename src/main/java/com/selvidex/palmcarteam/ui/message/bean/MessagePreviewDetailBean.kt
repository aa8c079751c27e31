/*
 * Summary for one message category: a count and an optional title.
 */
package com.selvidex.palmcarteam.ui.message.bean

data class MessagePreviewDetailBean(
    val total: Int,
    val title: String?
)
