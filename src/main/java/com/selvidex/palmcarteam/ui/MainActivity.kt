/*
 * Sets up the app's main screen, which holds four tab fragments behind a bottom bar, and handles
 * the in-app update flow. initData runs first: it enables the map and push services, picks the car
 * tab by user type, builds the bar and loads every fragment at once so tab switches only show or
 * hide them. The device id is reported through the common view model, either right away or once
 * push registration succeeds. Each onResume asks for an update, and registerData listens on the
 * event bus to show the update dialog and keep its button and progress in step with the download.
 */
package com.selvidex.palmcarteam.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.alibaba.sdk.android.push.CloudPushService
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.amap.api.maps.MapsInitializer
import com.lormetor.lib_common.data.UserModel
import com.lormetor.lib_common.update.VersionUpdateDialog
import com.lormetor.lib_common.widgets.BottomBar
import com.lormetor.lib_common.widgets.BottomBarTab
import com.selvidex.cunlintao.ui.update.UpdateInfoEvent
import com.selvidex.cunlintao.ui.update.UpdateStateEvent
import com.selvidex.palmcarteam.R
import com.selvidex.palmcarteam.databinding.ActivityMainBinding
import com.selvidex.palmcarteam.token.BaseTokenActivity
import com.selvidex.palmcarteam.ui.main.MainFragment
import com.selvidex.palmcarteam.ui.message.MessageFragment
import com.selvidex.palmcarteam.ui.mine.MineFragment
import com.selvidex.palmcarteam.ui.usecar.AdminUseCarFragment
import com.selvidex.palmcarteam.ui.usecar.DriverUseCarFragment
import com.selvidex.palmcarteam.viewmodel.CommonViewModel
import com.selvidex.palmcarteam.viewmodel.UpdateViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportFragment

class MainActivity : BaseTokenActivity<ActivityMainBinding, UpdateViewModel>() {
    /**
     * Built straight from a new-instance factory, so it is a plain object owned by this activity
     * rather than one kept by a ViewModelStore.
     */
    private val commonViewModel =
        ViewModelProvider.NewInstanceFactory().create(CommonViewModel::class.java)


    /**
     * Two presses of back within this many milliseconds close the activity.
     */
    private val WAIT_TIME = 2000L
    /**
     * Time of the last back press that did not exit; it starts at 0, so the first press is always
     * far outside the window.
     */
    private var TOUCH_TIME: Long = 0
    private lateinit var fragments: Array<SupportFragment>

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Runs before the fragments are built, so push registration starts as early as possible.
        updatePlugin()

        // Only the chief admin gets the admin car tab; every other value gets the driver one. The
        // array order must match the tab order below, since a tab's position indexes straight into
        // it.
        fragments = if (UserModel.userTypeChiefAdmin == UserModel.instance.userType) {
            arrayOf(
                MainFragment.newInstance(),
                AdminUseCarFragment.newInstance(),
                MessageFragment.newInstance(),
                MineFragment.newInstance(),
            )
        } else {
            arrayOf(
                MainFragment.newInstance(),
                DriverUseCarFragment.newInstance(),
                MessageFragment.newInstance(),
                MineFragment.newInstance()
            )
        }

        mBinding.navigationBar.apply {
            addItem(
                BottomBarTab(
                    _mActivity,
                    intArrayOf(R.drawable.tab_main_unselected, R.drawable.tab_main_selected),
                    "首页"
                )
            )
            addItem(
                BottomBarTab(
                    _mActivity,
                    intArrayOf(
                        R.drawable.tab_usecar_unselected,
                        R.drawable.tab_usecar_selected
                    ),
                    "用车"
                )
            )
            addItem(
                BottomBarTab(
                    _mActivity,
                    intArrayOf(
                        R.drawable.tab_message_unselected,
                        R.drawable.tab_message_selected
                    ),
                    "消息"
                )
            )
            addItem(
                BottomBarTab(
                    _mActivity,
                    intArrayOf(
                        R.drawable.tab_mine_unselected,
                        R.drawable.tab_mine_selected
                    ),
                    "我的"
                )
            )
            // Tab 0 is selected to match the fragment shown first by loadMultipleRootFragment
            // below.
            setCurrentItem(0)
            setOnTabSelectedListener(object : BottomBar.OnTabSelectedListener {
                override fun onTabSelected(position: Int, prePosition: Int): Boolean {
                    // The bar's four tabs map to positions 0 to 3, which index the four fragments
                    // directly.
                    showHideFragment(fragments.get(position))
                    return true
                }

                override fun onTabUnselected(position: Int) {

                }

                override fun onTabReselected(position: Int) {

                }
            })
        }

        val fragmentList: ArrayList<ISupportFragment> = arrayListOf<ISupportFragment>(
            fragments[0],
            fragments[1],
            fragments[2],
            fragments[3]
        )

        // Adds all four fragments to flContent at once and shows the one at index 0; the others
        // stay hidden until showHideFragment picks them.
        loadMultipleRootFragment(
            R.id.flContent,
            0, *fragmentList.toTypedArray()
        )

        // If the user model already holds a device id it is reported now; the push callback below
        // reports again with the id it receives.
        if (!TextUtils.isEmpty(UserModel.instance.deviceId)) {
            commonViewModel.getMobileInfo(UserModel.instance.deviceId, UserModel.instance.getEquipmentInfo(), 1)
        }
    }

    private fun updatePlugin() {

        // Privacy display and consent are set on the map SDK before any map use.
        MapsInitializer.updatePrivacyShow(applicationContext, true, true)
        MapsInitializer.updatePrivacyAgree(applicationContext, true)

        val pushService: CloudPushService = PushServiceFactory.getCloudPushService()
        pushService.setLogLevel(2)
        pushService.register(applicationContext, object : CommonCallback {
            override fun onSuccess(s: String?) {
                Log.e("首页", "init cloudchannel success")
                Log.e("首页", "获取的设备id：" + pushService.deviceId)
                // Stores the registered id in the shared user model so later launches can report
                // it at once.
                UserModel.instance.deviceId = pushService.deviceId
                commonViewModel.getMobileInfo(UserModel.instance.deviceId, UserModel.instance.getEquipmentInfo(), 1)
            }

            override fun onFailed(errorCode: String?, errorMessage: String?) {
                Log.e("首页", "init cloudchannel failed -- errorcode:$errorCode -- errorMessage:$errorMessage")
            }
        })
    }

    override fun onBackPressedSupport() {
        // Example: a press at 10000 ms stores 10000 and shows the toast; a press at 11500 ms gives
        // 1500 < 2000 and finishes; a press at 12500 ms gives 2500, so the time is stored again
        // instead.
        if (System.currentTimeMillis() - TOUCH_TIME < WAIT_TIME) {
            finish()
        } else {
            TOUCH_TIME = System.currentTimeMillis()
            showToast("再按一次退出")
        }
    }

    companion object {
        /**
         * Starts the activity with a plain intent carrying no extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Asks for an update on every return to this screen, not just on first launch.
        mViewModel.getUpdate(this)
    }

    override fun initViewModel(): UpdateViewModel {
        return ViewModelProvider.NewInstanceFactory().create(UpdateViewModel::class.java)
    }


    /**
     * The single update dialog; the download observer updates it and skips its changes while it is
     * null.
     */
    private var versionUpdateDialog: VersionUpdateDialog? = null

    override fun registerData() {
        /*更新,显示更新提醒弹窗*/
        LiveEventBus.get("show_update_dialog", UpdateInfoEvent::class.java).observe(this) {
            // 如果已显示更新弹窗，后续数据不显示
            if (versionUpdateDialog != null && versionUpdateDialog!!.isShow()) {
                // Keeps a later update event from stacking a second dialog over one that is still
                // showing.
                return@observe
            }
            // The dialog can't be closed by an outside touch or by back. The first lambda gets the
            // button's current text and acts on it, and the trailing lambda opens the update URL
            // in a browser instead.
            versionUpdateDialog =
                XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                    .asCustom(
                        VersionUpdateDialog(
                            this,
                            it.updateDesc,
                            { updateStr ->
                                if (updateStr.equals("立即升级")) {

                                    //点击升级时  设置保持屏幕常亮
                                    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

                                    // The keep-screen-on flag set just above stays on until the
                                    // download observer sees state 100 or 404.
                                    mViewModel.downloadApkFile(
                                        _mActivity,
                                        it.updateUrl,
                                    )
                                } else if (updateStr.equals("立即安装")) {
                                    // The button reads this text only after state 100 below has
                                    // set it.
                                    mViewModel.installApk(_mActivity)
                                }
                            }) {
                            /*点击浏览器更新*/
                            val uri = Uri.parse(it.updateUrl)
                            // A fallback that works whatever state the in-app download is in.
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            startActivity(intent)
                        }).show() as VersionUpdateDialog
        }


        /*下载文件状态的显示*/
        LiveEventBus.get("download_apk", UpdateStateEvent::class.java).observe(this) {
            // Only these three states are handled; any other value is ignored.
            when (it.state) {
                // Moves the progress bar and puts the percentage on the button, for example
                // progress 45 gives "下载中45%".
                200 -> {
                    if (versionUpdateDialog != null) {
                        versionUpdateDialog!!.setProgress(it.progress)
                        versionUpdateDialog!!.setButtonText("下载中" + it.progress.toString() + "%")
                    }
                }
                // Download done: the screen may sleep again, and the button text now sends the
                // next tap to installApk.
                100 -> {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    if (versionUpdateDialog != null) {
                        versionUpdateDialog!!.setButtonText("立即安装")
                    }
                }
                // Download failed: the button shows failure, the toast points to the browser
                // option, and the keep-screen-on flag is cleared even when no dialog exists.
                404 -> {
                    if (versionUpdateDialog != null) {
                        versionUpdateDialog!!.setButtonText("下载失败")
                        showToast("下载失败，可选择浏览器升级！")
                    }
                    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
            }
        }
    }
}
