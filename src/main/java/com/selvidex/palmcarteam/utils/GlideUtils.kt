/*
 * Loads images into ImageViews through Glide, with each method building its own RequestOptions and
 * starting the load at once. Every url-based loader center-crops first and then applies a circle,
 * a bordered circle or a rounded-corner crop through MultiTransformation, which runs them in the
 * order given. The Default variants add an error drawable for failed loads.
 */
package com.selvidex.palmcarteam.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.lormetor.lib_common.utils.DensityUtils
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation

object GlideUtils {
    /**
     * Loads a drawable resource rather than a url and blurs it with BlurTransformation through
     * bitmapTransform.
     */
    fun loadWelcomeBg(context: Context, resId: Int, imageView: ImageView) {
        Glide.with(context).load(resId)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(13, 1))).into(imageView)
    }

    fun loadCircleImage(context: Context, url: String?, imageView: ImageView) {
        val options = RequestOptions()
        options.transform(MultiTransformation(CenterCrop(), CircleCrop()))
        Glide.with(context).load(url).apply(options).into(imageView)
    }

    fun loadCircleWithDefault(
        context: Context,
        url: String?,
        imageView: ImageView,
        errorResId: Int
    ) {
        val options = RequestOptions()
        options.transform(MultiTransformation(CenterCrop(), CircleCrop()))
        // errorResId is shown when the load fails, including when the url is null, since no
        // fallback drawable is set.
        Glide.with(context).load(url).error(errorResId).apply(options).into(imageView)
    }

    fun loadCircleWithBorder(
        context: Context,
        url: String?,
        imageView: ImageView,
        borderSize: Int,
        borderColor: Int
    ) {
        val options = RequestOptions()
        // CropCircleWithBorderTransformation cuts the circle and draws a border of borderSize in
        // borderColor in one step, after CenterCrop has fitted the image to the view.
        options.transform(
            MultiTransformation(
                CenterCrop(),
                CropCircleWithBorderTransformation(borderSize, borderColor)
            )
        )
        Glide.with(context).load(url).apply(options).into(imageView)
    }

    fun loadRoundImage(context: Context, url: String?, imageView: ImageView, radius: Float) {
        val options = RequestOptions()
        // radius goes through DensityUtils.dip2px before it reaches RoundedCorners, which takes
        // its radius in pixels.
        options.transform(
            MultiTransformation(
                CenterCrop(),
                RoundedCorners(DensityUtils.dip2px(context, radius))
            )
        )
        Glide.with(context).load(url).apply(options).into(imageView)
    }

    fun loadRoundWithDefault(context: Context ,url: String?, imageView: ImageView, radius: Float, errorResId: Int) {
        val options = RequestOptions()
        options.transform(MultiTransformation(CenterCrop(), RoundedCorners(DensityUtils.dip2px(context, radius))))
        Glide.with(context).load(url).error(errorResId).apply(options).into(imageView)
    }
}
