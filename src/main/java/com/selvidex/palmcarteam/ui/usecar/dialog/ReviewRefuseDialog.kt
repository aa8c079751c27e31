/*
 * Shows a bottom popup where the user picks one refusal reason and types a remark, then passes the
 * reason id and the remark to an IRefuseListener. RefuseReasonAdapter holds the chosen index in
 * choosePosition, and the confirm button reads it back to validate the input and to look up the
 * id. Close and cancel dismiss the popup without calling the listener.
 */
package com.selvidex.palmcarteam.ui.usecar.dialog

import android.content.Context
import android.text.TextUtils
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvidex.palmcarteam.R
import com.selvidex.palmcarteam.ui.usecar.bean.ReviewRefuseReasonBean
import com.lxj.xpopup.core.BottomPopupView

class ReviewRefuseDialog(
    context: Context,
    private val dataList: MutableList<ReviewRefuseReasonBean>,
    private val listener: IRefuseListener
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_review_refuse
    }

    override fun onCreate() {
        super.onCreate()
        val llClose = findViewById<LinearLayout>(R.id.llClose)
        llClose.setOnClickListener {
            dismiss()
        }
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        val mAdapter = RefuseReasonAdapter(dataList)
        // Tapping a row replaces the selection; tapping the selected row again leaves it selected.
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.setPosition(position)
        }
        recyclerView.adapter = mAdapter
        val etRemark = findViewById<EditText>(R.id.etRemark)
        val btnCancel = findViewById<AppCompatButton>(R.id.btnCancel)
        val btnConfirm = findViewById<AppCompatButton>(R.id.btnConfirm)
        btnCancel.setOnClickListener {
            dismiss()
        }
        btnConfirm.setOnClickListener {
            // A reason is required only when the list has entries. With an empty list this check
            // is skipped, only the remark is checked and it is sent with an empty reason id.
            if (dataList.size > 0 && mAdapter.choosePosition < 0) {
                Toast.makeText(context, "请选择拒绝原因！", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // A remark made only of spaces passes, because isEmpty tests length alone; the toast
            // reuses the field's hint as its message.
            if (TextUtils.isEmpty(etRemark.text.toString())) {
                Toast.makeText(context, etRemark.hint.toString(), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // dismissWith calls the listener only after the popup has closed; a choosePosition of
            // -1 makes getOrNull return null, and orEmpty then sends an empty id.
            dismissWith {
                listener.onRefuse(
                    dataList.getOrNull(mAdapter.choosePosition)?.id.orEmpty(),
                    etRemark.text.toString()
                )
            }
        }
    }

    class RefuseReasonAdapter(list: MutableList<ReviewRefuseReasonBean>) :
        BaseQuickAdapter<ReviewRefuseReasonBean, BaseViewHolder>(R.layout.item_refuse_reason, list) {

        /**
         * Selected row index; -1 means nothing picked yet.
         */
        var choosePosition: Int = -1

        fun setPosition(position: Int) {
            choosePosition = position
            // Rebinds every row so the previously chosen radio switches back to unchecked and the
            // new one to checked.
            notifyDataSetChanged()
        }

        override fun convert(holder: BaseViewHolder, item: ReviewRefuseReasonBean) {
            holder.setText(R.id.tvContent, item.title)
            // At most one row shows the checked image, e.g. choosePosition 2 checks only the third
            // row.
            if (choosePosition == holder.absoluteAdapterPosition) {
                holder.setImageResource(R.id.ivRadio, R.drawable.ratiobtn_choosed)
            } else {
                holder.setImageResource(R.id.ivRadio, R.drawable.ratiobtn_unchoosed)
            }
        }
    }

    /**
     * A fun interface, so callers can pass a lambda that receives the reason id (empty when none)
     * and the remark.
     */
    fun interface IRefuseListener {
        fun onRefuse(reasonId: String, content: String)
    }
}
