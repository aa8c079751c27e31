/*
 * Binds each fee record into an item_mine_costlist row, filling plate number, fee title, car type,
 * amount and record time.
 */
package com.selvidex.palmcarteam.ui.mine.costdetail.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvidex.palmcarteam.R
import com.selvidex.palmcarteam.ui.mine.costdetail.bean.FeaDetailInfoBean

class CostListAdapter(list: MutableList<FeaDetailInfoBean>): BaseQuickAdapter<FeaDetailInfoBean, BaseViewHolder>(R.layout.item_mine_costlist,list) {
    override fun convert(holder: BaseViewHolder, item: FeaDetailInfoBean) {
        // Plate and time get fixed Chinese label prefixes; the other fields are shown as stored.
        holder.setText(R.id.tvLicensePlate,"车牌号："+item.licensePlate)
            .setText(R.id.tvFeaType,item.title)
            .setText(R.id.tvCarType,item.carType)
            .setText(R.id.tvMoney,item.fee)
            .setText(R.id.tvCreateTime,"记录时间："+item.createtime)
    }
}
