package com.selvidex.palmcarteam.repository

import com.lormetor.common.net.BaseRepository
import com.lormetor.common.net.StateLiveData
import com.lormetor.lib_common.data.UserInfoBean
import com.lormetor.lib_common.net.RetrofitManager
import com.selvidex.palmcarteam.api.RequestApi
import com.selvidex.palmcarteam.common.bean.UploadImageBean
import com.selvidex.palmcarteam.common.bean.UploadManyImageBean
import com.selvidex.palmcarteam.ui.login.bean.LoginBean
import com.selvidex.palmcarteam.ui.mine.aboutus.bean.AboutUsBean
import okhttp3.RequestBody

/**
 * Every call looks up the RequestApi service through RetrofitManager inside the executeResp block,
 * so the lookup runs as part of the request.
 */
class UserInfoRepository : BaseRepository() {
    suspend fun login(mobile: String, password: String, state: StateLiveData<LoginBean>) =
        executeResp({
            RetrofitManager.getInstance().getService(RequestApi::class.java)
                .login(mobile, password)
        }, state)


    suspend fun getUserInfo(userId: String, state: StateLiveData<UserInfoBean>) = executeResp({
        RetrofitManager.getInstance().getService(RequestApi::class.java)
            .getUserInfo(userId)
    }, state)

    /**
     * 上传图片
     * @param body RequestBody
     * @param state StateLiveData<UploadImageBean>
     */
    suspend fun uploadImage(
        body: RequestBody,
        state: StateLiveData<UploadImageBean>
    ) = executeResp({
        RetrofitManager.getInstance().getService(RequestApi::class.java).uploadImage(body)
    }, state)

    /**
     * 修改用户信息
     */
    suspend fun modifyUserInfo(
        avatar: String, //头像地址
        username: String?, //姓名
        mobile: String?,//联系方式
        state: StateLiveData<String>
    ) = executeResp({
        // avatar must be non-null, while username and mobile may be null and are forwarded as
        // null.
        RetrofitManager.getInstance().getService(RequestApi::class.java)
            .modifyUserInfo(avatar, username, mobile)
    }, state)
    suspend fun uploadMoreImages(
        body: RequestBody,
        state: StateLiveData<UploadManyImageBean>
    ) = executeResp({
        // Same call shape as uploadImage, but the result arrives as UploadManyImageBean.
        RetrofitManager.getInstance().getService(RequestApi::class.java).uploadMoreImages(body)
    }, state)
    /**
     * 意见反馈
     * @param content String 反馈内容
     * @param images String 反馈图片地址
     * @param state StateLiveData<String>
     */
    suspend fun addFeedBack(content:String,images: String, state: StateLiveData<String>) =
        executeResp({
            RetrofitManager.getInstance()
                .getService(RequestApi::class.java)
                .addFeedBack(content,images)
        }, state)

    /**
     * 修改密码
     * @param oldPwd 旧密码
     * @param newPwd 新密码
     * @param newPwd1 重复密码
     * @param state StateLiveData<String>
     */
    suspend fun modifyPassword(
        oldPwd:String, newPwd:String, newPwd1: String, state: StateLiveData<String>
    ) = executeResp({
        // newPwd and newPwd1 are passed through unchecked, so any match between them is checked
        // outside this method.
        RetrofitManager.getInstance().getService(RequestApi::class.java)
            .modifyPassword(oldPwd,newPwd,newPwd1)
    }, state)

    /**
     * 关于我们
     * @param token String
     * @param state StateLiveData<AboutUsBean>
     */
    suspend fun appInfo(
        token:String, state: StateLiveData<AboutUsBean>){
        // Callers see the outcome only through state.
        executeResp({RetrofitManager.getInstance().getService(RequestApi::class.java).appInfo(token)}, state)
    }

    /**
     * 发送验证码
     * @param mobile 手机号
     * @param event String
     * @param state StateLiveData<String>
     */
    suspend fun send(
        mobile: String,
        event:String,
        state: StateLiveData<String>){
        // The result reaches the caller only through state.
        executeResp({RetrofitManager.getInstance().getService(RequestApi::class.java).send(mobile,event)}, state)
    }
    /**
     * 忘记密码
     * @param mobile 手机号
     * @param newpassword 新密码
     * @param newpassword1 重复密码
     * @param captcha 验证码
     * @param state StateLiveData<String>
     */
    suspend fun resetpwd(
        mobile: String,
        newpassword: String,
        newpassword1:String,
        captcha:String,
        state: StateLiveData<String>){
        // Both new passwords and the captcha are forwarded as given; this layer never compares
        // newpassword with newpassword1.
        executeResp({RetrofitManager.getInstance().getService(RequestApi::class.java).resetpwd(mobile,newpassword,newpassword1,captcha)}, state)
    }
}
