/*
 * Binds customer records to list rows, filling each row's company name, manager name and address
 * from one CustomerInfoBean.
 */
package com.selvidex.palmcarteam.ui.mine.customercenter.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvidex.palmcarteam.R
import com.selvidex.palmcarteam.ui.mine.customercenter.bean.CustomerInfoBean

class CustomerListAdapter(list: MutableList<CustomerInfoBean>)
    : BaseQuickAdapter<CustomerInfoBean, BaseViewHolder>(R.layout.item_customer_list,list) {

    /**
     * Runs for each bound row; the bean's mobile number, id and coordinates are not shown in the
     * row.
     */
    override fun convert(holder: BaseViewHolder, item: CustomerInfoBean) {
        holder.setText(R.id.tvName,item.companyName)
                .setText(R.id.tvPersonInCharge,item.managerName)
                .setText(R.id.tvAdress,item.address)
    }
}
