package com.selvidex.palmcarteam.constants

/**
 * 订单操作事件
 */
data class OpOrderEvent(val op: OpOrder, val orderNo: String?)
