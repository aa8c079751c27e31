/*
 * Binds each MessageDetailBean to one item_message_list row, filling the create time, title and
 * content text views from the bean's fields.
 */
package com.selvidex.palmcarteam.ui.message.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvidex.palmcarteam.R
import com.selvidex.palmcarteam.ui.message.bean.MessageDetailBean

class MessageListAdapter(list: MutableList<MessageDetailBean>) :
    BaseQuickAdapter<MessageDetailBean, BaseViewHolder>(R.layout.item_message_list, list) {

    override fun convert(holder: BaseViewHolder, item: MessageDetailBean) {
        holder.setText(R.id.tvCreateTime, item.createtime)
            .setText(R.id.tvTitle, item.title)
            .setText(R.id.tvContent, item.content)
            .setVisible(R.id.ivDot, item.status == 0)
            .setTextColor(
                R.id.tvTitle,
                Color.parseColor(if (item.status == 0) "#333333" else "#999999")
            )
    }
}
