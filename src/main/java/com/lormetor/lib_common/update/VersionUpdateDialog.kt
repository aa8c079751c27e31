package com.lormetor.lib_common.update

import android.content.Context
import android.widget.ProgressBar
import android.widget.TextView
import com.lormetor.lib_common.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * 版本更新弹窗: the update text, one button whose current text is handed to updateListener
 * ("立即升级", "立即安装", …), a download progress bar and a link to update in the browser.
 */
class VersionUpdateDialog(
    context: Context,
    private val updateDesc: String?,
    private val updateListener: (String) -> Unit,
    private val browserListener: () -> Unit
) : CenterPopupView(context) {

    private var tvUpdate: TextView? = null
    private var progressBar: ProgressBar? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_version_update
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvUpdateDesc).text = updateDesc
        progressBar = findViewById(R.id.progressBar)
        tvUpdate = findViewById(R.id.tvUpdate)
        tvUpdate!!.setOnClickListener {
            updateListener(tvUpdate!!.text.toString())
        }
        findViewById<TextView>(R.id.tvBrowser).setOnClickListener {
            browserListener()
        }
    }

    fun setProgress(progress: Int) {
        progressBar?.progress = progress
    }

    fun setButtonText(text: String) {
        tvUpdate?.text = text
    }
}
