/*
 * Same car fields as CarBean plus a username and an image that may be null.
 */
package com.selvidex.palmcarteam.ui.usecar.bean

data class CarManageInfoBean(
    val car_id: String,
    val title: String,
    val licensePlate: String,
    val status: Int,
    val username: String,
    val image: String?
)
