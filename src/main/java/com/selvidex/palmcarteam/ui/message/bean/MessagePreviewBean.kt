/*
 * Groups four preview summaries, one each for the system, fee, order and car messages.
 */
package com.selvidex.palmcarteam.ui.message.bean

data class MessagePreviewBean(
    val systemMsg: MessagePreviewDetailBean,
    val feeMsg: MessagePreviewDetailBean,
    val orderMsg: MessagePreviewDetailBean,
    val carMsg: MessagePreviewDetailBean
)
