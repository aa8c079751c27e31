/*
 * Numeric car status codes with a lookup that turns a code into its Chinese display label.
 */
package com.selvidex.palmcarteam.constants

object CarStatus {

    /**
     * 全部
     */
    const val CarStatusAll = 0
    /**
     * 闲置
     */
    const val CarStatusFree = 1
    /**
     * 外出
     */
    const val CarStatusGoOut = 2
    /**
     * 保养
     */
    const val CarStatusMaintain = 3
    /**
     * 维修
     */
    const val CarStatusRepair = 4

    /**
     * Returns an empty string for CarStatusAll (0) and for any unknown code, so the all filter
     * gets no label.
     */
    fun getCarStatusName(status: Int): String {
        return when (status) {
            CarStatusFree -> "闲置"
            CarStatusGoOut -> "外出"
            CarStatusMaintain -> "保养"
            CarStatusRepair -> "维修"
            else -> ""
        }
    }
}
