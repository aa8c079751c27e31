/*
 * Renders a list of cars as single-choice rows. The adapter holds one selected position, and every
 * bind compares the row's adapter position with it to pick the highlighted or plain background and
 * the checked or unchecked indicator.
 */
package com.selvidex.palmcarteam.ui.common.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvidex.palmcarteam.R
import com.selvidex.palmcarteam.ui.common.CarInfoBean
import com.selvidex.palmcarteam.utils.GlideUtils

@SuppressLint("SetTextI18n")
class ChooseCarAdapter(list: MutableList<CarInfoBean>) :
    BaseQuickAdapter<CarInfoBean, BaseViewHolder>(R.layout.item_choose_car, list) {

    /**
     * -1 matches no row, so nothing is shown as selected until a position is set.
     */
    private var choosePosition = -1

    fun getChoosePosition() = choosePosition

    /**
     * Changing the selection redraws all rows, so the previously selected row falls back to the
     * plain look without being tracked separately.
     */
    fun setMyChoosePosition(position: Int) {
        choosePosition = position
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: CarInfoBean) {
        GlideUtils.loadRoundImage(
            context, item.image, holder.getView(R.id.ivCarImage), 4f
        )

        holder.setText(R.id.tvLicensePlate, "车牌号：" + item.licensePlate)
            .setText(R.id.tvCarType, "车辆类型：" + item.carTypeName)

        //选中
        if (choosePosition == holder.absoluteAdapterPosition) {
            holder.setBackgroundResource(
                R.id.llItem,
                R.drawable.shape_carlist_item_choosed_bg
            ).setImageResource(R.id.ivChoose, R.drawable.ratiobtn_choosed)
        } else {
            holder.setBackgroundResource(R.id.llItem, R.drawable.shape_common_white_4conner)
                .setImageResource(R.id.ivChoose, R.drawable.ratiobtn_unchoosed)
        }
    }


}
