/*
 * Holds one car's id plus its optional plate, type name and image.
 */
package com.selvidex.palmcarteam.ui.common

data class CarInfoBean(val carId:String,val licensePlate:String?,
                  val carTypeName:String?,val image:String?)
