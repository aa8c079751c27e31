/*
 * Opens the PictureSelector library for three image tasks: picking one gallery image, taking one
 * photo, and picking several gallery images. It also resolves the file path of a returned
 * LocalMedia. The three launchers share one style, animation and compression setup, and all write
 * output to the folder built by createCompressOutPath. Results reach the caller only through the
 * given OnResultCallbackListener. getPicturePath takes one LocalMedia from such a result and
 * returns the most processed path it records.
 */
package com.selvidex.palmcarteam.utils

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Environment
import android.text.TextUtils
import com.lormetor.lib_common.utils.AppHelper
import com.selvidex.palmcarteam.R
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.animators.AnimationType
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import java.io.File

object PictureSelectUtils {

    //单选获取图库图片
    fun selectOnePicture(activity: Activity?, onResultCallbackListener: OnResultCallbackListener<LocalMedia>?) {
        // Builds the enter and exit animation pair used for the picker windows.
        val mWindowAnimationStyle = PictureWindowAnimationStyle()
        mWindowAnimationStyle.ofAllAnimation(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out)
        // maxSelectNum and minSelectNum of 1 with MULTIPLE selection mode give a callback list
        // holding a single image. Cropping is off, so the later crop settings (circle layer, 1:1
        // ratio, hidden frame and grid) only matter if isEnableCrop is turned on. Compression runs
        // at quality 30, and images below minimumCompressSize are kept as they are.
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .theme(R.style.picture_QQ_style)
            .isWeChatStyle(false)
            .isPageStrategy(true)
            .setPictureWindowAnimationStyle(mWindowAnimationStyle)
            .setRecyclerAnimationMode(AnimationType.ALPHA_IN_ANIMATION)
            .isMaxSelectEnabledMask(true)
            .maxSelectNum(1)
            .minSelectNum(1)
            .imageSpanCount(4)
            .isReturnEmpty(true)
            .isAndroidQTransform(false) // 是否需要处理Android Q
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) //竖屏
            .isOriginalImageControl(false) // 压缩或原图
            .selectionMode(PictureConfig.MULTIPLE)
            .isPreviewImage(true) //预览图片
            .isCamera(true)
            .isZoomAnim(true)
            .isMultipleSkipCrop(true)
            .isOpenClickSound(false)
            .isPreviewEggs(true)
            .isEnableCrop(false)
            .freeStyleCropEnabled(false)
            .circleDimmedLayer(true) //设置圆形头像
            .showCropFrame(false)
            .showCropGrid(false)
            .hideBottomControls(true)
            .withAspectRatio(1, 1)
            .isCompress(true)
            .compressQuality(30)
            .synOrAsy(true)
            .compressSavePath(createCompressOutPath())
            .minimumCompressSize(100)
            .forResult(onResultCallbackListener)
    }


    //单选拍照
    fun selectOneCamera(activity: Activity?, onResultCallbackListener: OnResultCallbackListener<LocalMedia>?) {
        val mWindowAnimationStyle = PictureWindowAnimationStyle()
        mWindowAnimationStyle.ofAllAnimation(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out)
        // Opens the camera directly instead of the gallery and writes the photo to the same folder
        // as the compressed files. The rest of the chain repeats selectOnePicture, so the two stay
        // in step only if they are edited together.
        PictureSelector.create(activity)
            .openCamera(PictureMimeType.ofImage())
            .isUseCustomCamera(false)
            .setOutputCameraPath(createCompressOutPath())
            .imageEngine(GlideEngine.createGlideEngine())
            .theme(R.style.picture_QQ_style)
            .isWeChatStyle(false)
            .isPageStrategy(true)
            .setPictureWindowAnimationStyle(mWindowAnimationStyle)
            .setRecyclerAnimationMode(AnimationType.ALPHA_IN_ANIMATION)
            .isMaxSelectEnabledMask(true)
            .maxSelectNum(1)
            .minSelectNum(1)
            .imageSpanCount(4)
            .isReturnEmpty(true)
            .isAndroidQTransform(false) // 是否需要处理Android Q
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) //竖屏
            .isOriginalImageControl(false) // 压缩或原图
            .selectionMode(PictureConfig.MULTIPLE)
            .isPreviewImage(true) //预览图片
            .isCamera(true)
            .isZoomAnim(true)
            .isMultipleSkipCrop(true)
            .isOpenClickSound(false)
            .isPreviewEggs(true)
            .isEnableCrop(false)
            .freeStyleCropEnabled(false)
            .circleDimmedLayer(true) //设置圆形头像
            .showCropFrame(false)
            .showCropGrid(false)
            .hideBottomControls(true)
            .withAspectRatio(1, 1)
            .isCompress(true)
            .compressQuality(30)
            .synOrAsy(true)
            .compressSavePath(createCompressOutPath())
            .minimumCompressSize(100)
            .forResult(onResultCallbackListener)
    }

    //多选
    fun selectManyPicture(activity: Activity?,lastNum:Int, onResultCallbackListener: OnResultCallbackListener<LocalMedia>) {
        val mWindowAnimationStyle = PictureWindowAnimationStyle()
        mWindowAnimationStyle.ofAllAnimation(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out)
        // lastNum caps how many images can be picked; with lastNum 3, once three are chosen,
        // isMaxSelectEnabledMask greys out the rest. Unlike the single pickers, this chain
        // compresses at quality 60, leaves isAndroidQTransform and the crop options at library
        // defaults, and takes a non-null listener.
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .theme(R.style.picture_QQ_style)
            .isWeChatStyle(false)
            .isPageStrategy(true)
            .setPictureWindowAnimationStyle(mWindowAnimationStyle)
            .setRecyclerAnimationMode(AnimationType.ALPHA_IN_ANIMATION)
            .isMaxSelectEnabledMask(true)
            .maxSelectNum(lastNum)
            .minSelectNum(1)
            .imageSpanCount(4)
            .isReturnEmpty(true)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) //竖屏
            .isOriginalImageControl(false) // 压缩或原图
            .selectionMode(PictureConfig.MULTIPLE) // 多选
            .isPreviewImage(true) //预览图片
            .isCamera(true)
            .isZoomAnim(true)
            .isOpenClickSound(false)
            .isPreviewEggs(true)
            .isEnableCrop(false)
            .isCompress(true)
            .compressQuality(60)
            .synOrAsy(true)
            .compressSavePath(createCompressOutPath())
            .minimumCompressSize(100)
            .forResult(onResultCallbackListener)
    }

    //生成图片压缩输出路径
    private fun createCompressOutPath(): String? {
        // The folder is named palmcarteam and sits under the app's own external Pictures
        // directory, which needs no storage permission. The returned path ends with a separator so
        // the library can append file names.
        val cacheFolder = File(
            StringBuilder()
                .append(AppHelper.mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath)
                .append(File.separator)
                .append("palmcarteam")
                .toString()
        )
        // This runs again for each builder setting that uses the path, so the folder is recreated
        // if it was deleted between picks.
        if (!cacheFolder.exists()) {
            cacheFolder.mkdirs()
        }
        return cacheFolder.absolutePath + File.separator
    }

    //获取路径
    fun getPicturePath(localMedia: LocalMedia): String {
        var pathResult: String? = ""
        // Branch order sets the priority: a cut-only image gives cutPath, and any compressed
        // image, cut or not, gives compressPath, since the second condition holds whenever
        // isCompressed is true.
        if (localMedia.isCut && !localMedia.isCompressed) {
            // 裁剪过
            pathResult = localMedia.cutPath
        } else if (localMedia.isCompressed || localMedia.isCut && localMedia.isCompressed) {
            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            pathResult = localMedia.compressPath
        }
        // Each empty result falls through to the next source in turn: androidQToPath, then
        // realPath, then path. For example, an untouched gallery image with no androidQToPath
        // returns realPath.
        if (TextUtils.isEmpty(pathResult)) {
            pathResult = localMedia.androidQToPath
        }
        if (TextUtils.isEmpty(pathResult)) {
            pathResult = localMedia.realPath
        }
        if (TextUtils.isEmpty(pathResult)) {
            pathResult = localMedia.path
        }
        // pathResult can still be null after the chain, and orEmpty turns that into an empty
        // string.
        return pathResult.orEmpty()
    }
}
