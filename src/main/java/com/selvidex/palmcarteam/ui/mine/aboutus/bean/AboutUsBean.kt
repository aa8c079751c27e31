package com.selvidex.palmcarteam.ui.mine.aboutus.bean

/**
 * 描述：关于我们
 */
data class AboutUsBean(
    val name: String,
    val logo: String,
    val version: String,
    val content: String,
    val kefu: String,
    val banquan: String,
    val suoyouquan: String
)
