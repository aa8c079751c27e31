/*
 * Shows a bottom popup with two weighing-slip sections, one for loading and one for unloading, and
 * lets the user fill in only the one that opType selects. onCreate binds the views, then enables
 * one section and disables the other; in unloading mode it also fills the loading section from
 * weightListDetail1. Picking an image from the album or camera stores its path in localPath1 or
 * localPath2 and shows a preview. Confirm checks that a path was chosen and passes the type, path,
 * weight and remark to the IConfirmListener.
 */
package com.selvidex.palmcarteam.ui.main.dialog

import android.app.Activity
import android.text.TextUtils
import android.view.WindowManager
import android.widget.Button
import android.widget.Checkable
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.lormetor.lib_common.utils.getLastClickTime
import com.lormetor.lib_common.utils.setLastClickTime
import com.selvidex.palmcarteam.R
import com.selvidex.palmcarteam.ui.main.bean.WeighingListDetailBean
import com.selvidex.palmcarteam.utils.GlideUtils
import com.selvidex.palmcarteam.utils.PictureSelectUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.tools.ToastUtils
import com.lxj.xpopup.core.BottomPopupView

/**
 * 车队-磅单
 * 装货过磅，卸货过磅
 */
class WeighingListDialog(
    val activity: Activity,
    private val opType: Int, // 1 装货 2 卸货
    private val weightListDetail1: WeighingListDetailBean?,
    val listener: IConfirmListener
) : BottomPopupView(activity) {

    /**
     * These are the values opType is compared against and the type passed to
     * IConfirmListener.confirm: 1 for loading, 2 for unloading.
     */
    companion object {
        const val opLoad = 1
        const val opDischarge = 2
    }

    /**
     * These are the loading-section views. They are assigned only in initView, so reading any of
     * them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var llChooseAlbum1: LinearLayout
    private lateinit var clUploadImage1: ConstraintLayout
    lateinit var ivImage1: ImageView
    lateinit var etWeight1: EditText
    lateinit var etRemark1: EditText
    private lateinit var btnCancel1: Button
    private lateinit var btnConfirm1: Button

    /**
     * These unloading-section views mirror the loading ones and have the same initialization rule.
     */
    private lateinit var llChooseAlbum2: LinearLayout
    private lateinit var clUploadImage2: ConstraintLayout
    lateinit var ivImage2: ImageView
    lateinit var etWeight2: EditText
    lateinit var etRemark2: EditText
    private lateinit var btnCancel2: Button
    private lateinit var btnConfirm2: Button

    /**
     * initView must run before either set*PartEnable call, because those calls touch the lateinit
     * views. An opType other than 1 or 2 matches neither branch, so no picker, cancel or confirm
     * listeners are attached.
     */
    override fun onCreate() {
        super.onCreate()
        // Keeps the soft keyboard closed when the popup opens, even though the weight and remark
        // fields can take focus.
        hostWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        initView()
        when (opType) {
            opLoad -> {
                // 装货可操作
                setFirstPartEnable(true)
                // 卸货不可操作
                setSecondPartEnable(false)
            }
            // Loading data is shown only in unloading mode; in loading mode the loading fields
            // start empty.
            opDischarge -> {
                // 装货不可操作
                setFirstPartEnable(false)
                // 卸货可操作
                setSecondPartEnable(true)
                // 有装货数据时，显示装货数据
                showFirstPart()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_weighing_list
    }

    /**
     * Looks up every view in the inflated dialog_weighing_list layout; the close icon dismisses
     * without calling the listener.
     */
    private fun initView() {
        val ivClose = findViewById<ImageView>(R.id.ivClose)
        ivClose.setOnClickListener { dismiss() }

        // 装货 start
        llChooseAlbum1 = findViewById(R.id.llChooseAlbum1)
        clUploadImage1 = findViewById(R.id.clUploadImage1)
        ivImage1 = findViewById(R.id.ivImage1)
        etWeight1 = findViewById(R.id.etWeight1)
        etRemark1 = findViewById(R.id.etRemark1)
        btnCancel1 = findViewById(R.id.btnCancel1)
        btnConfirm1 = findViewById(R.id.btnConfirm1)
        // 装货 end

        // 卸货 start
        llChooseAlbum2 = findViewById(R.id.llChooseAlbum2)
        clUploadImage2 = findViewById(R.id.clUploadImage2)
        ivImage2 = findViewById(R.id.ivImage2)
        etWeight2 = findViewById(R.id.etWeight2)
        etRemark2 = findViewById(R.id.etRemark2)
        btnCancel2 = findViewById(R.id.btnCancel2)
        btnConfirm2 = findViewById(R.id.btnConfirm2)
        // 卸货 end
    }

    /**
     * Each starts as an empty string, so confirm rejects submission until a picture is chosen.
     * Each later album or camera pick overwrites the previous path.
     */
    var localPath1: String? = ""
    var localPath2: String? = ""

    /**
     * 装货-是否可操作
     */
    private fun setFirstPartEnable(enable: Boolean) {
        // Disabling only sets isEnabled and leaves the listeners attached; a disabled view
        // delivers no clicks, so its listeners never fire.
        llChooseAlbum1.isEnabled = enable
        llChooseAlbum1.setOnClickListener {
            PictureSelectUtils.selectOnePicture(activity, object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    // A null or empty result leaves the previous path and preview unchanged. Only
                    // the first item is used.
                    if (result != null && result.size > 0) {
                        val localMedia = result[0]
                        localPath1 = PictureSelectUtils.getPicturePath(localMedia)
                        GlideUtils.loadRoundImage(activity, localPath1, ivImage1, 4F)
                    }
                }

                override fun onCancel() {}
            })
        }
        clUploadImage1.isEnabled = enable
        clUploadImage1.setOnClickListener {
            // The camera result writes the same localPath1 as the album, so whichever pick
            // finishes last is submitted.
            PictureSelectUtils.selectOneCamera(activity, object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    if (result != null && result.size > 0) {
                        val localMedia = result[0]
                        localPath1 = PictureSelectUtils.getPicturePath(localMedia)
                        GlideUtils.loadRoundImage(activity, localPath1, ivImage1, 4F)
                    }
                }

                override fun onCancel() {}
            })
        }
        etWeight1.isEnabled = enable
        etRemark1.isEnabled = enable
        btnCancel1.isEnabled = enable
        btnCancel1.setOnClickListener { dismiss() }
        btnConfirm1.isEnabled = enable
        // 防重复点击，间隔 1500ms
        btnConfirm1.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // The confirm button accepts a click only when more than 1500 ms have passed since the
            // last recorded one. For example, a click at 1000 followed by one at 2000 gives a gap
            // of 1000, so the second is ignored; a click at 2600 gives 1600 and goes through.
            if (currentTimeMillis - btnConfirm1.getLastClickTime() > 1500L || btnConfirm1 is Checkable) {
                // The time is recorded before validation, so a click that only shows the
                // missing-image toast still starts the 1500 ms window.
                btnConfirm1.setLastClickTime(currentTimeMillis)
                if (TextUtils.isEmpty(localPath1)) {
                    ToastUtils.s(activity, "请上传装货过磅单！")
                } else {
                    // TextUtils.isEmpty is true for null as well as "", so the path is non-null
                    // here. Weight and remark are not validated and may be empty strings. The
                    // dialog does not dismiss itself after confirming.
                    listener.confirm(opLoad, localPath1!!, etWeight1.text.toString(), etRemark1.text.toString())
                }
            }
        }
    }

    /**
     * 卸货-是否可操作
     */
    private fun setSecondPartEnable(enable: Boolean) {
        // This works the same as setFirstPartEnable, but for the unloading views, writing
        // localPath2.
        llChooseAlbum2.isEnabled = enable
        llChooseAlbum2.setOnClickListener {
            PictureSelectUtils.selectOnePicture(activity, object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    if (result != null && result.size > 0) {
                        val localMedia = result[0]
                        localPath2 = PictureSelectUtils.getPicturePath(localMedia)
                        GlideUtils.loadRoundImage(activity, localPath2, ivImage2, 4F)
                    }
                }

                override fun onCancel() {}
            })
        }
        clUploadImage2.isEnabled = enable
        clUploadImage2.setOnClickListener {
            PictureSelectUtils.selectOneCamera(activity, object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    if (result != null && result.size > 0) {
                        val localMedia = result[0]
                        localPath2 = PictureSelectUtils.getPicturePath(localMedia)
                        GlideUtils.loadRoundImage(activity, localPath2, ivImage2, 4F)
                    }
                }

                override fun onCancel() {}
            })
        }
        etWeight2.isEnabled = enable
        etRemark2.isEnabled = enable
        btnCancel2.isEnabled = enable
        btnCancel2.setOnClickListener { dismiss() }
        btnConfirm2.isEnabled = enable
        // 防重复点击，间隔 1500ms
        btnConfirm2.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // This uses the same 1500 ms rule as the loading confirm, but tracked on btnConfirm2's
            // own last-click time.
            if (currentTimeMillis - btnConfirm2.getLastClickTime() > 1500L || btnConfirm2 is Checkable) {
                btnConfirm2.setLastClickTime(currentTimeMillis)
                if (TextUtils.isEmpty(localPath2)) {
                    ToastUtils.s(activity, "请上传卸货过磅单！")
                } else {
                    // Passes opDischarge so the listener can tell the two sections apart.
                    listener.confirm(opDischarge, localPath2!!, etWeight2.text.toString(), etRemark2.text.toString())
                }
            }
        }
    }

    /**
     * When weightListDetail1 is null nothing is filled. The filled fields stay read-only because
     * the loading section was disabled first, and localPath1 is not set from images.
     */
    private fun showFirstPart() {
        if (null != weightListDetail1) {
            GlideUtils.loadRoundImage(activity, weightListDetail1.images, ivImage1, 4F)
            etWeight1.setText(weightListDetail1.weight)
            etRemark1.setText(weightListDetail1.remark)
        }
    }

    interface IConfirmListener {
        /**
         * type is opLoad or opDischarge, and path is the local file path of the chosen picture.
         */
        fun confirm(type: Int, path: String, weight: String?, remark: String?)
    }
}
