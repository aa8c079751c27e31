/*
 * Exposes login, profile, image upload, feedback, password and about-page requests as methods,
 * each paired with a StateLiveData field. Each request runs in a coroutine in viewModelScope and
 * hands its own field to the matching UserInfoRepository call, so callers get no return value from
 * these methods. Feedback can take two steps: uploadMoreImages uploads qualifying pictures first,
 * or goes straight to addFeedBack when none qualify.
 */
package com.selvidex.palmcarteam.viewmodel

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.lormetor.common.net.StateLiveData
import com.lormetor.lib_common.data.UserInfoBean
import com.lormetor.lib_common.data.UserModel
import com.selvidex.cunlintao.widget.image.ImageRecyclerView
import com.selvidex.palmcarteam.common.bean.UploadImageBean
import com.selvidex.palmcarteam.common.bean.UploadManyImageBean
import com.selvidex.palmcarteam.repository.UserInfoRepository
import com.selvidex.palmcarteam.token.BaseTokenViewModel
import com.selvidex.palmcarteam.ui.login.bean.LoginBean
import com.selvidex.palmcarteam.ui.mine.aboutus.bean.AboutUsBean
import java.io.File
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UserInfoViewModel : BaseTokenViewModel(){

    /**
     * One repository instance serves every request of this view model and lives as long as it
     * does.
     */
    private val repo=UserInfoRepository()

    var loginLiveData: StateLiveData<LoginBean> = StateLiveData()

    fun login(mobile: String, password: String) {
        viewModelScope.launch {

            repo.login(mobile, password, loginLiveData)
        }
    }

    var getUserInfoLiveData: StateLiveData<UserInfoBean> = StateLiveData()

    fun getUserInfo() {
        viewModelScope.launch {
            // A missing user id is sent as an empty string instead of null.
            repo.getUserInfo(UserModel.getInstance().userId.orEmpty(), getUserInfoLiveData)
        }
    }

    var modifyUserInfoLiveData: StateLiveData<String> = StateLiveData()

    fun modifyUserInfo(avatar: String, username: String, mobile: String) {
        viewModelScope.launch {
            repo.modifyUserInfo(avatar, username, mobile, modifyUserInfoLiveData)
        }
    }

    var userAvatarLiveData: StateLiveData<UploadImageBean> = StateLiveData()

    /**
     * The multipart form is built synchronously on the caller's thread, with one part named file
     * whose filename is the last path segment of localPath. Only the repository call runs inside
     * the coroutine.
     */
    fun uploadImage(localPath: String?) {
        val imgBuilder =
            MultipartBody.Builder().setType(MultipartBody.FORM)

        imgBuilder.addFormDataPart(
            "file",
            File(localPath).name, RequestBody.create(
                "image/*; charset=utf-8".toMediaTypeOrNull(), File(localPath)
            )
        )
        viewModelScope.launch {
            repo.uploadImage(imgBuilder.build(), userAvatarLiveData)
        }


    }
    var feedbackImageLiveData: StateLiveData<UploadManyImageBean> = StateLiveData()

    /**
     * Walks the list twice: first to count the images worth sending, then to add them as parts. An
     * item qualifies when its modelType is not 1 and its localPath is non-empty. For example,
     * three items with types 1, 0, 0 and paths a, b and empty give a count of 1 and a single
     * file[] part.
     */
    fun uploadMoreImages(content:String,list: MutableList<ImageRecyclerView.ImageModelBean>){
        // Only local images that are not placeholders need uploading
        var count = 0
        for (i in list.indices) {
            if (1 != list[i].modelType) {
                if (!TextUtils.isEmpty(list[i].localPath)) {
                    count++
                }

            }
        }
        // With no qualifying image, no upload is made and the feedback is submitted at once with
        // an empty image string.
        if (count > 0) {
            val builder =
                MultipartBody.Builder().setType(MultipartBody.FORM)
            for (i in list.indices) {
                if (1 != list[i].modelType) {
                    if (!TextUtils.isEmpty(list[i].localPath)) {
                        builder.addFormDataPart(
                            "file[]",
                            File(list[i].localPath).name, RequestBody.create(
                                "image/*; charset=utf-8".toMediaTypeOrNull(), File(list[i].localPath)
                            )
                        )
                    }
                }
            }
            // The upload result is delivered through feedbackImageLiveData, not feedbackLiveData.
            viewModelScope.launch {
                repo.uploadMoreImages(builder.build(), feedbackImageLiveData)
            }


        }else{
            addFeedBack(content,"")
        }
    }
    var feedbackLiveData: StateLiveData<String> = StateLiveData()

    /**
     * A null images value is sent as an empty string.
     */
    fun addFeedBack(content: String, images: String?) {
        viewModelScope.launch {
            repo.addFeedBack(content, images.orEmpty(), feedbackLiveData)
        }
    }
    var modifyPasswordLiveData: StateLiveData<String> = StateLiveData()

    fun modifyPassword(oldPwd: String, newPwd: String, newPwd1: String) {
        viewModelScope.launch {
            repo.modifyPassword(oldPwd, newPwd, newPwd1, modifyPasswordLiveData)
        }

    }
    var aboutusLiveData: StateLiveData<AboutUsBean> = StateLiveData()
    fun appInfo() {
        viewModelScope.launch {
            // Sends the stored token, or an empty string when none is held.
            repo.appInfo(UserModel.getInstance().token.orEmpty(), aboutusLiveData)
        }
    }

    var sendSmsLiveData: StateLiveData<String> = StateLiveData()

    fun send(mobile: String?) {
        viewModelScope.launch {
            // The purpose passed with this SMS request is always the fixed value resetpwd, and a
            // null mobile becomes an empty string.
            repo.send(mobile.orEmpty(),"resetpwd", sendSmsLiveData)
        }
    }

    var resetPsdLiveData: StateLiveData<String> = StateLiveData()

    fun resetpwd(mobile: String, newpassword: String, newpassword1: String, captcha: String) {
        viewModelScope.launch {
            repo.resetpwd(mobile,newpassword,newpassword1,captcha,resetPsdLiveData)
        }
    }
}
