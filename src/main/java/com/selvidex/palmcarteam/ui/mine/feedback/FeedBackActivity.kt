/*
 * Collects feedback text and attached images, then submits them in two network steps. The
 * debounced submit click uploads the images through the view model. registerData observes that
 * result, joins the returned image URLs and posts the feedback text with them, and the second
 * result closes the screen on success. So addFeedBack only runs after an image upload succeeds,
 * and the text is read from the input again at that point.
 */
package com.selvidex.palmcarteam.ui.mine.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Checkable

import androidx.lifecycle.ViewModelProvider

import com.lormetor.lib_common.utils.getLastClickTime
import com.lormetor.lib_common.utils.setLastClickTime
import com.selvidex.palmcarteam.R
import com.selvidex.palmcarteam.databinding.ActivityFeedBackBinding
import com.selvidex.palmcarteam.token.BaseTokenActivity
import com.selvidex.palmcarteam.viewmodel.UserInfoViewModel

//发表反馈
class FeedBackActivity : BaseTokenActivity<ActivityFeedBackBinding, UserInfoViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_feed_back
    override fun initData(savedInstanceState: Bundle?) {
        mBinding.myTitleBar.setTitle("意见反馈")
        mBinding.myTitleBar.setLeft(_mActivity)
        mBinding.imageRecyclerView.rowNumber = 3
        mBinding.imageRecyclerView.addModel = true
        mBinding.imageRecyclerView.initRecyclerView()
        val btnSub = mBinding.btnSub
        btnSub.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // 1.5 秒内的重复点击不处理
            if (currentTimeMillis - btnSub.getLastClickTime() > 1500L || btnSub is Checkable) {
                btnSub.setLastClickTime(currentTimeMillis)
                // Whitespace-only text is not empty here, so it passes; empty text shows the
                // input's hint as the error.
                if (TextUtils.isEmpty(mBinding.etContent.text.toString())) {
                    showToast(mBinding.etContent.hint.toString())
                } else {
                    showLoading()

                    mViewModel.uploadMoreImages(
                        mBinding.etContent.text.toString(),
                        mBinding.imageRecyclerView.dataList
                    )
                }
            }
        }

    }

    /**
     * NewInstanceFactory builds a fresh view model on each call, not one kept in the activity's
     * view model store.
     */
    override fun initViewModel(): UserInfoViewModel =
        ViewModelProvider.NewInstanceFactory().create(UserInfoViewModel::class.java)
    override fun registerData() {
        mViewModel.feedbackImageLiveData.observe(this) {
            handleData(it, "上传图片失败！") {
                var imageStr = ""
                val list = it.data!!.fullurl
                // Joins URLs with commas and no trailing comma, so a, b, c gives "a,b,c"; an empty
                // list gives an empty string.
                list.forEachIndexed { index, imageBean ->
                    if (index == list.size - 1) {
                        imageStr += imageBean.url
                    } else {
                        imageStr += imageBean.url + ","
                    }
                }
                showLoading()
                mViewModel.addFeedBack(
                    mBinding.etContent.text.toString(), imageStr
                )
            }
        }
        mViewModel.feedbackLiveData.observe(this) {
            handleDataEmptySuccess(it, "提交失败！") {
                showToast("我们已收到您的反馈，会尽快给您回复！")
                finish()
            }
        }
    }

    companion object {
        /**
         * 跳转到反馈界面
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, FeedBackActivity::class.java))
        }
    }
}
