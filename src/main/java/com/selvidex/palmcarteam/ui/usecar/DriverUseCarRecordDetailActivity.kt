/*
 * Loads and shows one vehicle-use record, identified by the id passed in through start. initData
 * reads the id, registers LoadSir over the scroll content and sends getRecordDetail. The observer
 * in registerData fills the labelled rows and picks a review stamp from the record's status. The
 * LoadSir reload listener repeats the same request.
 */
package com.selvidex.palmcarteam.ui.usecar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.selvidex.palmcarteam.R
import com.selvidex.palmcarteam.constants.UseCarConstants
import com.selvidex.palmcarteam.databinding.ActivityDriverUsecarRecordDetailBinding
import com.selvidex.palmcarteam.token.BaseTokenActivity
import com.selvidex.palmcarteam.ui.usecar.bean.UserCarInfoBean
import com.selvidex.palmcarteam.utils.GlideUtils
import com.selvidex.palmcarteam.viewmodel.UseCarViewModel
import com.belronor.common.loadsir.LoadingCallback
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadSir

/**
 * 用车记录详情
 */
class DriverUseCarRecordDetailActivity :
    BaseTokenActivity<ActivityDriverUsecarRecordDetailBinding, UseCarViewModel>() {
    companion object {
        /**
         * The extra key "useCarId" must match the key read in initData.
         */
        fun start(context: Context, id: String) {
            val intent = Intent(context, DriverUseCarRecordDetailActivity::class.java)
            intent.putExtra("useCarId", id)
            context.startActivity(intent)
        }
    }

    /**
     * Stays empty until initData reads the extra; both the first request and the reload listener
     * send this value.
     */
    private var useCarId = ""

    override fun getLayoutId(): Int = R.layout.activity_driver_usecar_record_detail

    override fun initViewModel(): UseCarViewModel =
        ViewModelProvider.NewInstanceFactory().create(UseCarViewModel::class.java)

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string, and that empty id is still sent to
        // getRecordDetail.
        useCarId = intent.getStringExtra("useCarId") ?: ""

        mLoadService = LoadSir.getDefault().register(mBinding.nsvContent,
            Callback.OnReloadListener {
                mLoadService.showCallback(LoadingCallback::class.java)
                mViewModel.getRecordDetail(useCarId)
            })

        mBinding.myTitleBar.setTitle("记录详情")
        mBinding.myTitleBar.setLeft(_mActivity)

        // Loading is shown first so that handleDataLoadSir can swap it for the content or an error
        // page when the result arrives.
        mLoadService.showCallback(LoadingCallback::class.java)
        mViewModel.getRecordDetail(useCarId)
    }

    override fun registerData() {
        mViewModel.useCarDetailLiveData.observe(this) {
            // This block runs only when handleDataLoadSir treats the result as a success, so the
            // fields below are filled only from a loaded record.
            handleDataLoadSir(it, "获取用车申请信息失败！") {
                val detailData: UserCarInfoBean = it.data!!
                GlideUtils.loadCircleWithDefault(
                    _mActivity,
                    detailData.avatar, mBinding.ivAvatar, R.drawable.default_user_avatar
                )
                mBinding.tvUserName.text = "用车人：" + detailData.username

                mBinding.stlReason.setContent(detailData.title)
                mBinding.stlLicensePlate.setContent(detailData.licensePlate)
                mBinding.stlStartDate.setContent(detailData.starttime)
                mBinding.stlEndDate.setContent(detailData.endtime)
                mBinding.stlStartLocationName.setContent(detailData.startlocation)
                mBinding.stlEndLocationName.setContent(detailData.endlocation)
                mBinding.stlRemark.setContent(detailData.remark)
                mBinding.stlUseTime.setContent(detailData.useTime)

                // The approved, in-use and finished statuses all show the pass stamp, and the
                // refused status shows the refuse stamp; any other status hides the stamp.
                when (detailData.status) {
                    UseCarConstants.UseCarStatusReviewPass, UseCarConstants.UseCarStatusUseing, UseCarConstants.UseCarStatusUseFinished -> {
                        mBinding.ivReviewStatus.setVisibility(View.VISIBLE)
                        mBinding.ivReviewStatus.setImageResource(R.drawable.review_pass)
                    }
                    UseCarConstants.UseCarStatusReviewRefuse -> {
                        mBinding.ivReviewStatus.setVisibility(View.VISIBLE)
                        mBinding.ivReviewStatus.setImageResource(R.drawable.review_fefuse)
                    }
                    else -> {
                        // GONE rather than INVISIBLE, so the hidden stamp takes up no layout
                        // space.
                        mBinding.ivReviewStatus.setVisibility(View.GONE)
                    }
                }
            }
        }
    }
}
