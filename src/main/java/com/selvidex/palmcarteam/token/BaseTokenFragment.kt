/*
 * Same refresh flow as the activity base: refreshToken shows a notice and requests new tokens, and
 * the observer from registerToken writes them into UserModel or shows a failure toast.
 */
package com.selvidex.palmcarteam.token

import androidx.databinding.ViewDataBinding
import com.lormetor.common.net.DataState
import com.lormetor.lib_common.base.BaseMyFragment
import com.lormetor.lib_common.data.UserModel

abstract class BaseTokenFragment<VD : ViewDataBinding, VM : BaseTokenViewModel> : BaseMyFragment<VD,VM>(){

    override fun registerToken() {
        super.registerToken()
        // viewLifecycleOwner ties the observer to the view, so it is removed when the view is
        // destroyed and not stacked when the view is recreated.
        mViewModel.refreshTokenLiveData.observe(viewLifecycleOwner){
            if (it.dataState == DataState.state_success){
                showToast("已重新获取登录信息！")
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
