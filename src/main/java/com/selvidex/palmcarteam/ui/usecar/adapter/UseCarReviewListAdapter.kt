/*
 * Binds rows of the admin review list. Each row shows the avatar, applicant name, reason, plate,
 * planned start time, creation time, status name and both locations. Only the end-use button is
 * registered for child clicks, so its taps reach the listener the screen attaches. This adapter
 * never shows or hides that button, so its visibility rests on the layout.
 */
package com.selvidex.palmcarteam.ui.usecar.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvidex.palmcarteam.R
import com.selvidex.palmcarteam.constants.UseCarConstants
import com.selvidex.palmcarteam.ui.usecar.bean.UserCarInfoBean
import com.selvidex.palmcarteam.utils.GlideUtils

/**
 * 车管审核
 */
class UseCarReviewListAdapter (list: MutableList<UserCarInfoBean>) :
    BaseQuickAdapter<UserCarInfoBean, BaseViewHolder>(
        R.layout.item_usecar_review_list, list) {
    init {
        addChildClickViewIds(R.id.btnEndUseCar)
    }
    override fun convert(holder: BaseViewHolder, item: UserCarInfoBean) {
        //用车人头像
        GlideUtils.loadCircleWithDefault(context, item.avatar, holder.getView(R.id.ivAvatar),R.drawable.default_user_avatar)
        holder.setText(R.id.tvUserName,"用车人：${item.username}")
            .setText(R.id.tvReason,item.title)
            .setText(R.id.tvLicensePlate,item.licensePlate)
            .setText(R.id.tvUseDate,item.starttime)
            .setText(R.id.tvCreateTime,item.createtime)
            .setText(R.id.tvStatus, UseCarConstants.getUseCarRecordStatusName(item.status))
            .setText(R.id.tvStartLocationName,item.startlocation)
            .setText(R.id.tvEndLocationName,item.endlocation)
    }
}
