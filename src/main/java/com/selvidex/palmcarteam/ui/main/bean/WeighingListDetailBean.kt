/*
 * Holds one weighing record: image, creation time, type, and optional remark and weight.
 */
package com.selvidex.palmcarteam.ui.main.bean

data class WeighingListDetailBean(
    val images: String,  // 图片
    val createtime: String,
    val remark: String?,// 备注
    val weight: String?,// 重量
    val type: Int,
)
