/*
 * Holds the user agreement and privacy policy page addresses as compile-time constants.
 */
package com.lormetor.lib_common

object Constants {


    /**
     * 用户协议地址
     */
    const val UserAgreement = "http://app.example/index/index/yhxy"

    /**
     * 隐私政策地址
     */
    const val PrivacyPolicy = "http://app.example/index/index/ysxy"



}
