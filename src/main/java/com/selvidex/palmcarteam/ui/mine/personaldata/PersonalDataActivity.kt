/*
 * Shows the signed-in user's avatar, name, role and phone, and lets the user replace the avatar
 * and submit an edited name and phone. initData wires the avatar picker and submit button, then
 * asks the view model for user info. registerData observes three results from UserInfoViewModel:
 * fetched user info is cached in UserModel and rendered, an upload result replaces the avatar, and
 * a successful edit broadcasts a change and closes the screen. The userAvatar field is shared by
 * all three paths: it is filled from the cached profile, overwritten after an upload, and sent on
 * submit.
 */
package com.selvidex.palmcarteam.ui.mine.personaldata

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import com.lormetor.lib_common.base.BaseMyActivity
import com.lormetor.lib_common.data.UserModel
import com.lormetor.lib_common.dialog.ChoosePictureDialog
import com.lormetor.lib_common.utils.singleClick
import com.selvidex.palmcarteam.R
import com.selvidex.palmcarteam.databinding.ActivityPersonalDataBinding
import com.selvidex.palmcarteam.token.BaseTokenActivity
import com.selvidex.palmcarteam.utils.GlideUtils
import com.selvidex.palmcarteam.utils.PictureSelectUtils
import com.selvidex.palmcarteam.viewmodel.UserInfoViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

/**
 *
 * Description: 个人资料
 *
 */
class PersonalDataActivity : BaseTokenActivity<ActivityPersonalDataBinding, UserInfoViewModel>() {

    /**
     * Avatar path that submit sends. It comes from either the cached profile or the upload
     * response's url, not its fullurl. An empty value blocks submission. A later user-info result
     * replaces it with the cached value again.
     */
    private var userAvatar = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_personal_data
    }

    override fun initData(savedInstanceState: Bundle?) {
        mBinding.apply {
            myTitleBar.setTitle("个人资料")
            myTitleBar.setLeft(_mActivity)
            llUserAvatar.singleClick {
                //选择图片
                XPopup.Builder(_mActivity)
                    .asCustom(
                        ChoosePictureDialog(
                            _mActivity,
                            object : ChoosePictureDialog.IChoosePicture {
                                // Camera and gallery branches differ only in the picker they open;
                                // both upload the first picked item.
                                override fun onChoose(type: Int) {
                                    // pictureFromCamera opens the camera; any other type opens the
                                    // gallery.
                                    when (type) {
                                        ChoosePictureDialog.pictureFromCamera -> {
                                            //拍摄
                                            PictureSelectUtils.selectOneCamera(_mActivity, object : OnResultCallbackListener<LocalMedia> {
                                                override fun onResult(result: MutableList<LocalMedia>?) {
                                                    // Only result[0] is uploaded. A null or empty list
                                                    // does nothing, so no loading indicator is shown.
                                                    if (result != null && result.size > 0) {
                                                        showLoading()
                                                        mViewModel.uploadImage(
                                                            PictureSelectUtils.getPicturePath(
                                                                result[0]
                                                            )
                                                        )
                                                    }
                                                }

                                                // Cancelling keeps the current avatar and userAvatar
                                                // unchanged.
                                                override fun onCancel() {
                                                }

                                            })
                                        }
                                        else -> {
                                            PictureSelectUtils.selectOnePicture(_mActivity, object : OnResultCallbackListener<LocalMedia> {
                                                override fun onResult(result: MutableList<LocalMedia>?) {
                                                    if (result != null && result.size > 0) {
                                                        showLoading()
                                                        mViewModel.uploadImage(
                                                            PictureSelectUtils.getPicturePath(
                                                                result[0]
                                                            )
                                                        )
                                                    }
                                                }

                                                override fun onCancel() {
                                                }

                                            })
                                        }
                                    }
                                }

                            })
                    )
                    .show()
            }
            btnSub.singleClick {
                // Checks run in order avatar, name, phone, and the first failure stops the submit.
                // For the text fields the hint is reused as the toast message. The role field is
                // shown but neither checked nor submitted.
                if (TextUtils.isEmpty(userAvatar)) {
                    showToast("请上传头像！")
                    return@singleClick
                }
                if (TextUtils.isEmpty(editLayoutName.etContent.text.toString())) {
                    showToast(editLayoutName.etContent.hint.toString())
                    return@singleClick
                }
                if (TextUtils.isEmpty(editLayoutPhone.etContent.text.toString())) {
                    showToast(editLayoutPhone.etContent.hint.toString())
                    return@singleClick
                }
                //提交修改
                showLoading()
                // The outcome arrives through modifyUserInfoLiveData in registerData.
                mViewModel.modifyUserInfo(
                    userAvatar,
                    editLayoutName.etContent.text.toString(),
                    editLayoutPhone.etContent.text.toString()
                )
            }
        }
        // Fired after the click handlers are set up; the reply is handled by the
        // getUserInfoLiveData observer.
        mViewModel.getUserInfo()
    }

    /**
     * Builds a fresh UserInfoViewModel through its no-argument constructor on each call.
     */
    override fun initViewModel() =
        ViewModelProvider.NewInstanceFactory().create(UserInfoViewModel::class.java)

    override fun registerData() {
        mViewModel.getUserInfoLiveData.observe(this) {
            // On success the fetched data is saved into UserModel before rendering. On error the
            // screen still renders whatever UserModel already holds, so a failed fetch shows the
            // cached profile instead of empty fields.
            handleDataSilent(it.dataState, object : BaseMyActivity.INetDataSilent {
                override fun success() {
                    UserModel.getInstance().saveUserData(it.data)
                    showUserInfo()
                }

                override fun error() {
                    showUserInfo()
                }
            })
        }

        mViewModel.userAvatarLiveData.observe(this) {
            handleData(it, "上传头像失败，请重试！") {
                // The response carries two forms of the avatar: url is kept for submission, while
                // fullurl is only used to display the image.
                userAvatar = it.data!!.url
                GlideUtils.loadCircleWithDefault(this, it.data!!.fullurl, mBinding.ivAvatar, R.drawable.default_user_avatar)
            }
        }
        mViewModel.modifyUserInfoLiveData.observe(this) {
            handleDataEmptySuccess(it, "修改用户信息失败！") {
                // The empty-string payload carries no data; listeners on "change_userinfo" only
                // learn that the profile changed.
                LiveEventBus.get<String>("change_userinfo").post("")
                finish()
            }
        }
    }


    /**
     * Fills every field from the UserModel singleton. A null avatar becomes "", which makes submit
     * ask for an upload. Calling this resets any unsaved edits in the name and phone fields.
     */
    private fun showUserInfo() {
        mBinding.apply {
            userAvatar = UserModel.getInstance().userAvatar ?: ""
            GlideUtils.loadCircleWithDefault(_mActivity, userAvatar, ivAvatar, R.drawable.default_user_avatar)
            editLayoutName.etContent.setText(UserModel.getInstance().userName)
            editLayoutRole.etContent.setText(UserModel.getInstance().getUserTypeName())
            editLayoutPhone.etContent.setText(UserModel.getInstance().userMobile)
        }
    }

    companion object {

        /**
         * Opens this screen with a plain intent that carries no extras, because all data is loaded
         * from UserModel and the view model.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, PersonalDataActivity::class.java))
        }
    }
}
