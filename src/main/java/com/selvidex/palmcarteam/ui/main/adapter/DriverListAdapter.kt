package com.selvidex.palmcarteam.ui.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvidex.palmcarteam.R
import com.selvidex.palmcarteam.ui.main.bean.DriverBean

class DriverListAdapter(list: MutableList<DriverBean>) : BaseQuickAdapter<DriverBean, BaseViewHolder>(R.layout.item_driver_list, list) {
    override fun convert(holder: BaseViewHolder, item: DriverBean) {
        holder.setText(R.id.tvName, item.name)
    }
}
