/*
 * Fee type codes are kept as strings; oil fees use code "1".
 */
package com.selvidex.palmcarteam.constants

object FeaConstants {
    /**
     * 加油费用
     */
    const val FeaTypeOil = "1"
}
