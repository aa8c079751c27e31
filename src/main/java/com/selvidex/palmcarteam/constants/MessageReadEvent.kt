package com.selvidex.palmcarteam.constants

/**
 * 消息知道类型
 * type:1是用车2是费用4是系统
 */
data class MessageReadEvent(val type: Int)
