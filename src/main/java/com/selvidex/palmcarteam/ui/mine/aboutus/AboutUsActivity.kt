/*
 * Shows the about screen. initData sets up the title bar, the version line and two links that open
 * the privacy and user agreements in WebViewActivity, then requests app info through
 * UserInfoViewModel.appInfo. registerData observes aboutusLiveData and fills the logo and text
 * views when a result arrives. LoadSir wraps the scrolling content, so the loading view stays up
 * until handleDataLoadSir processes the result. initData also registers a retry listener that
 * repeats the same load.
 */
package com.selvidex.palmcarteam.ui.mine.aboutus

import com.lormetor.lib_common.Constants
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Checkable
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lormetor.lib_common.base.WebViewActivity
import com.lormetor.lib_common.utils.getLastClickTime
import com.lormetor.lib_common.utils.setLastClickTime
import com.selvidex.palmcarteam.R
import com.selvidex.palmcarteam.databinding.ActivityAboutUsBinding
import com.selvidex.palmcarteam.token.BaseTokenActivity
import com.selvidex.palmcarteam.utils.GlideUtils
import com.selvidex.palmcarteam.viewmodel.UserInfoViewModel
import com.belronor.common.loadsir.LoadingCallback
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadSir

class AboutUsActivity : BaseTokenActivity<ActivityAboutUsBinding, UserInfoViewModel>(){


    companion object{
        /**
         * Starts the screen with no extras; all of its content comes from the load in initData.
         */
        fun start(context: Context){
            context.startActivity(Intent(context,AboutUsActivity::class.java))
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_about_us
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Runs when the user retries from a LoadSir callback view. It repeats the two steps at the
        // end of initData: show loading, then request the app info.
        mLoadService = LoadSir.getDefault().register(mBinding.nsvContent, Callback.OnReloadListener {
            mLoadService.showCallback(LoadingCallback::class.java)
            mViewModel.appInfo()
        })
        mBinding.myTitleBar.setTitle("关于我们")
        mBinding.myTitleBar.setLeft(_mActivity)

        // If the package info or its versionName is null, the line ends with a bare "V".
        mBinding.tvVersion.setText("当前版本：V" + (getPackageInfo(_mActivity)?.versionName ?: ""))

        // clicks within 1.5 s of the previous one are ignored
        val privacyView = mBinding.tvPrivacyAgreement
        privacyView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // The stored time only changes when a tap is accepted. After a tap is accepted at time
            // t, a tap at t+1000 is dropped and a tap at t+2000 goes through. Any view that is
            // Checkable skips the time check.
            if (currentTimeMillis - privacyView.getLastClickTime() > 1500L || privacyView is Checkable) {
                privacyView.setLastClickTime(currentTimeMillis)
                WebViewActivity.start(
                    _mActivity,
                    Constants.PrivacyPolicy,
                    "隐私政策"
                )
            }
        }

        val userPolicyView = mBinding.tvUserPolicy
        userPolicyView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - userPolicyView.getLastClickTime() > 1500L || userPolicyView is Checkable) {
                userPolicyView.setLastClickTime(currentTimeMillis)
                WebViewActivity.start(
                    _mActivity,
                    Constants.UserAgreement,
                    "用户协议"
                )
            }
        }

        // Shows loading before the request, so the content stays covered until the observer
        // handles the result.
        mLoadService.showCallback(LoadingCallback::class.java)
        mViewModel.appInfo()
    }

    override fun initViewModel(): UserInfoViewModel {
        // The factory is called directly, so the instance is not stored in this activity's
        // ViewModelStore.
        return ViewModelProvider.NewInstanceFactory().create(UserInfoViewModel::class.java)
    }

    override fun registerData() {
        mViewModel.apply {
            aboutusLiveData.observe(this@AboutUsActivity, Observer {
                handleDataLoadSir(it,"加载信息失败！"){
                    // The block uses the result's data, which is asserted non-null.
                    it.data!!.let {
                        GlideUtils.loadRoundWithDefault(_mActivity,it.logo,mBinding.ivLogo,9f,R.mipmap.ic_launcher)
                        mBinding.tvAppName.setText(it.name)
                        mBinding.tvContent.setText(it.content)
                        mBinding.tvServicePhone.setText("客服电话：${it.kefu}")
                        mBinding.tvCompany.setText("${it.suoyouquan} 版权所有")
                        mBinding.tvCopyright.setText(it.banquan)
                    }
                }
            })
        }

    }


    /**
     * Returns null when the context is null or the lookup throws. Any exception is printed and not
     * rethrown.
     */
    private fun getPackageInfo(context: Context?): PackageInfo? {
        var pi: PackageInfo? = null
        try {
            val pm = context?.packageManager
            pi = context?.packageName?.let {
                pm?.getPackageInfo(
                    it,
                    PackageManager.GET_CONFIGURATIONS
                )
            }
            return pi
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return pi
    }
}
