/*
 * Fills each row of a car's usage-record list from a CarRecordBean. Each row shows the user's
 * avatar, loaded as a circle with a default image, the creation time, the start and end locations,
 * and the user name after a Chinese label. No child click views are registered, so rows carry no
 * button actions.
 */
package com.selvidex.palmcarteam.ui.usecar.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvidex.palmcarteam.R
import com.selvidex.palmcarteam.ui.usecar.bean.CarRecordBean
import com.selvidex.palmcarteam.utils.GlideUtils

class CarDetailRecordAdapter(list: MutableList<CarRecordBean>) :
    BaseQuickAdapter<CarRecordBean, BaseViewHolder>(
        R.layout.item_cardetail_record, list) {

    override fun convert(holder: BaseViewHolder, item: CarRecordBean) {
        //用车人头像
        GlideUtils.loadCircleWithDefault(context, item.avatar, holder.getView(R.id.ivAvatar),R.drawable.default_user_avatar)
        holder.setText(R.id.tvTime, item.createtime)
            .setText(R.id.tvStartLocationName, item.startlocation)
            .setText(R.id.tvEndLocationName, item.endlocation)
            .setText(R.id.tvUserName, "用车人：${item.username}")
    }
}
