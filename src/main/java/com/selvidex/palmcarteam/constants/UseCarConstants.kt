/*
 * Use-car event tag, status codes 1 to 6, and three lookups that label the same code differently
 * for review, status and record screens; unknown codes give an empty string.
 */
package com.selvidex.palmcarteam.constants

object UseCarConstants {
    /**
     * OpUseCar事件监控的tag
     */
    const val opUseCarEventTag = "opUseCarEvent"

    /**
     * 审核中
     */
    const val UseCarStatusReviewing: Int = 1;
    /**
     * 审核通过
     */
    const val UseCarStatusReviewPass: Int = 2;
    /**
     * 审核拒绝
     */
    const val UseCarStatusReviewRefuse: Int = 3;
    /**
     * 用车中
     */
    const val UseCarStatusUseing: Int = 4;
    /**
     * 用车完成
     */
    const val UseCarStatusUseFinished: Int = 5;
    /**
     * 已取消用车
     */
    const val UseCarStatusCanceled: Int = 6;

    /**
     * Collapses to the review outcome: pass (2), in use (4) and finished (5) all read as 审核通过, so
     * a car already out or returned still shows as approved.
     */
    fun getUseCarReviewStatusName(status: Int): String {
        return when (status) {
            UseCarStatusReviewing -> "等待审核"
            UseCarStatusReviewPass -> "审核通过"
            UseCarStatusCanceled -> "已取消用车"
            UseCarStatusUseFinished -> "审核通过"
            UseCarStatusUseing -> "审核通过"
            UseCarStatusReviewRefuse -> "审核拒绝"
            else -> ""
        }

    }

    /**
     * Gives each code its own label, so 5 reads as returned (已还车) and 4 as in use (用车中).
     */
    fun getUseCarStatusName(status: Int): String {
        return when (status) {
            UseCarStatusReviewing -> "等待审核"
            UseCarStatusReviewPass -> "审核通过"
            UseCarStatusCanceled -> "已取消用车"
            UseCarStatusUseFinished -> "已还车"
            UseCarStatusUseing -> "用车中"
            UseCarStatusReviewRefuse -> "审核拒绝"
            else -> ""
        }

    }

    /**
     * 获取用车记录用车状态名称
     */
    fun getUseCarRecordStatusName(status: Int): String {
        // Record labels name the next pending step: passed (2) shows 待用车 (waiting to use), and in
        // use (4) shows 待还车 (waiting for return).
        return when (status) {
            UseCarStatusReviewing -> "待审核"
            UseCarStatusReviewPass -> "待用车"
            UseCarStatusCanceled -> "已取消"
            UseCarStatusUseFinished -> "已完成"
            UseCarStatusUseing -> "待还车"
            UseCarStatusReviewRefuse -> "审核拒绝"
            else -> ""
        }

    }
}
