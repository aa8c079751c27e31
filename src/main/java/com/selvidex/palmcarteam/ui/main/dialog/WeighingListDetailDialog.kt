/*
 * Shows a bottom popup with one or two weighing records, each with an image, a weight and a
 * remark. onCreate binds every view in initView, then opType chooses the layout: 1 hides the
 * divider and second section and fills only the first, and 2 shows both sections and fills both. A
 * null record leaves its section unfilled.
 */
package com.selvidex.palmcarteam.ui.main.dialog

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.selvidex.palmcarteam.R
import com.selvidex.palmcarteam.ui.main.bean.WeighingListDetailBean
import com.selvidex.palmcarteam.utils.GlideUtils
import com.lxj.xpopup.core.BottomPopupView

/**
 * An opType other than 1 or 2 matches no branch, so neither section is filled and the divider and
 * second section keep the visibility set in the layout.
 */
class WeighingListDetailDialog(
    private val activity: Activity,
    private val opType: Int,
    private val weightListDetail1: WeighingListDetailBean?,
    private val weightListDetail2: WeighingListDetailBean?
) :
    BottomPopupView(activity) {

    private lateinit var clUploadImage1: ConstraintLayout

    private lateinit var ivImage1: ImageView

    private lateinit var etWeight1: EditText

    private lateinit var etRemark1: EditText

    private lateinit var viewLine: View

    private lateinit var llPart2: LinearLayout

    private lateinit var clUploadImage2: ConstraintLayout

    private lateinit var ivImage2: ImageView

    private lateinit var etWeight2: EditText

    private lateinit var etRemark2: EditText

    override fun onCreate() {
        super.onCreate()
        // This must run before the when block, because the lateinit view fields are assigned only
        // in initView and reading them earlier throws UninitializedPropertyAccessException.
        initView()

        when (opType) {
            1 -> {
                viewLine.visibility = View.GONE
                llPart2.visibility = View.GONE
                showFirstPart()
            }
            2 -> {
                viewLine.visibility = View.VISIBLE
                llPart2.visibility = View.VISIBLE
                showFirstPart()
                showSecondPart()
            }
        }
    }

    /**
     * The popup's content comes from this layout, so every findViewById id in initView must exist
     * in it.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_weighing_list_detail
    }

    private fun initView() {
        val ivClose = findViewById<ImageView>(R.id.ivClose)
        ivClose.setOnClickListener { dismiss() }

        clUploadImage1 = findViewById<ConstraintLayout>(R.id.clUploadImage1)
        ivImage1 = findViewById<ImageView>(R.id.ivImage1)
        etWeight1 = findViewById<EditText>(R.id.etWeight1)
        etRemark1 = findViewById<EditText>(R.id.etRemark1)
        viewLine = findViewById<View>(R.id.viewLine)
        llPart2 = findViewById<LinearLayout>(R.id.llPart2)
        clUploadImage2 = findViewById<ConstraintLayout>(R.id.clUploadImage2)
        ivImage2 = findViewById<ImageView>(R.id.ivImage2)
        etWeight2 = findViewById<EditText>(R.id.etWeight2)
        etRemark2 = findViewById<EditText>(R.id.etRemark2)
    }

    private fun showFirstPart() {
        // With a null record, the image and both fields keep whatever the layout gives them.
        if (weightListDetail1 != null) {
            GlideUtils.loadRoundImage(activity, weightListDetail1.images, ivImage1, 4f)
            etWeight1.setText(weightListDetail1.weight)
            etRemark1.setText(weightListDetail1.remark)
        }
    }

    /**
     * Only the opType 2 branch calls this, so with opType 1 the second record is never shown even
     * when it is non-null.
     */
    private fun showSecondPart() {
        if (weightListDetail2 != null) {
            GlideUtils.loadRoundImage(activity, weightListDetail2.images, ivImage2, 4f)
            etWeight2.setText(weightListDetail2.weight)
            etRemark2.setText(weightListDetail2.remark)
        }
    }

}
