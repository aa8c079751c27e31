/*
 * Event tag for order operations and integer order status codes, where 0 stands for all orders and
 * 1 to 4 follow delivery progress.
 */
package com.selvidex.palmcarteam.constants

object OrderConstants {
    /**
     * opOrder事件监控的tag
     */
    const val opOrderEventTag = "opOrderEvent"
    /**
     * 全部
     */
    const val OrderStatusAll: Int = 0;

    /**
     * 待配送/调度
     */
    const val OrderStatusDispatching: Int = 1;

    /**
     * 装货中
     */
    const val OrderStatusLoading: Int = 2;

    /**
     * 装货完成
     */
    const val OrderStatusLoadFinish: Int = 3;

    /**
     * 卸完成(也就是已送达)
     */
    const val OrderStatusDischarge: Int = 4;
}
