/*
 * Base fragment that inflates a data-binding layout, creates the subclass view model and runs the
 * subclass setup hooks in a fixed order once the view exists. Network results arrive as BaseResp
 * and are routed by their DataState through the handleData family, which shows toasts, calls back
 * to the subclass or calls refreshToken, and in the LoadSir variant switches the page state. The
 * first three handlers also dismiss the shared loading dialog. showToast keeps the last message
 * and when it was shown, so quick repeats are dropped. Subclasses supply the layout, the view
 * model, registerData and initData.
 */
package com.lormetor.lib_common.base

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lormetor.common.net.BaseResp
import com.lormetor.common.net.DataState
import com.lormetor.lib_common.dialog.LoadingDialog
import com.belronor.common.loadsir.ErrorCallback
import com.kingja.loadsir.core.LoadService
import me.yokeyword.fragmentation.SupportFragment

abstract class BaseMyFragment<T : ViewDataBinding, VM : BaseViewModel> : SupportFragment() {
    lateinit var mBinding: T
    lateinit var mViewModel: VM
    lateinit var mLoadService: LoadService<Any>
    private lateinit var mLoadingDialog: LoadingDialog
    /**
     * oldMsg and time hold the last toast text and the moment a toast was last shown; showToast
     * uses them to drop repeats.
     */
    private var oldMsg: String? = null
    private var time: Long = 0
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false: the fragment returns the root and the container attaches it.
        mBinding =
            DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mLoadingDialog = LoadingDialog(view.context,false)
        // mViewModel is assigned before the hooks, so getParameter, registerToken, registerData
        // and initData may all read it.
        mViewModel = initViewModel()
        getParameter()
        registerToken()
        registerData()
        initData()
    }

    open fun getParameter(){

    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // This runs every time the fragment becomes visible, not only on creation, so an
        // overriding setImmersionBar reapplies its setup each time.
        setImmersionBar()
    }

    protected open fun setImmersionBar() {}

    abstract fun getLayoutId(): Int
    abstract fun initViewModel(): VM
    abstract fun initData()

    /**
     * token过期时重新获取token
     */
    open fun registerToken() {

    }

    open fun refreshToken() {}

    abstract fun registerData()

    /**************处理网络请求得到结果的处理逻辑 begin*****************/
    /**
     * 处理网络请求回来的第一层数据验证，针对于后台定义的状态值
     * 如果正确执行回调函数listener的success
     * @param baseResp <T> : BaseResp<T>
     * @param listener : The success call back function
     */
    fun <T> handleData(baseResp: BaseResp<T>, errorToast: String, listener: INetDataSuccess) {
        // The dialog is dismissed for every state, before any callback or toast.
        disLoading()
        when (baseResp.dataState) {
            DataState.state_success -> {
                listener.success()
            }
            // Both states toast the server msg, falling back to errorToast when msg is null or
            // empty; the listener is not called.
            DataState.state_server_error, DataState.state_empty -> {
                showToast(baseResp.msg, errorToast)
            }
            // On token timeout there is no toast and the listener is not called. Only
            // refreshToken runs.
            DataState.state_server_token_timeout -> {
                refreshToken()

            }
            else -> {
                // Any other state toasts only errorToast and ignores the server msg.
                showToast(errorToast)
            }
        }
    }

    /***
     * 网络请求处理如果为空也是返回成功的
     * @param baseResp
     * @param errorToast
     * @param listener
     */
    fun <T> handleDataEmptySuccess(
        baseResp: BaseResp<T>,
        errorToast: String,
        listener: BaseMyActivity.INetDataSuccess
    ) {
        disLoading()
        when (baseResp.dataState) {
            // Unlike handleData, an empty result counts as success here.
            DataState.state_success, DataState.state_empty -> {
                listener.success()
            }
            DataState.state_server_token_timeout -> {
                refreshToken()

            }
            DataState.state_server_error -> {
                showToast(baseResp.msg, errorToast)

            }
            else -> {
                showToast(errorToast)
            }
        }
    }

    /**
     * 不弹出提示，结果只通过回调返回
     */
    fun handleDataSilent(dataState: DataState?, listener: BaseMyActivity.INetDataSilent) {
        disLoading()
        // A null dataState falls to else, so the listener gets error().
        when (dataState) {
            DataState.state_success -> {
                listener.success()
            }
            DataState.state_server_token_timeout -> {
                refreshToken()

            }
            else -> {
                listener.error()
            }
        }
    }

    /**
     * The subclass must assign mLoadService before calling this, or the lateinit read throws.
     * Every non-success state, token timeout included, switches the page to ErrorCallback, and the
     * loading dialog is left as it is.
     */
    fun <T> handleDataLoadSir(
        baseResp: BaseResp<T>,
        errorToast: String,
        listener: BaseMyActivity.INetDataSuccess
    ) {
        when (baseResp.dataState) {
            DataState.state_success -> {
                mLoadService.showSuccess()
                listener.success()
            }
            DataState.state_server_error, DataState.state_empty -> {
                mLoadService.showCallback(ErrorCallback::class.java)
                showToast(baseResp.msg, errorToast)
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
    /**************处理网络请求得到结果的处理逻辑 end*****************/

    override fun onDestroy() {
        super.onDestroy()
        mBinding.unbind()
        disLoading()
    }

    fun showLoading() {
        if (!mLoadingDialog.isShowing)
            mLoadingDialog.show()
    }

    fun disLoading() {
        mLoadingDialog.dismiss()
    }

    fun showToast(msg: String?) {
        // Null or empty text shows nothing and leaves oldMsg and time unchanged.
        if (msg.isNullOrEmpty()) return
        if (msg != oldMsg) {//不相同
            Toast.makeText(_mActivity, msg, Toast.LENGTH_SHORT)
                .show()
            time = System.currentTimeMillis()
        } else {
            // The same text is shown again only if more than 1000 ms have passed since the last
            // shown toast. For example, with A shown at 0 ms, A at 600 ms is dropped, and A at
            // 1200 ms is shown and resets time; dropped calls do not reset it.
            if (System.currentTimeMillis() - time > 1000) {
                Toast.makeText(_mActivity, msg, Toast.LENGTH_SHORT)
                    .show()
                time = System.currentTimeMillis()
            }
        }
        oldMsg = msg
    }

    /**
     * If both msg and defaultMsg are null or empty, nothing is shown.
     */
    fun showToast(msg: String?, defaultMsg: String) {
        if (!msg.isNullOrEmpty())
            showToast(msg)
        else
            showToast(defaultMsg)
    }


    /**
     * Because this is a fun interface, callers can pass a Kotlin lambda as the listener.
     */
    fun interface INetDataSuccess {
        fun success()
    }
}
