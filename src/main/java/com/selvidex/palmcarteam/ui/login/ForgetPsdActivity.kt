/*
 * Password reset screen. One button asks the view model to send a code to the entered phone
 * number, and another checks that all four fields are filled and submits them. Results come back
 * through two LiveData streams observed in registerData. A successful send starts a Handler-driven
 * countdown that swaps the send button for a ticking label, and a successful reset closes the
 * screen. The countdown runnable is removed in beforeDestroyView so it stops updating the binding.
 */
package com.selvidex.palmcarteam.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.Checkable
import androidx.lifecycle.ViewModelProvider
import com.lormetor.lib_common.base.BaseMyActivity
import com.lormetor.lib_common.utils.getLastClickTime
import com.lormetor.lib_common.utils.setLastClickTime
import com.selvidex.palmcarteam.R
import com.selvidex.palmcarteam.databinding.ActivityForgetPsdBinding
import com.selvidex.palmcarteam.viewmodel.UserInfoViewModel

class ForgetPsdActivity :
    BaseMyActivity<ActivityForgetPsdBinding, UserInfoViewModel>() {


    override fun getLayoutId(): Int {
        return R.layout.activity_forget_psd
    }

    override fun initViewModel(): UserInfoViewModel {
        return ViewModelProvider.NewInstanceFactory().create(UserInfoViewModel::class.java)
    }

    override fun initData(savedInstanceState: Bundle?) {
        mBinding.myTitleBar.setTitle("忘记密码")
        mBinding.myTitleBar.setLeft(_mActivity)

        // clicks within 1.5 s of the last accepted one are ignored
        val verifyCodeView = mBinding.tvVerifyCode
        verifyCodeView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Worked example: with the last accepted click at 1000 ms, a click at 2200 ms (1200 ms
            // later) is dropped and one at 2600 ms (1600 ms later) goes through. A view that is
            // Checkable skips the time check entirely.
            if (currentTimeMillis - verifyCodeView.getLastClickTime() > 1500L || verifyCodeView is Checkable) {
                verifyCodeView.setLastClickTime(currentTimeMillis)
                mViewModel.send(mBinding.etPhone.text.toString())
            }
        }
        val submitView = mBinding.btnSub
        submitView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - submitView.getLastClickTime() > 1500L || submitView is Checkable) {
                submitView.setLastClickTime(currentTimeMillis)
                // The first empty field, checked in the order phone, code, new password, repeat,
                // shows its own hint as the toast and stops the submit.
                if (TextUtils.isEmpty(mBinding.etPhone.text.toString())) {
                    showToast(mBinding.etPhone.hint.toString())
                } else if (TextUtils.isEmpty(mBinding.etVerifyCode.text.toString())) {
                    showToast(mBinding.etVerifyCode.hint.toString())
                } else if (TextUtils.isEmpty(mBinding.etNewPsd.text.toString())) {
                    showToast(mBinding.etNewPsd.hint.toString())
                } else if (TextUtils.isEmpty(mBinding.etNewPsd2.text.toString())) {
                    showToast(mBinding.etNewPsd2.hint.toString())
                } else {
                    showLoading()
                    mViewModel.resetpwd(
                        mBinding.etPhone.text.toString(),
                        mBinding.etNewPsd.text.toString(),
                        mBinding.etNewPsd2.text.toString(),
                        mBinding.etVerifyCode.text.toString()
                    )
                }
            }
        }
    }

    override fun registerData() {
        mViewModel.sendSmsLiveData.observe(this) {
            handleData(it, "发送验证码失败！") {
                startCountDown()
            }
        }
        mViewModel.resetPsdLiveData.observe(_mActivity) {
            handleData(it, "提交失败！") {
                showToast("密码已修改，请重新登录！")
                finish()
            }
        }
    }

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, ForgetPsdActivity::class.java))
        }
    }

    /**
     * Seconds left in the countdown, reset to 60 by startCountDown and decremented once per tick
     * by countDown.
     */
    var second: Long = 60L
    val mHandler = Handler()

    private val countDown: Runnable = object : Runnable {
        override fun run() {
            // Trace from 60: the first tick shows 59, and values under 10 get a leading zero (09
            // down to 00). The tick after 00 finds second at 0, restores the send button and stops
            // reposting.
            if (second <= 0) {
                mBinding.tvVerifyCode.visibility = View.VISIBLE
                mBinding.tvCodeTips.visibility = View.GONE
                return
            } else {
                second--
                mBinding.tvCodeTips.setText(if (second < 10) "0$second" + "s重新发送" else "$second" + "s重新发送")
                mHandler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * 开启计时
     */
    fun startCountDown() {
        second = 60
        // Posting with zero delay runs the first tick on the Handler's next turn, so the label
        // shows 59 right away rather than a second later.
        mHandler.postDelayed(countDown, 0)
        mBinding.tvVerifyCode.visibility = View.GONE
        mBinding.tvCodeTips.visibility = View.VISIBLE
    }

    override fun beforeDestroyView() {
        super.beforeDestroyView()
        mHandler.removeCallbacks(countDown)
    }

}
