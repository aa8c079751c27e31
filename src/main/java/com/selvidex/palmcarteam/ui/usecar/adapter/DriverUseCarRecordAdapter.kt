/*
 * Binds each use-car record into a row of the driver's record list. Each row shows a circular
 * avatar with a default placeholder, the applicant's name after a Chinese label, the reason,
 * plate, creation time, both locations, and the status name from UseCarConstants. The binding
 * matches the admin review-record adapter apart from the row layout it inflates.
 */
package com.selvidex.palmcarteam.ui.usecar.adapter

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvidex.palmcarteam.R
import com.selvidex.palmcarteam.constants.UseCarConstants
import com.selvidex.palmcarteam.ui.usecar.bean.UserCarInfoBean
import com.selvidex.palmcarteam.utils.GlideUtils

/**
 * 司机端用车记录
 */
class DriverUseCarRecordAdapter(list: MutableList<UserCarInfoBean>):BaseQuickAdapter<UserCarInfoBean, BaseViewHolder>(
    R.layout.item_usecar_record, list){

    override fun convert(holder: BaseViewHolder, item: UserCarInfoBean) {
        //头像
        GlideUtils.loadCircleWithDefault(context, item.avatar, holder.getView(R.id.ivAvatar),R.drawable.default_user_avatar)
        holder.setText(R.id.tvUserName,"用车人：${item.username}")
            .setText(R.id.tvReason,item.title)
            .setText(R.id.tvLicensePlate,item.licensePlate)
            .setText(R.id.tvCreateTime,item.createtime)
            .setText(R.id.tvStartLocationName,item.startlocation)
            .setText(R.id.tvEndLocationName,item.endlocation)
            .setText(R.id.tvStatus, UseCarConstants.getUseCarRecordStatusName(item.status))
        // The color is set in both branches because recycled rows keep their last color. A refused
        // record gets the fixed hex color, and any other status gets the theme's primary color.
        if (item.status == UseCarConstants.UseCarStatusReviewRefuse) {
            //已驳回
            holder.setTextColor(R.id.tvStatus,Color.parseColor("#d50000"))
        } else {
            holder.setTextColor(R.id.tvStatus,context.resources.getColor(R.color.colorPrimary))
        }
    }
}
