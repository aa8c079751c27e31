/*
 * Renders the car-management list, showing each car's image with rounded corners, plate, type and
 * a status name from CarStatus, plus only the action buttons that fit that status. Taps on the
 * five registered buttons go to the child-click listener that the screen attaches, which tells
 * them apart by view id.
 */
package com.selvidex.palmcarteam.ui.usecar.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvidex.palmcarteam.R
import com.selvidex.palmcarteam.constants.CarStatus
import com.selvidex.palmcarteam.ui.usecar.bean.CarManageInfoBean
import com.selvidex.palmcarteam.utils.GlideUtils

/**
 * 车辆管理 -> 车辆列表
 */
class CarManageAdapter(list: MutableList<CarManageInfoBean>) :
    BaseQuickAdapter<CarManageInfoBean, BaseViewHolder>(
        R.layout.item_car_manage, list) {

    init {
        addChildClickViewIds(R.id.btnSee,R.id.btnMaintainFinish,R.id.btnRepairFinish,R.id.btnMaintain,R.id.btnRepair)
    }

    override fun convert(holder: BaseViewHolder, item: CarManageInfoBean) {
        GlideUtils.loadRoundWithDefault(context, item.image, holder.getView(R.id.ivCarImage),4f,R.drawable.default_carimage)
        holder.setText(R.id.tvLicensePlate,"车牌号：${item.licensePlate}")
            .setText(R.id.tvStatus,CarStatus.getCarStatusName(item.status))
            .setText(R.id.tvCarType,"车辆类型：${item.title}")

        // All five buttons are hidden first because rows are reused. Otherwise, buttons shown for
        // an earlier car's status would stay visible on this one.
        holder.setGone(R.id.btnSee,true)
            .setGone(R.id.btnMaintainFinish,true)
            .setGone(R.id.btnRepairFinish,true)
            .setGone(R.id.btnMaintain,true)
            .setGone(R.id.btnRepair,true)

        //按车辆状态显示操作按钮
        when (item.status) {
            // A status that matches none of these branches leaves every button hidden. A free car
            // gets maintain and repair. A car that is out gets only the view button. Cars under
            // maintenance or repair each get only their matching finish button.
            CarStatus.CarStatusFree -> {
                holder.setVisible(R.id.btnMaintain,true)
                    .setVisible(R.id.btnRepair,true)
            }
            CarStatus.CarStatusGoOut -> {
                holder.setVisible(R.id.btnSee,true)
            }
            CarStatus.CarStatusMaintain -> {
                holder.setVisible(R.id.btnMaintainFinish,true)
            }
            CarStatus.CarStatusRepair -> {
                holder.setVisible(R.id.btnRepairFinish,true)
            }
        }

    }
}
