/*
 * Shows the signed-in user's profile header and a menu of account screens. initData fills the
 * avatar, name and role from the cached UserModel and wires each row to its screen. It then asks
 * the view model for fresh user info. The observer set in registerData stores a successful result
 * in UserModel and redraws the header from there. A "change_userinfo" event triggers the same
 * refresh, so UserModel is the single source the header is drawn from.
 */
package com.selvidex.palmcarteam.ui.mine

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.lormetor.lib_common.base.BaseMyActivity
import com.lormetor.lib_common.base.WebViewActivity
import com.lormetor.lib_common.data.UserModel
import com.lormetor.lib_common.utils.AppHelper
import com.lormetor.lib_common.utils.singleClick
import com.selvidex.palmcarteam.R
import com.selvidex.palmcarteam.databinding.FragmentMineBinding
import com.selvidex.palmcarteam.token.BaseTokenFragment
import com.selvidex.palmcarteam.ui.login.LoginActivity
import com.selvidex.palmcarteam.ui.mine.aboutus.AboutUsActivity
import com.selvidex.palmcarteam.ui.mine.costdetail.CostListActivity
import com.selvidex.palmcarteam.ui.mine.customercenter.CustomerListActivity
import com.selvidex.palmcarteam.ui.mine.feedback.FeedBackActivity
import com.selvidex.palmcarteam.ui.mine.personaldata.PersonalDataActivity
import com.selvidex.palmcarteam.ui.mine.psd.ChangePsdActivity
import com.selvidex.palmcarteam.utils.GlideUtils
import com.selvidex.palmcarteam.viewmodel.UserInfoViewModel
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus

class MineFragment : BaseTokenFragment<FragmentMineBinding, UserInfoViewModel>() {
    companion object {
        /**
         * This takes no arguments and sets no bundle, because everything the fragment shows comes
         * from UserModel and the view model.
         */
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    override fun initData() {
        mBinding.myTitleBar.setTitle("我的")
        // The header is filled from the cached UserModel first, so it has content before the
        // server request at the end of this method returns.
        GlideUtils.loadCircleWithDefault(
            _mActivity,
            UserModel.getInstance().userAvatar,
            mBinding.ivHeadPortrait,
            R.drawable.default_user_avatar
        )

        mBinding.tvUserName.text = UserModel.getInstance().userName
        mBinding.tvUserRole.text = UserModel.getInstance().getUserTypeName()

        // The header block and the personal-data row both open the same screen.
        mBinding.llUserInfo.singleClick {
            PersonalDataActivity.start(_mActivity)
        }

        mBinding.funLinePersonalData.singleClick {
            PersonalDataActivity.start(_mActivity)
        }

        mBinding.funLineChangePsd.singleClick {
            ChangePsdActivity.start(_mActivity)
        }

        // The cost detail and customer center rows are shown only to the expense admin and the
        // chief admin. GONE also removes their space from the layout.
        mBinding.funLineCostDetail.visibility =
            if (UserModel.getInstance().userType == UserModel.userTypeExpenseAdmin || UserModel.getInstance()
                    .userType == UserModel.userTypeChiefAdmin
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
        mBinding.funLineCustomerCenter.visibility =
            if (UserModel.getInstance().userType == UserModel.userTypeExpenseAdmin || UserModel.getInstance()
                    .userType == UserModel.userTypeChiefAdmin
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }

        //费用详情
        mBinding.funLineCostDetail.singleClick {
            CostListActivity.start(_mActivity)
        }

        //客服中心
        mBinding.funLineCustomerCenter.singleClick {
            CustomerListActivity.start(_mActivity)
        }

        //帮助与反馈
        mBinding.funLineFeedBack.singleClick {
            FeedBackActivity.start(_mActivity)
        }

        //关于我们
        mBinding.funLineAboutUs.singleClick {
            AboutUsActivity.start(_mActivity)
        }

        //用户协议
        mBinding.funLineUserAgreement.singleClick {
            // Both legal pages open in the shared web view with a fixed address and a fixed title.
            WebViewActivity.start(
                context,
                "http://fleet.example/index/index/yhxy",
                "用户协议"
            )
        }

        //隐私政策
        mBinding.funLinePrivacyPolicy.singleClick {
            WebViewActivity.start(
                context,
                "http://fleet.example/index/index/ysxy",
                "隐私政策"
            )
        }

        // The stored user and tokens are cleared first, so the next start does not log in again;
        // exitApp() then runs, and the login screen is started from this fragment's activity.
        mBinding.btnLoginOut.singleClick {
            UserModel.getInstance().clearUserData()
            AppHelper.mApp.exitApp()
            LoginActivity.start(_mActivity)
        }

        // This call's result arrives through the getUserInfoLiveData observer in registerData, not
        // as a return value.
        mViewModel.getUserInfo()
    }


    override fun registerData() {
        // Any post on the change_userinfo key refetches the profile. Observing with this fragment
        // as the lifecycle owner ties the subscription to the fragment's lifecycle.
        LiveEventBus
            .get<String>("change_userinfo")
            .observe(this) {
                mViewModel.getUserInfo()
            }

        mViewModel.getUserInfoLiveData.observe(this) {
            // The data state chooses the branch. Both branches end by redrawing, so on failure the
            // header keeps showing the cached values.
            handleDataSilent(it.getDataState(), object : BaseMyActivity.INetDataSilent {
                override fun success() {
                    // This must run before showUserInfo, because showUserInfo reads only from
                    // UserModel and never from it.data.
                    UserModel.getInstance().saveUserData(it.data)
                    showUserInfo()
                }

                override fun error() {
                    showUserInfo()
                }
            })
        }
    }

    /**
     * This re-reads the avatar, name and role from UserModel; the avatar falls back to
     * default_user_avatar.
     */
    fun showUserInfo() {
        GlideUtils.loadCircleWithDefault(
            _mActivity,
            UserModel.getInstance().userAvatar,
            mBinding.ivHeadPortrait,
            R.drawable.default_user_avatar
        )
        mBinding.tvUserName.text = UserModel.getInstance().userName
        mBinding.tvUserRole.text = UserModel.getInstance().getUserTypeName()
    }

    /**
     * Light status-bar text over the title bar's status-bar view, and a white navigation bar with
     * dark icons.
     */
    override fun setImmersionBar() {
        ImmersionBar.with(this)
            .statusBarView(mBinding.myTitleBar.viewStatusBar)
            .statusBarDarkFont(false)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()
    }

    /**
     * NewInstanceFactory builds a fresh instance on each call and does not keep it in a
     * ViewModelStore. UserInfoViewModel therefore needs a no-argument constructor, and its state
     * is not kept when the fragment is recreated.
     */
    override fun initViewModel(): UserInfoViewModel {
        return ViewModelProvider.NewInstanceFactory()
            .create(UserInfoViewModel::class.java)
    }
}
