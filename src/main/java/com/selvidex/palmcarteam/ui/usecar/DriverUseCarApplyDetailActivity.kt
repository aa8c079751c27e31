/*
 * Shows one use-car application, loaded by the id passed to start, and offers only the actions its
 * status allows. initData reads the id, wraps the content in a LoadSir loading view whose retry
 * loads the record again, attaches click handlers that ignore quick repeat taps, and starts the
 * first load. registerData observes the view model's LiveData so results reach the screen.
 * Cancelling and returning the car ask for confirmation, then call the view model at once.
 * Starting use first opens ChooseCarActivity and continues in onActivityResult with the chosen
 * car. After each successful action the screen shows a toast, posts an OpUseCarEvent with useCarId
 * on the shared LiveEventBus tag, and closes.
 */
package com.selvidex.palmcarteam.ui.usecar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Checkable

import androidx.lifecycle.ViewModelProvider

import com.lormetor.lib_common.dialog.ConfirmDialog
import com.lormetor.lib_common.utils.getLastClickTime
import com.lormetor.lib_common.utils.setLastClickTime
import com.selvidex.palmcarteam.R
import com.selvidex.palmcarteam.constants.OpUseCar
import com.selvidex.palmcarteam.constants.OpUseCarEvent
import com.selvidex.palmcarteam.constants.UseCarConstants
import com.selvidex.palmcarteam.databinding.ActivityDriverUsecarApplyDetailBinding
import com.selvidex.palmcarteam.token.BaseTokenActivity
import com.selvidex.palmcarteam.ui.common.ChooseCarActivity
import com.selvidex.palmcarteam.ui.usecar.bean.UserCarInfoBean
import com.selvidex.palmcarteam.utils.GlideUtils
import com.selvidex.palmcarteam.viewmodel.UseCarViewModel
import com.belronor.common.loadsir.LoadingCallback
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kingja.loadsir.core.LoadSir
import com.lxj.xpopup.XPopup

class DriverUseCarApplyDetailActivity : BaseTokenActivity<ActivityDriverUsecarApplyDetailBinding, UseCarViewModel>() {
    /**
     * Set from the intent extra in initData. getStringExtra returns null when the extra is
     * missing, and that null is then passed to every view model call.
     */
    private var useCarId: String? = ""

    companion object {
        /**
         * The key "useCarId" must match the key initData reads. A launch that skips this helper
         * and leaves the extra out gives a null id.
         */
        fun start(context: Context, id: String) = context.startActivity(Intent(context, DriverUseCarApplyDetailActivity::class.java).apply {
            putExtra("useCarId", id)
        })
    }

    override fun getLayoutId() = R.layout.activity_driver_usecar_apply_detail

    /**
     * Calling create on the factory directly returns a new UseCarViewModel built with its
     * no-argument constructor, not one held in a ViewModelStore.
     */
    override fun initViewModel() = ViewModelProvider.NewInstanceFactory().create(UseCarViewModel::class.java)

    override fun initData(savedInstanceState: Bundle?) {
        useCarId = intent.getStringExtra("useCarId")
        // The lambda is LoadSir's reload callback. When it runs, it shows the loading state again
        // and asks for the same record, matching the first load at the end of initData.
        mLoadService = LoadSir.getDefault().register(mBinding.nsvContent) {
            mLoadService.showCallback(LoadingCallback::class.java)
            mViewModel.getRecordDetail(useCarId)
        }
        mBinding.myTitleBar.setTitle("申请详情")
        mBinding.myTitleBar.setLeft(_mActivity)
        // Each button ignores repeated taps within 1.5 s; checkable views always pass
        val cancelView: View = mBinding.btnCancel
        cancelView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - cancelView.getLastClickTime() > 1500L || cancelView is Checkable) {
                cancelView.setLastClickTime(currentTimeMillis)
                // The listener runs only when the user confirms. It shows a loading indicator
                // before cancelRecord is sent.
                XPopup.Builder(_mActivity).asCustom(ConfirmDialog(_mActivity, "您确认要取消该用车申请吗？", "我再想想", "确认", object : ConfirmDialog.IConfirmListener {
                    override fun onConfirm() {
                        showLoading()
                        mViewModel.cancelRecord(useCarId)
                    }
                })).show()
            }
        }
        val startUseCarView: View = mBinding.btnStartUseCar
        startUseCarView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - startUseCarView.getLastClickTime() > 1500L || startUseCarView is Checkable) {
                startUseCarView.setLastClickTime(currentTimeMillis)
                // This only opens the car picker. The start request is sent later, from
                // onActivityResult, once a car id comes back.
                ChooseCarActivity.startChoose(_mActivity)
            }
        }
        val endUseCarView: View = mBinding.btnEndUseCar
        endUseCarView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - endUseCarView.getLastClickTime() > 1500L || endUseCarView is Checkable) {
                endUseCarView.setLastClickTime(currentTimeMillis)
                XPopup.Builder(_mActivity).asCustom(ConfirmDialog(_mActivity, "本次用车已完成，去还车喽~？", "取消", "确认", object : ConfirmDialog.IConfirmListener {
                    override fun onConfirm() {
                        showLoading()
                        mViewModel.modifyReturnCar(useCarId)
                    }
                })).show()
            }
        }

        // The first load when the screen opens. It runs after all handlers are attached, using the
        // same steps as the retry callback above.
        mLoadService.showCallback(LoadingCallback::class.java)
        mViewModel.getRecordDetail(useCarId)
    }

    override fun registerData() {
        mViewModel.useCarDetailLiveData.observe(this, androidx.lifecycle.Observer {
            handleDataLoadSir(it, "获取用车申请信息失败！") {
                // The !! assumes the success block always gets data. Fields are shown as returned,
                // so a username of "X" is displayed as "用车人：X".
                it.data!!.run {
                    GlideUtils.loadCircleWithDefault(_mActivity, avatar, mBinding.ivAvatar, R.drawable.default_user_avatar)
                    mBinding.tvUserName.text = "用车人：${username}"
                    mBinding.tvStatus.text = UseCarConstants.getUseCarStatusName(status)

                    mBinding.stlReason.setContent(title)
                    mBinding.stlLicensePlate.setContent(licensePlate)
                    mBinding.stlStartDate.setContent(starttime)
                    mBinding.stlEndDate.setContent(endtime)
                    mBinding.stlStartLocationName.setContent(startlocation)
                    mBinding.stlEndLocationName.setContent(endlocation)
                    mBinding.stlRemark.setContent(remark)

                    // The status decides which buttons appear. Reviewing shows the status button
                    // and Cancel. Review passed shows Cancel and Start. UseCarStatusUseing shows
                    // only End. Any other status hides all four.
                    when (status) {
                        UseCarConstants.UseCarStatusReviewing -> setBtnVisibility(true, true, false, false)

                        UseCarConstants.UseCarStatusReviewPass -> setBtnVisibility(false, true, true, false)

                        UseCarConstants.UseCarStatusUseing -> setBtnVisibility(false, false, false, true)

                        else -> setBtnVisibility(false, false, false, false)
                    }
                }
            }
        })
        mViewModel.cancelUseCarLiveData.observe(this, androidx.lifecycle.Observer {
            handleDataEmptySuccess(it, "操作失败！") {
                showToast("已取消用车！")
                // The event carries the action kind and useCarId. finish() runs after posting, so
                // this screen closes once the cancel succeeds.
                LiveEventBus.get<OpUseCarEvent>(UseCarConstants.opUseCarEventTag).post(OpUseCarEvent(OpUseCar.cancel, useCarId))
                finish()
            }
        })
        mViewModel.startUseCarLiveData.observe(this, androidx.lifecycle.Observer {
            handleDataEmptySuccess(it, "操作失败！") {
                showToast("已提交用车！")
                // Same flow for a successful start, reported as OpUseCar.startUseCar.
                LiveEventBus.get<OpUseCarEvent>(UseCarConstants.opUseCarEventTag).post(OpUseCarEvent(OpUseCar.startUseCar, useCarId))
                finish()
            }
        })
        mViewModel.returnCarLiveData.observe(this, androidx.lifecycle.Observer {
            handleDataEmptySuccess(it, "操作失败！") {
                showToast("已还车！")
                // Same flow for a successful car return, reported as OpUseCar.endUseCar.
                LiveEventBus.get<OpUseCarEvent>(UseCarConstants.opUseCarEventTag).post(OpUseCarEvent(OpUseCar.endUseCar, useCarId))
                finish()
            }
        })
    }

    /**
     * @param status 用车状态显示按钮
     * @param startUseCar 开始用车按钮
     * @param endUseCar 还车按钮按钮
     */
    private fun setBtnVisibility(status: Boolean, cancel: Boolean, startUseCar: Boolean, endUseCar: Boolean) {
        // GONE rather than INVISIBLE, so hidden buttons take up no layout space.
        mBinding.btnStatus.visibility = if (status) View.VISIBLE else View.GONE
        mBinding.btnCancel.visibility = if (cancel) View.VISIBLE else View.GONE
        mBinding.btnStartUseCar.visibility = if (startUseCar) View.VISIBLE else View.GONE
        mBinding.btnEndUseCar.visibility = if (endUseCar) View.VISIBLE else View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null && data.extras != null) {
            // Both codes must be code_choose_Car and the result must carry extras; anything else is
            // ignored. A missing "carId" is sent as an empty string.
            if (requestCode == ChooseCarActivity.code_choose_Car && resultCode == ChooseCarActivity.code_choose_Car) {
                // The chosen car id is sent to modifyUseCar together with the record id. As with
                // the dialog actions, the loading indicator is shown before the request.
                val carId = data.extras!!.getString("carId", "")
                showLoading()
                mViewModel.modifyUseCar(useCarId, carId)
            }
        }
    }
}
