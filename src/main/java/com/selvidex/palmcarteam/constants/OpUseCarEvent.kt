package com.selvidex.palmcarteam.constants

/**
 * 用车操作事件
 */
data class OpUseCarEvent(val op: OpUseCar, val id: String?)
