/*
 * Draws the fee type tabs and highlights exactly one, the one at choosePosition.
 * setUserChoosePosition changes that index and rebinds every row, so convert restyles each tab as
 * selected or unselected.
 */
package com.selvidex.palmcarteam.ui.mine.costdetail.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvidex.palmcarteam.R
import com.selvidex.palmcarteam.ui.mine.costdetail.bean.FeaTypeBean

class CostTabAdapter(list: MutableList<FeaTypeBean>): BaseQuickAdapter<FeaTypeBean, BaseViewHolder>(R.layout.item_cost_tab,list) {

    /**
     * Starts at 0, so the first tab is highlighted until a choice is made.
     */
    private var choosePosition = 0

    override fun convert(holder: BaseViewHolder, item: FeaTypeBean) {
        holder.setText(R.id.tvTab,item.title)
        // Compares against the holder's adapter position, not the item, so the highlight follows
        // the index.
        if (choosePosition == holder.absoluteAdapterPosition){
            holder.setBackgroundResource(R.id.tvTab, R.drawable.shape_costlist_tab_select_bg)
            holder.setTextColor(R.id.tvTab,context.resources.getColor(R.color.white))
        }else{
            holder.setBackgroundResource(R.id.tvTab, R.drawable.shape_costlist_tab_unselect_bg)
            holder.setTextColor(R.id.tvTab,context.resources.getColor(R.color.common_hint_color))
        }
    }

    fun setUserChoosePosition(position: Int){
        choosePosition = position

        // Rebinds every tab, so the old tab also returns to the unselected style.
        notifyDataSetChanged()
    }
}
