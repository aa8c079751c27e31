package com.selvidex.palmcarteam.constants

/**
 * 提货订单操作
 */
enum class OpOrder {
    /**
     * 创建订单
     */
    create,

    /**
     * 取消订单
     */
    cancel,

    /**
     * 调度
     */
    distribute,

    /**
     * 取消调度
     */
    cancelDistribute,

    /**
     * 装货
     */
    loadGoods,

    /**
     * 卸货
     */
    dischargeGoods
}
