/*
 * Shows one car-use application so an admin can approve or refuse it, with the screen driven by
 * LiveData results from UseCarViewModel. initData reads the id and record flag from the intent,
 * wires the LoadSir retry and both action buttons, then requests the detail. registerData observes
 * three streams: the detail, the review submission and the refuse reasons. Refusing needs the
 * reason list, which is fetched only while the cached list is empty. A successful review posts an
 * OpUseCarEvent on LiveEventBus and then closes the screen.
 */
package com.selvidex.palmcarteam.ui.usecar

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Checkable

import androidx.lifecycle.ViewModelProvider

import com.lormetor.lib_common.dialog.ConfirmDialog
import com.lormetor.lib_common.utils.lastClickTime
import com.selvidex.palmcarteam.R
import com.selvidex.palmcarteam.constants.OpUseCar
import com.selvidex.palmcarteam.constants.OpUseCarEvent
import com.selvidex.palmcarteam.constants.UseCarConstants
import com.selvidex.palmcarteam.databinding.ActivityUseCarReviewDetailBinding
import com.selvidex.palmcarteam.token.BaseTokenActivity
import com.selvidex.palmcarteam.ui.usecar.bean.ReviewRefuseReasonBean
import com.selvidex.palmcarteam.ui.usecar.dialog.ReviewRefuseDialog
import com.selvidex.palmcarteam.utils.GlideUtils
import com.selvidex.palmcarteam.viewmodel.UseCarViewModel
import com.belronor.common.loadsir.LoadingCallback
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kingja.loadsir.core.LoadSir
import com.lxj.xpopup.XPopup

/**
 * 管理员用车任务审核详情
 */
class AdminUseCarReviewDetailActivity :
    BaseTokenActivity<ActivityUseCarReviewDetailBinding, UseCarViewModel>() {

    /**
     * Nullable because getStringExtra can return null, and it is passed unchanged to every view
     * model request.
     */
    var useCarId: String? = ""
    /**
     * Chooses both the title text and which status-name mapping is shown.
     */
    private var isRecord: Boolean = false
    /**
     * Cache of refuse reasons, filled only by the refuseReasonListLiveData observer and read by
     * showRefuseDialog.
     */
    val refuseReasonList = mutableListOf<ReviewRefuseReasonBean>()

    companion object {
        // The extra keys "useCarId" and "isRecord" must match the keys read in initData.
        fun start(context: Context, id: String, isRecord: Boolean) {
            val intent = Intent(context, AdminUseCarReviewDetailActivity::class.java)
            intent.putExtra("useCarId", id)
            intent.putExtra("isRecord", isRecord)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.activity_use_car_review_detail

    override fun initViewModel() =
        ViewModelProvider.NewInstanceFactory().create(UseCarViewModel::class.java)

    override fun initData(savedInstanceState: Bundle?) {
        useCarId = intent.getStringExtra("useCarId")
        isRecord = intent.getBooleanExtra("isRecord", false)

        // 注册 LoadSir
        mLoadService = LoadSir.getDefault().register(mBinding.nsvContent) {
            // Retry from the LoadSir page repeats the same detail request that initData makes.
            mLoadService.showCallback(LoadingCallback::class.java)
            mViewModel.getRecordDetail(useCarId)
        }

        // 初始化 Title
        mBinding.myTitleBar.setTitle(if (isRecord) "记录详情" else "审核详情")
        mBinding.myTitleBar.setLeft(_mActivity)

        // 防重复点击：1500ms 内只响应一次
        val btnPass = mBinding.btnPass
        btnPass.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // A click is accepted only when more than 1500 ms have passed since the last accepted
            // click, because lastClickTime is updated only here. For example, with clicks at 1000,
            // 2000 and 2600 ms, the second click is ignored (1000 ms gap) and the third is
            // accepted (1600 ms gap). A Checkable view always passes this check.
            if (currentTimeMillis - btnPass.lastClickTime > 1500L || btnPass is Checkable) {
                btnPass.lastClickTime = currentTimeMillis
                XPopup.Builder(_mActivity)
                    .asCustom(ConfirmDialog(_mActivity, "确认审核通过吗？", "取消",
                        "确认",
                        object :
                            ConfirmDialog.IConfirmListener {
                            override fun onConfirm() {
                                showLoading()
                                // Approval sends result 1 with empty content and reason id "0".
                                mViewModel.modifyExamineRecord(useCarId, 1, "", "0")
                            }
                        })).show()
            }
        }

        val btnRefuse = mBinding.btnRefuse
        btnRefuse.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - btnRefuse.lastClickTime > 1500L || btnRefuse is Checkable) {
                btnRefuse.lastClickTime = currentTimeMillis
                // The first refusal fetches the reasons, and the observer opens the dialog once
                // they arrive. Later refusals reuse the cache, unless the fetched list itself was
                // empty.
                if (refuseReasonList.isEmpty()) {
                    showLoading()
                    mViewModel.getRejectReason()
                } else {
                    showRefuseDialog()
                }
            }
        }

        // Step.1 获取用车申请详情
        mLoadService.showCallback(LoadingCallback::class.java)
        // Starts the initial load; the detail observer replaces the loading page.
        mViewModel.getRecordDetail(useCarId)
    }

    override fun registerData() {
        // 用车记录审核详情
        mViewModel.useCarDetailLiveData.observe(this) {
            handleDataLoadSir(it, "获取用车申请信息失败！") {
                // Asserts non-null data inside the success block, so a success without data would
                // throw here.
                val useCarInfoBean = it.data!!

                // 加载头像
                GlideUtils.loadCircleWithDefault(_mActivity, useCarInfoBean.avatar, mBinding.ivAvatar, R.drawable.default_user_avatar)

                mBinding.tvUserName.text = "用车人：${useCarInfoBean.username}"

                // 审核状态
                if (isRecord) {
                    // Record view maps status through the review-status names; otherwise the
                    // general use-car status names are used.
                    mBinding.tvStatus.text =
                        UseCarConstants.getUseCarReviewStatusName(useCarInfoBean.status)
                } else {
                    mBinding.tvStatus.text =
                        UseCarConstants.getUseCarStatusName(useCarInfoBean.status)
                }
                // A refused record is drawn in red, and every other status uses the primary color.
                if (UseCarConstants.UseCarStatusReviewRefuse == useCarInfoBean.status) {
                    mBinding.tvStatus.setTextColor(Color.parseColor("#ee1010"))
                } else {
                    mBinding.tvStatus.setTextColor(resources.getColor(R.color.colorPrimary))
                }

                // 用车事由
                mBinding.stlReason.setContent(useCarInfoBean.title)
                mBinding.stlLicensePlate.setContent(useCarInfoBean.licensePlate)

                mBinding.stlStartDate.setContent(useCarInfoBean.starttime)
                mBinding.stlEndDate.setContent(useCarInfoBean.endtime)
                mBinding.stlStartLocationName.setContent(useCarInfoBean.startlocation)
                mBinding.stlEndLocationName.setContent(useCarInfoBean.endlocation)
                mBinding.stlRemark.setContent(useCarInfoBean.remark)

                // 判断是否可审核
                if (useCarInfoBean.status == UseCarConstants.UseCarStatusReviewing) {
                    // Both buttons appear only while the status equals UseCarStatusReviewing. Any
                    // other status hides both buttons, so an application that has already been
                    // decided cannot be reviewed again from this screen.
                    mBinding.btnPass.visibility = View.VISIBLE
                    mBinding.btnRefuse.visibility = View.VISIBLE
                } else {
                    mBinding.btnPass.visibility = View.GONE
                    mBinding.btnRefuse.visibility = View.GONE
                }
            }
        }

        // 提交审核结果
        mViewModel.reviewUseCarLiveData.observe(this) {
            handleDataEmptySuccess(
                it,
                "提交审核失败！"
            ) {
                // Runs only on a successful submission, for either approval or refusal.
                showToast("审核成功！")
                // 发送用车操作事件
                LiveEventBus
                    .get<OpUseCarEvent>(UseCarConstants.opUseCarEventTag)
                    .post(OpUseCarEvent(OpUseCar.adminReview, useCarId))
                // Finishes after posting the event, so list screens that listen on
                // opUseCarEventTag can refresh.
                finish()
            }
        }

        // 获取拒绝理由
        mViewModel.refuseReasonListLiveData.observe(this) { it ->
            handleData(it, "获取数据失败，请重试！") {
                // Clearing before adding keeps repeated fetches from duplicating reasons.
                refuseReasonList.clear()
                refuseReasonList.addAll(it.data!!)
                // Opens the dialog directly once reasons arrive, so the user does not have to tap
                // refuse again.
                showRefuseDialog()
            }
        }
    }

    //显示拒绝原因弹窗
    private fun showRefuseDialog() {

        //弹窗
        XPopup.Builder(this)
            .asCustom(
                ReviewRefuseDialog(
                    this,
                    refuseReasonList
                ) { resultId: String, resultContent: String ->
                    showLoading()
                    // Refusal sends result 0 with the reason text and id chosen in the dialog; the
                    // reply comes back through reviewUseCarLiveData.
                    mViewModel.modifyExamineRecord(
                        useCarId,
                        0,
                        resultContent,
                        resultId
                    )
                })
            .show()
    }
}
