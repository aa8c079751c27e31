package com.selvidex.palmcarteam.ui.mine.customercenter.bean

//姓名，地址，负责人
data class CustomerInfoBean(
        val companyName:String,
        val address:String,
        val managerName:String,
        val managerMobile:String,
        val id:String,
        val longitude:Double,
        val latitude:Double
)
