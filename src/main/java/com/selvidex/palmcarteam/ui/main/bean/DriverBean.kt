package com.selvidex.palmcarteam.ui.main.bean

/**
 * 司机信息
 */
 data class DriverBean (
    val drivePid: String,
    val name: String
)
