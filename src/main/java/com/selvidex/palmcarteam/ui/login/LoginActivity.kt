/*
 * Login screen. The phone and password fields are prefilled from UserModel, the password can be
 * toggled between masked and plain, and a policy checkbox must be ticked before login. The login
 * button validates the fields and calls the view model, and the result arrives on loginLiveData.
 * On success, the user data, both tokens and the typed credentials are stored in UserModel, then
 * MainActivity opens and this screen closes. The system bars are hidden for the whole activity.
 */
package com.selvidex.palmcarteam.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Checkable
import androidx.lifecycle.ViewModelProvider
import com.lormetor.lib_common.data.UserModel
import com.lormetor.lib_common.utils.getLastClickTime
import com.lormetor.lib_common.utils.setLastClickTime
import com.selvidex.palmcarteam.R
import com.selvidex.palmcarteam.databinding.ActivityLoginBinding
import com.selvidex.palmcarteam.token.BaseTokenActivity
import com.selvidex.palmcarteam.ui.MainActivity
import com.selvidex.palmcarteam.utils.GlideUtils
import com.selvidex.palmcarteam.utils.SpanUtils
import com.selvidex.palmcarteam.viewmodel.UserInfoViewModel
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

/**
 * @Description 登录页
 */

class LoginActivity : BaseTokenActivity<ActivityLoginBinding, UserInfoViewModel>() {


    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun initViewModel(): UserInfoViewModel {
        return ViewModelProvider.NewInstanceFactory().create(UserInfoViewModel::class.java)
    }

    override fun initData(savedInstanceState: Bundle?) {
        GlideUtils.loadWelcomeBg(_mActivity, R.drawable.welcome_bg, mBinding.ivBg)
        //--------------- ----------------用户协议和隐私政策-------------------------
        SpanUtils.buildLoginPolicySpan(_mActivity, mBinding.tvPolicy)

        // These values are written back in the success branch of registerData, so the fields show
        // the credentials of the last successful login.
        mBinding.etPhone.setText(UserModel.getInstance().loginCount)
        mBinding.etPassword.setText(UserModel.getInstance().loginPsd)

        mBinding.llEye.setOnClickListener {
            changeEye()
        }

        mBinding.llCheckBox.setOnClickListener {
            changeAgreePolicy()
        }

        mBinding.tvForgetPwd.setOnClickListener {
            ForgetPsdActivity.start(_mActivity)
        }

        // clicks within 1.5 s of the last accepted one are ignored
        val loginView = mBinding.btnLogin
        loginView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - loginView.getLastClickTime() > 1500L || loginView is Checkable) {
                loginView.setLastClickTime(currentTimeMillis)

                // Checks run in the order phone, password, policy; the first one that fails shows
                // a toast and no request is sent. Empty fields reuse their own hint as the
                // message.
                if (TextUtils.isEmpty(mBinding.etPhone.text.toString())) {
                    showToast(mBinding.etPhone.hint.toString())
                } else if (TextUtils.isEmpty(mBinding.etPassword.text.toString())) {
                    showToast(mBinding.etPassword.hint.toString())
                } else if (!isAgreePolicy) {
                    showToast("请先阅读并同意《用户协议》和《隐私政策》")
                } else {
                    showLoading()
                    mViewModel.login(
                        mBinding.etPhone.text.toString(),
                        mBinding.etPassword.text.toString()
                    )
                }
            }

        }

    }

    override fun registerData() {
        mViewModel.loginLiveData.observe(this) {
            handleData(it, "登录失败") {
                showToast("登录成功！")

                //保存用户信息
                UserModel.getInstance().saveUserData(it.data!!.userinfo)
                UserModel.getInstance().token = it.data!!.userinfo.token
                UserModel.getInstance().refreshToken = it.data!!.userinfo.refreshToken

                // The credentials are read from the fields when the result arrives, not when the
                // button was pressed, so they store whatever the fields hold at that moment.
                UserModel.getInstance().loginCount = mBinding.etPhone.text.toString()
                UserModel.getInstance().loginPsd = mBinding.etPassword.text.toString()

                MainActivity.start(this)
                finish()
            }
        }
    }

    //显示密码
    private var isHidePsd = true

    /**
     * Toggles between masked and plain text by swapping the transformation method and the two eye
     * icons; isHidePsd starts true, matching a masked field.
     */
    private fun changeEye() {
        if (isHidePsd) {
            mBinding.ivEyeHide.visibility = View.GONE
            mBinding.ivEyeSee.visibility = View.VISIBLE

            var transformationMethod = HideReturnsTransformationMethod.getInstance()
            mBinding.etPassword.transformationMethod = transformationMethod
            isHidePsd = false
        } else {
            mBinding.ivEyeHide.visibility = View.VISIBLE
            mBinding.ivEyeSee.visibility = View.GONE

            var transformationMethod = PasswordTransformationMethod.getInstance()
            mBinding.etPassword.transformationMethod = transformationMethod
            isHidePsd = true
        }
        // After the swap the cursor is placed at the end of the text, so typing continues after
        // the last character.
        val index = mBinding.etPassword.text.toString().length
        mBinding.etPassword.setSelection(index)
    }

    //同意协议
    private var isAgreePolicy: Boolean = false

    /**
     * isAgreePolicy starts false each time the activity is created, so the checkbox must be ticked
     * again on every new login screen. Each tap flips the flag and its image.
     */
    private fun changeAgreePolicy() {
        if (isAgreePolicy) {
            isAgreePolicy = false
            mBinding.ivCheckBox.setImageResource(R.drawable.shape_login_dissagree_policy)
        } else {
            isAgreePolicy = true
            mBinding.ivCheckBox.setImageResource(R.drawable.shape_login_agree_policy)
        }
    }


    override fun setImmersionBar() {
        // FLAG_HIDE_BAR hides both the status bar and the navigation bar.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init()
    }

}
