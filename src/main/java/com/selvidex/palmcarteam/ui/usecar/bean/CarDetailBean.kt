/*
 * Groups one CarBean with its list of CarRecordBean entries; equality compares both.
 */
package com.selvidex.palmcarteam.ui.usecar.bean

data class CarDetailBean(
    val car: CarBean,
    val record: List<CarRecordBean>
)
