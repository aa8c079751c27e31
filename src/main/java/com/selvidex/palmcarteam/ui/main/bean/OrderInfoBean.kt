package com.selvidex.palmcarteam.ui.main.bean

/**
 * 订单信息
 */
data class OrderInfoBean (
    val driverName: String,
    val goodsName: String,
    val startLocationName: String,
    val endLocationName: String,
    val weight: String,// 总重
    /**
     * 订单状态
     */
    var orderStatus: Int,
    val createtime: String,
    val orderNo: String,
    val id: String,
    val orderStatusName: String,
    val remark: String?,
    val groupId: String,
    val groupName: String?,
    val distance: String?,
    val drivePid: String?,
    val driveName: String?,
    val driverAvatar: String?,
    val orderWeighImg: List<WeighingListDetailBean>?
)
