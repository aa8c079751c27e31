/*
 * Decides the app's first screen from stored user state. If the policy was accepted and saved
 * credentials exist, it logs in silently through the view model. The observer set in registerData
 * then stores the user data and tokens and opens the main screen on success, or falls back to the
 * login screen on error. Without an accepted policy, it shows the policy panel, whose buttons
 * record the choice and close this screen.
 */
package com.selvidex.palmcarteam.ui.login

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Checkable
import androidx.lifecycle.ViewModelProvider
import com.lormetor.lib_common.base.BaseMyActivity
import com.lormetor.lib_common.data.UserModel
import com.lormetor.lib_common.utils.lastClickTime
import com.selvidex.palmcarteam.R
import com.selvidex.palmcarteam.databinding.ActivityWelcomeBinding
import com.selvidex.palmcarteam.token.BaseTokenActivity
import com.selvidex.palmcarteam.ui.MainActivity
import com.selvidex.palmcarteam.utils.GlideUtils
import com.selvidex.palmcarteam.utils.SpanUtils
import com.selvidex.palmcarteam.viewmodel.UserInfoViewModel
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

/**
 * @description 欢迎页面
 */
class WelcomeActivity : BaseTokenActivity<ActivityWelcomeBinding,UserInfoViewModel>() {

    override fun getLayoutId() = R.layout.activity_welcome

    override fun initData(savedInstanceState: Bundle?) {
        GlideUtils.loadWelcomeBg(this, R.drawable.welcome_bg, mBinding.ivBg)

        // agreePolicy equal to 1 means accepted; any other value, including the 0 written by the
        // disagree button, shows the policy panel.
        if (UserModel.getInstance().agreePolicy == 1) {
            mBinding.llPolicy.visibility = View.GONE
            val loginAccount = UserModel.getInstance().loginCount
            val loginPsd = UserModel.getInstance().loginPsd

            if (!TextUtils.isEmpty(loginAccount) && !TextUtils.isEmpty(loginPsd)) {
                // The outcome arrives through loginLiveData, observed in registerData; this screen
                // stays open until then.
                mViewModel.login(loginAccount!!, loginPsd!!)
            } else {
                LoginActivity.start(this)
                finish()
            }
        } else {
            mBinding.llPolicy.visibility = View.VISIBLE
            SpanUtils.buildWelcomePolicySpan(this, mBinding.tvPolicy)

            val btnAgree = mBinding.btnAgree
            btnAgree.setOnClickListener {
                // 1500ms 内的重复点击被忽略，Checkable 控件除外
                val currentTimeMillis = System.currentTimeMillis()
                // Example: clicks at 1000 ms and 2000 ms differ by 1000, which is not above 1500,
                // so the second click is dropped.
                if (currentTimeMillis - btnAgree.lastClickTime > 1500L || btnAgree is Checkable) {
                    btnAgree.lastClickTime = currentTimeMillis
                    LoginActivity.start(this)
                    // Acceptance is stored after the login screen is launched, so the next start
                    // skips the panel.
                    UserModel.getInstance().agreePolicy = 1
                    finish()
                }
            }

            val btnDisagree = mBinding.btnDisagree
            btnDisagree.setOnClickListener {
                // 1500ms 内的重复点击被忽略，Checkable 控件除外
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - btnDisagree.lastClickTime > 1500L || btnDisagree is Checkable) {
                    btnDisagree.lastClickTime = currentTimeMillis
                    // Recording 0 keeps the panel showing next time; finishing without starting
                    // another screen ends the flow here.
                    UserModel.getInstance().agreePolicy = 0
                    finish()
                }
            }
        }
    }

    override fun setImmersionBar() {
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .init()
    }

    override fun initViewModel() = ViewModelProvider.NewInstanceFactory().create(UserInfoViewModel::class.java)

    override fun registerData() {
        mViewModel.loginLiveData.observe(this) {
            handleDataSilent(it.dataState, object : BaseMyActivity.INetDataSilent {
                override fun success() {
                    showToast("欢迎回来！")
                    UserModel.getInstance().saveUserData(it.data!!.userinfo)

                    // The tokens are set separately from saveUserData, taken from the same
                    // userinfo object.
                    UserModel.getInstance().token = it.data!!.userinfo.token
                    UserModel.getInstance().refreshToken = it.data!!.userinfo.refreshToken

                    MainActivity.start(_mActivity)
                    finish()
                }

                // Any failure sends the user to manual login instead of retrying the saved
                // credentials.
                override fun error() {
                    showToast("请登录！")
                    LoginActivity.start(_mActivity)
                    finish()
                }

            })
        }

    }

}
