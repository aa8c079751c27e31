/*
 * Lets the user change a password. A click on the submit button checks three text fields in order,
 * then shows a loading indicator and passes the old password and both new-password entries to the
 * view model. The observer set up in registerData reacts to the view model's result LiveData. On
 * success it shows a toast and closes the screen.
 */
package com.selvidex.palmcarteam.ui.mine.psd

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Checkable

import androidx.lifecycle.ViewModelProvider

import com.lormetor.lib_common.utils.lastClickTime
import com.selvidex.palmcarteam.R
import com.selvidex.palmcarteam.databinding.ActivityChangePsdBinding
import com.selvidex.palmcarteam.token.BaseTokenActivity
import com.selvidex.palmcarteam.viewmodel.UserInfoViewModel

class ChangePsdActivity : BaseTokenActivity<ActivityChangePsdBinding, UserInfoViewModel>(){
    companion object {
        fun start(context: Context){
            val intent = Intent(context, ChangePsdActivity::class.java)
            context.startActivity(intent)
        }
    }
    override fun getLayoutId(): Int = R.layout.activity_change_psd

    override fun initData(savedInstanceState: Bundle?) {
        mBinding.myTitleBar.setTitle("修改密码")
        mBinding.myTitleBar.setLeft(_mActivity)
        val button = mBinding.btnSub
        button.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Ignore repeated clicks within 1500 ms
            if (currentTimeMillis - button.lastClickTime > 1500L || button is Checkable) {
                // The timestamp is stored before validation, so a click that fails validation
                // still starts the 1500 ms window.
                button.lastClickTime = currentTimeMillis
                // Only the first empty field is reported, and its hint text is used as the
                // message, so each click shows at most one toast.
                if (TextUtils.isEmpty(mBinding.etOldPsd.text.toString())) {
                    showToast(mBinding.etOldPsd.hint.toString())
                } else if (TextUtils.isEmpty(mBinding.etNewPsd.text.toString())) {
                    showToast(mBinding.etNewPsd.hint.toString())
                } else if (TextUtils.isEmpty(mBinding.etNewPsd2.text.toString())) {
                    showToast(mBinding.etNewPsd2.hint.toString())
                } else if (!mBinding.etNewPsd.text.toString()
                        .equals(mBinding.etNewPsd2.text.toString())
                ) {
                    // The comparison is exact: no trimming, and case matters.
                    showToast("两次输入的新密码不一样！")
                }else{
                    showLoading()
                    mViewModel.modifyPassword(mBinding.etOldPsd.text.toString(),mBinding.etNewPsd.text.toString(),mBinding.etNewPsd2.text.toString())
                }
            }
        }
    }

    /**
     * Calling create on the factory directly returns a new view model instance each time.
     */
    override fun initViewModel(): UserInfoViewModel =
        ViewModelProvider.NewInstanceFactory().create(UserInfoViewModel::class.java)


    override fun registerData() {

        // The failure text is handed to handleDataEmptySuccess, and the lambda runs only on its
        // success path.
        mViewModel.modifyPasswordLiveData.observe(this){
            handleDataEmptySuccess(it,"修改密码失败！"){
                showToast("修改密码成功！")
                finish()
            }
        }
    }
}
