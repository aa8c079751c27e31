/*
 * Renders the user's use-car requests. Each row shows the avatar, name, reason, plate, start and
 * creation times, locations and status text, plus action buttons chosen by status. All four
 * buttons are hidden on each bind, and then only those allowed for the status are shown, so
 * recycled rows never carry buttons from another request. Taps on the buttons go to the
 * child-click listener set by the screen, keyed by view id.
 */
package com.selvidex.palmcarteam.ui.usecar.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvidex.palmcarteam.R
import com.selvidex.palmcarteam.constants.UseCarConstants
import com.selvidex.palmcarteam.ui.usecar.bean.UserCarInfoBean
import com.selvidex.palmcarteam.utils.GlideUtils

/**
 * 申请列表adapter
 */
class UserCarAppListAdapter (list: MutableList<UserCarInfoBean>) :
    BaseQuickAdapter<UserCarInfoBean, BaseViewHolder>(
        R.layout.item_usecar_apply_list, list) {

    init {
        addChildClickViewIds(R.id.btnCancel,R.id.btnStatus,R.id.btnStartUseCar,R.id.btnEndUseCar)
    }
    override fun convert(holder: BaseViewHolder, item: UserCarInfoBean) {

        //用车人头像
        GlideUtils.loadCircleWithDefault(context, item.avatar, holder.getView(R.id.ivAvatar),R.drawable.default_user_avatar)
        holder.setGone(R.id.btnCancel,true)
            .setGone(R.id.btnStatus,true)
            .setGone(R.id.btnStartUseCar,true)
            .setGone(R.id.btnEndUseCar,true)
        holder.setText(R.id.tvUserName,"用车人：${item.username}")
            .setText(R.id.tvReason,item.title)
            .setText(R.id.tvLicensePlate,item.licensePlate)
            .setText(R.id.tvUseDate,item.starttime)
            .setText(R.id.tvCreateTime,item.createtime)
            .setText(R.id.tvStatus, UseCarConstants.getUseCarRecordStatusName(item.status))
            .setText(R.id.tvStartLocationName,item.startlocation)
            .setText(R.id.tvEndLocationName,item.endlocation)

        //1 待审核 2 已通过待用车 4用车中
        when (item.status) {
            // A reviewing request allows only cancel, an approved one allows cancel or start, and
            // one in use allows only end. Any other status, such as refused, leaves all four
            // buttons hidden.
            UseCarConstants.UseCarStatusReviewing -> {
                holder.setVisible(R.id.btnCancel,true)
            }
            UseCarConstants.UseCarStatusReviewPass -> {
                holder.setVisible(R.id.btnCancel,true).setVisible(R.id.btnStartUseCar,true)
            }
            UseCarConstants.UseCarStatusUseing -> {
                holder.setVisible(R.id.btnEndUseCar,true)
            }
        }
    }


}
