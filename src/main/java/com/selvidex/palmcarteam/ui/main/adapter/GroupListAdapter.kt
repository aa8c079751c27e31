package com.selvidex.palmcarteam.ui.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvidex.palmcarteam.R
import com.selvidex.palmcarteam.ui.main.bean.GroupBean

class GroupListAdapter(list: MutableList<GroupBean>) : BaseQuickAdapter<GroupBean, BaseViewHolder>(R.layout.item_group_list, list) {
    override fun convert(holder: BaseViewHolder, item: GroupBean) {
        holder.setText(R.id.tvName, item.name)
    }
}
