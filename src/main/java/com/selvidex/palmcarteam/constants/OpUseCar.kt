package com.selvidex.palmcarteam.constants

/**
 * Constant names are lower camel case; renaming one changes its name() string.
 */
enum class OpUseCar {
    apply,//提交用车申请
    cancel,//取消用车
    startUseCar,//开始用车
    endUseCar,//结束用车
    adminReview //管理员审核
}
