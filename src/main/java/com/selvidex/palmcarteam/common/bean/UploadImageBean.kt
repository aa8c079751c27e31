package com.selvidex.palmcarteam.common.bean

/**
 * url is what is sent back to the server; fullurl is the absolute address for display.
 */
data class UploadImageBean(
    val url: String,
    val fullurl: String
)
