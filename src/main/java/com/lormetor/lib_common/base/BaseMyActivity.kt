/*
 * Base activity that binds a layout, builds a ViewModel and turns each BaseResp DataState into UI
 * feedback. onCreate fixes the order: content binding, loading dialog, status bar and ViewModel,
 * then the getParameter, registerToken, registerData and initData hooks, so subclasses can use
 * mBinding and mViewModel inside registerData and initData. The handleData methods close the
 * dialog or switch the LoadSir page, call the listener on success and call refreshToken on token
 * timeout. Otherwise they toast, or in the silent variant call error, and they differ in how empty
 * data is treated. Toasts pass through a filter that drops a repeat of the same message within one
 * second.
 */
package com.lormetor.lib_common.base

import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lormetor.common.net.BaseResp
import com.lormetor.common.net.DataState
import com.lormetor.lib_common.R
import com.lormetor.lib_common.bsview.MyTitleBarLayout
import com.lormetor.lib_common.dialog.LoadingDialog
import com.belronor.common.loadsir.ErrorCallback
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.core.LoadService
import me.jessyan.autosize.AutoSizeCompat
import me.yokeyword.fragmentation.SupportActivity

/**
* 所有 BaseActivity 的 父类
 * 具备数据状态控制
 * ViewModel
 * 统一的 loading和 Toast 提示
* */
abstract class BaseMyActivity<VD : ViewDataBinding, VM : BaseViewModel> : SupportActivity() {
    lateinit var mBinding : VD
    lateinit var mViewModel : VM

    lateinit var _mActivity: AppCompatActivity

    /**
     * 统一加载动画
     */
    private lateinit var mLoadingDialog: LoadingDialog


    open fun refreshToken() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _mActivity = this

        //获得布局
        mBinding = DataBindingUtil.setContentView(this,getLayoutId())

        mBinding.lifecycleOwner = this

        // Created before the subclass hooks so they may call showLoading; onDestroy also relies on
        // it through disLoading.
        mLoadingDialog = LoadingDialog(this, false)

        //设置 状态栏
        setImmersionBar()

        //初始化ViewModel
        mViewModel = initViewModel()

        //做一些获取参数的方法
        getParameter()

        //注册token
        registerToken()

        //注册 数据监听
        registerData()

        //初始化 数据
        initData(savedInstanceState)

    }

    /**
     * 获得参数
     */
    open fun getParameter() {}

    /**
     * 注册token，由子类实现
     */
    open fun registerToken(){}

    open fun setImmersionBar() {

        //有title状态栏的页面
        val myTitleBarLayout = findViewById<MyTitleBarLayout>(R.id.myTitleBar)

        // Pages without a view with id myTitleBar get no immersion bar setup here; subclasses may
        // override this.
        if (myTitleBarLayout != null) {
            ImmersionBar.with(this)
                .statusBarView(myTitleBarLayout.viewStatusBar)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init()
        }

    }

    /**
     * 设置 布局id
     */
    abstract fun getLayoutId(): Int

    /**
     * 创建 VM
     */
    abstract fun initViewModel(): VM

    /**
     * 注册 数据监听
     */
    abstract fun registerData()

    /**
     * 创建 相关数据
     */
    abstract fun initData(savedInstanceState: Bundle?)


    /**
     * 统一 同一屏幕字体大小
     */
    override fun onResume() {
        super.onResume()
        // Any exception from the density conversion is caught and ignored, so resume continues.
        try {
            //按 375 的宽度适配屏幕密度
            AutoSizeCompat.autoConvertDensity(super.getResources(), 375f, true)
        } catch (e:Exception){

        }
    }

    /**
     * 统一 同一屏幕字体大小
     */
    override fun getResources(): Resources {
        //按 375 的宽度适配屏幕密度
        AutoSizeCompat.autoConvertDensity(super.getResources(), 375f, true)
        // Each call converts density against a 375 design width before returning, so sizes read
        // through this activity use the scaled metrics.
        return super.getResources()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Subclass cleanup runs after the framework destroy, then the dialog is dismissed and the
        // binding released.
        beforeDestroyView()
        disLoading()
        mBinding.unbind()
    }

    open fun beforeDestroyView() {

    }

    /**
     * 显示加载框
     */
    fun showLoading() {
        // Calls show only when the dialog is not already visible.
        if (!mLoadingDialog.isShowing) {
            mLoadingDialog.show()
        }

    }

    /**
     * 关闭加载框
     */
    fun disLoading() {
        mLoadingDialog.dismiss()
    }

    /**
     * 隐藏 加载框
     * toast提示
     */
    fun <R> handleData(
        baseResp: BaseResp<R>,
        errorToast: String,
        listener: INetDataSuccess
    ) {
        disLoading()
        when (baseResp.dataState) {
            DataState.state_success -> listener.success()
            // Both server error and empty data toast the server msg, falling back to errorToast
            // when msg is empty.
            DataState.state_server_error, DataState.state_empty ->
                showToast(baseResp.msg,errorToast)
            // Token timeout shows no toast; refreshToken is empty here and left to subclasses.
            DataState.state_server_token_timeout -> refreshToken()
            else -> {
                showToast(errorToast)
            }
        }
    }

    /**
     * 加载 LoadSir
     */
    fun <R> handleDataLoadSir(
        baseResp: BaseResp<R>,
        errorToast: String,
        listener: INetDataSuccess
    ) {

        // Leaves the loading dialog alone; mLoadService is lateinit, so a subclass must assign it
        // before this is called.
        when (baseResp.dataState) {
            DataState.state_success -> {
                mLoadService.showSuccess()
                listener.success()
            }
            DataState.state_server_error, DataState.state_empty -> {
                mLoadService.showCallback(ErrorCallback::class.java)
                showToast(baseResp.msg,errorToast)
            }
            DataState.state_server_token_timeout -> {
                mLoadService.showCallback(ErrorCallback::class.java)
                refreshToken()
            }
            else -> {
                mLoadService.showCallback(ErrorCallback::class.java)
                showToast(errorToast)
            }
        }
    }



    /**
     * 隐藏 加载框
     * toast提示
     */
    fun <R> handleDataEmptySuccess(baseResp: BaseResp<R>, errorToast: String,listener: INetDataSuccess) {
        disLoading()

        when (baseResp.dataState) {
            // Unlike handleData, empty data counts as success here, so a 200 reply with null data
            // calls the listener.
            DataState.state_success,DataState.state_empty -> listener.success()
            DataState.state_server_error -> showToast(baseResp.msg, errorToast)
            DataState.state_server_token_timeout -> refreshToken()
            else -> {
                showToast(errorToast)
            }
        }
    }

    /**
    * 什么都不做，仅仅验证
    * */

    fun handleDataSilent(dataState: DataState?,listener: INetDataSilent) {
        disLoading()
        // Any state other than success or token timeout, including null, loading and empty, goes
        // to listener.error.
        when (dataState) {
            DataState.state_success -> listener.success()
            DataState.state_server_token_timeout -> refreshToken()
            else -> {
                listener.error()
            }
        }
    }

    /**
     * Declared as a fun interface so a Kotlin lambda can be passed as the listener.
     */
    fun interface INetDataSuccess {

        fun success()
    }

    interface INetDataSilent {

        fun success()

        fun error()
    }


    /*
    Toast 上次提示 消息
     */
    private var oldMsg: String? = null

    /*
    Toast 上次显示的时间
     */
    private var time: Long = 0

    /**
     * Toast显示的方式 自定义显示
     */
    fun showToast(msg: String?) {

        if(!TextUtils.isEmpty(msg)){

            // Example: A is shown at 0 ms, and a second A at 500 ms is skipped because 500 is not
            // over 1000. A third A at 1500 ms shows, since more than 1000 ms have passed since the
            // last shown time.
            if (msg != oldMsg) { // 当显示的内容不一样时，即断定为不是同一个Toast
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
                time = System.currentTimeMillis()
            } else {
                if (System.currentTimeMillis() - time > 1000) { // 显示时间超过1秒
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
                    time = System.currentTimeMillis()
                }
            }
            // Updated even when the toast is suppressed, while time changes only when a toast is
            // actually shown.
            oldMsg = msg
        }
    }

    /**
     * Toast显示的方式 自定义显示
     */
    fun showToast(msg: String?,defaultMsg:String) {
        // An empty or null msg falls back to defaultMsg, which still goes through the repeat
        // filter.
        if(!TextUtils.isEmpty(msg)) {
          showToast(msg)
        }else{
            showToast(defaultMsg)
        }
    }

    /**
     * LoadSir 状态页服务
     */
    lateinit var  mLoadService: LoadService<Any>


}
