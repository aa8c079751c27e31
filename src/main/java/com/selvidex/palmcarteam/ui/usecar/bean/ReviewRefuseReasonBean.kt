package com.selvidex.palmcarteam.ui.usecar.bean

/**
 * 审核驳回理由
 */
data class ReviewRefuseReasonBean(
    val id: String,
    val title: String
)
