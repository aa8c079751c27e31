/*
 * Lets an activity recover from an expired login: refreshToken shows a notice and asks the view
 * model for a new token pair, and the observer set up in registerToken stores that pair in
 * UserModel on success or shows a failure toast.
 */
package com.selvidex.palmcarteam.token

import androidx.databinding.ViewDataBinding
import com.lormetor.common.net.DataState
import com.lormetor.lib_common.base.BaseMyActivity
import com.lormetor.lib_common.data.UserModel

abstract class BaseTokenActivity<VD : ViewDataBinding, VM : BaseTokenViewModel> : BaseMyActivity<VD,VM>(){
    override fun registerToken() {
        mViewModel.refreshTokenLiveData.observe(this){
            if (it.dataState == DataState.state_success){
                showToast("已重新获取登录信息！")
                // The non-null assertion relies on data being set whenever the state is success.
                UserModel.getInstance().token = it.data!!.token
                UserModel.getInstance().refreshToken = it.data!!.refreshToken
            }else{
                showToast("获取登录信息失败，请重新登录！")
            }
        }
    }

    override fun refreshToken() {
        super.refreshToken()
        showToast("登录信息已过期，正在重新获取，请稍后重试...")
        mViewModel.refreshToken(UserModel.getInstance().refreshToken)
    }
}
