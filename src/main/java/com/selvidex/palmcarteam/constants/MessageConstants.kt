/*
 * Event tag for the read-message broadcast, plus integer codes for the four message categories,
 * numbered 1 to 4.
 */
package com.selvidex.palmcarteam.constants

object MessageConstants {
    /**
     * 标记消息已读广播
     */
    const val MessageReadEventTag = "messageReadEvent"

    /**
     * 用车消息
     */
    const val MessageUseCar = 1
    /**
     * 费用消息
     */
    const val MessageFea = 2
    /**
     * 提货订单消息
     */
    const val MessageOrder = 3
    /**
     * 系统消息
     */
    const val MessageSystem = 4
}
