package com.selvidex.palmcarteam.ui.main.bean

/**
 * 班组信息
 */
data class GroupBean(
    val id: String,
    val name: String
)
