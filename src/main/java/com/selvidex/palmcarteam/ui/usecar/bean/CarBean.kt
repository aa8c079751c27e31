/*
 * Immutable value type for one car: id, title, licensePlate and an Int status, compared field by
 * field.
 */
package com.selvidex.palmcarteam.ui.usecar.bean

data class CarBean(
    val car_id: String,
    val title: String,
    val licensePlate: String,
    val status: Int
)
