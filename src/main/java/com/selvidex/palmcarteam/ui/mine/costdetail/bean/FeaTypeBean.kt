package com.selvidex.palmcarteam.ui.mine.costdetail.bean

/**
 * 费用类型，id "0" 留给"全部"
 */
data class FeaTypeBean(
    val id: String,
    val title: String
)
