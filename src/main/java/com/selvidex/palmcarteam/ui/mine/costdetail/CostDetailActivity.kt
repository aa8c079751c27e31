/*
 * Shows the read-only details of one fee record, whose id comes in through the "id" extra that
 * start sets. initData sets up the screen and asks the view model for the record, and registerData
 * observes feeDetailLiveData and fills the fields and image list once the data arrives. The
 * LoadSir service covers the scroll content and switches between loading, failure and content, and
 * its retry runs the same request again. This assumes the base class calls initData before data
 * comes back.
 */
package com.selvidex.palmcarteam.ui.mine.costdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import com.selvidex.palmcarteam.R
import com.selvidex.palmcarteam.databinding.ActivityCostDetailBinding
import com.selvidex.palmcarteam.token.BaseTokenActivity
import com.selvidex.palmcarteam.viewmodel.FeaViewModel
import com.belronor.common.loadsir.LoadingCallback
import com.kingja.loadsir.core.LoadSir

/**
 * @desc 费用详情
 */
class CostDetailActivity :
    BaseTokenActivity<ActivityCostDetailBinding, FeaViewModel>() {

    /**
     * Holds the "id" extra read in initData; it is null if the extra is missing, and it is passed
     * to getFeeDetail unchanged, both on first load and on retry.
     */
    private var costId: String? = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_cost_detail
    }

    override fun initData(savedInstanceState: Bundle?) {
        costId = intent.getStringExtra("id")

        //loadSir注册
        mLoadService = LoadSir.getDefault().register(mBinding.nsvContent) {
            // This retry callback runs when the user taps a LoadSir failure or empty view. It
            // shows loading again and repeats the same request with the stored costId.
            mLoadService.showCallback(LoadingCallback::class.java)
            mViewModel.getFeeDetail(costId)
        }

        mBinding.myTitleBar.setTitle("费用详情")
        mBinding.myTitleBar.setLeft(_mActivity)

        //禁止添加和删除图片
        mBinding.imageRecyclerView.setAddModel(false)

        //初始化图片列表
        mBinding.imageRecyclerView.initRecyclerView()

        //loadSir显示加载中
        mLoadService.showCallback(LoadingCallback::class.java)
        // The first request is made only after register has set mLoadService, because the retry
        // lambda and the observer both use that service.
        mViewModel.getFeeDetail(costId)
    }

    override fun initViewModel(): FeaViewModel {
        return ViewModelProvider.NewInstanceFactory().create(FeaViewModel::class.java)
    }

    override fun registerData() {
        mViewModel.feeDetailLiveData.observe(this) {
            handleDataLoadSir(it, "获取费用信息失败") {
                //显示内容布局
                mLoadService.showSuccess()

                //设置费用信息
                val feeDetail = it.getData()!!
                mBinding.stlCar.setContent(feeDetail.licensePlate)
                mBinding.stlFeaType.setContent(feeDetail.title)
                mBinding.edlMoney.setContent(feeDetail.fee)
                mBinding.stlDateTime.setContent(feeDetail.usetime)
                mBinding.tvRemark.text = feeDetail.remark

                //设置图片
                val picList = ArrayList<String>()
                // images is a comma-separated string, so "a.jpg,b.jpg" becomes two entries. If it
                // is empty, the list stays empty and the image grid is cleared.
                if (!TextUtils.isEmpty(feeDetail.images)) {
                    for (item in feeDetail.images.split(",")) {
                        picList.add(item)
                    }
                }
                mBinding.imageRecyclerView.setNetStrList(picList)
            }
        }
    }

    companion object {
        /**
         * Puts the record id under the "id" key, the same key initData reads.
         */
        fun start(context: Context, id: String) {
            val intent = Intent(context, CostDetailActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }
}
