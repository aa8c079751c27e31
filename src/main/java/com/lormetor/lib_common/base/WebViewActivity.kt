/*
 * Opens a single web page in a WebView, with the given title shown in the title bar. start puts
 * the url and title into the Intent extras, and initData reads them back, turns on JavaScript and
 * DOM storage and loads the page. beforeDestroyView detaches the WebView and then destroys it.
 */
package com.lormetor.lib_common.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import com.lormetor.lib_common.R
import com.lormetor.lib_common.databinding.ActivityWebViewBinding

/**
 * Shows one web page under the title bar; links open inside the same WebView.
 */
class WebViewActivity : BaseMyActivity<ActivityWebViewBinding, BaseViewModel>() {

    companion object {
        fun start(context: Context?, url: String, title: String) {
            // A null context returns without starting anything.
            if (context == null) return
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_web_view
    }

    override fun initViewModel(): BaseViewModel {
        // NewInstanceFactory builds a new BaseViewModel on each call instead of one held in a
        // ViewModelStore, so the model is not kept across configuration changes.
        return ViewModelProvider.NewInstanceFactory().create(BaseViewModel::class.java)
    }

    override fun registerData() {

    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initData(savedInstanceState: Bundle?) {
        mBinding.myTitleBar.setTitle(intent.getStringExtra("title"))
        mBinding.myTitleBar.setLeft(this)
        mBinding.mWebView.settings.javaScriptEnabled = true
        mBinding.mWebView.settings.domStorageEnabled = true
        mBinding.mWebView.webViewClient = WebViewClient()
        // A missing url extra loads the empty string instead of passing null.
        mBinding.mWebView.loadUrl(intent.getStringExtra("url") ?: "")
    }

    override fun beforeDestroyView() {
        super.beforeDestroyView()
        // Taken out of its frame before destroy, so the page stops with the screen.
        mBinding.mFrameLayout.removeView(mBinding.mWebView)
        mBinding.mWebView.destroy()
    }
}
