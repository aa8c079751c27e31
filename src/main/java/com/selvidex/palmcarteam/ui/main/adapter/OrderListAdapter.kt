/*
 * Binds order records to list rows, filling the text fields and picking which action button a row
 * shows. The six action button ids are registered for child clicks, so the host screen can react
 * to taps. Each bind hides all six buttons. It then shows at most one, chosen from the current
 * user's type in UserModel and the order's status.
 */
package com.selvidex.palmcarteam.ui.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lormetor.lib_common.data.UserModel
import com.selvidex.palmcarteam.constants.OrderConstants
import com.selvidex.palmcarteam.R
import com.selvidex.palmcarteam.ui.main.bean.OrderInfoBean

class OrderListAdapter(list: MutableList<OrderInfoBean>) : BaseQuickAdapter<OrderInfoBean, BaseViewHolder>(R.layout.item_order_list,list) {
    init {
        // Only views listed here raise item-child click events, so a button added to the layout
        // but not listed would show without reporting taps.
        addChildClickViewIds(R.id.btnSeeDetail,
            R.id.btnCancel, R.id.btnDeal, R.id.btnRevoke, R.id.btnLoadGoods, R.id.btnDischargeGoods)
    }

    override fun convert(holder: BaseViewHolder, item: OrderInfoBean) {
        // Rows are recycled, so every bind hides all six buttons first; otherwise a button shown
        // for an earlier order would stay visible on this one.
        holder.setGone(R.id.btnSeeDetail,true)
            .setGone(R.id.btnCancel,true)
            .setGone(R.id.btnDeal,true)
            .setGone(R.id.btnRevoke,true)
            .setGone(R.id.btnLoadGoods,true)
            .setGone(R.id.btnDischargeGoods,true)
        // A null remark prints as the bare label: remark null gives "备注：" with nothing after it.
        holder.setText(R.id.tvGoodsName,item.goodsName)
            .setText(R.id.tvOrderStatus, item.orderStatusName)
            .setText(R.id.tvStartLocationName, item.startLocationName)
            .setText(R.id.tvEndLocationName, item.endLocationName)
            .setText(R.id.tvDriver, "司机：${item.driverName}")
            .setText(R.id.tvWeight, "总重: ${item.weight}")
            .setText(R.id.tvDateTime, item.createtime)
            .setText(R.id.tvRemark, "备注：${item.remark.orEmpty()}")

        // Show the action buttons that fit the user type and the order status
        when(UserModel.getInstance().userType){
            // A user type that matches no branch, or a status outside the listed ones, leaves
            // every button hidden.
            UserModel.userTypeGroupLeader -> {
                if (item.orderStatus == OrderConstants.OrderStatusDispatching){
                    holder.setVisible(R.id.btnDeal, true)
                }else if (item.orderStatus == OrderConstants.OrderStatusLoading){
                    holder.setVisible(R.id.btnRevoke, true)
                }else if (item.orderStatus == OrderConstants.OrderStatusLoadFinish || item.orderStatus == OrderConstants.OrderStatusDischarge){
                    holder.setVisible(R.id.btnSeeDetail, true)
                }
            }
            // A driver's button follows the load flow: Loading shows load, LoadFinish shows
            // discharge, and Discharge shows detail.
            UserModel.userTypeDriver -> {
                if (item.orderStatus == OrderConstants.OrderStatusLoading){
                    holder.setVisible(R.id.btnLoadGoods, true)
                }else if (item.orderStatus == OrderConstants.OrderStatusLoadFinish){
                    holder.setVisible(R.id.btnDischargeGoods, true)
                }else if (item.orderStatus == OrderConstants.OrderStatusDischarge){
                    holder.setVisible(R.id.btnSeeDetail, true)
                }
            }
            UserModel.userTypeChiefAdmin -> {
                if (item.orderStatus == OrderConstants.OrderStatusDispatching || item.orderStatus == OrderConstants.OrderStatusLoading){
                    holder.setVisible(R.id.btnCancel, true)
                }else if (item.orderStatus == OrderConstants.OrderStatusLoadFinish || item.orderStatus == OrderConstants.OrderStatusDischarge){
                    holder.setVisible(R.id.btnSeeDetail, true)
                }
            }
        }
    }

}
