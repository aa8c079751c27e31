/*
 * Immutable value type for one user's car entry, holding its title, status, times, locations and
 * optional notes.
 */
package com.selvidex.palmcarteam.ui.usecar.bean

/**
 * licensePlate, rejectReason, useTime, remark and avatar are nullable, so readers must handle
 * null; all other fields are non-null.
 */
data class UserCarInfoBean(
    val id: String,
    val username: String,
    val title: String,
    val status: Int,
    val licensePlate: String?,
    val createtime: String,
    val starttime: String,
    val endtime: String,
    val rejectReason: String?,
    val useTime: String?,
    val startlocation: String,
    val endlocation: String,
    val remark: String?,
    val avatar: String?
)
