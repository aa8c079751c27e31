/*
 * Holds one fee-detail record, with every field, including images and remark, kept as a non-null
 * String.
 */
package com.selvidex.palmcarteam.ui.mine.costdetail.bean

data class FeaDetailInfoBean(
    val id: String,
    val licensePlate: String,
    val title: String,
    val fee: String,
    val createtime: String,
    val carType: String,
    val username: String,
    val usetime: String,
    val images: String,
    val remark:String
)
