/*
 * A Glide module, found through the @GlideModule annotation, that moves the disk cache into the
 * app's external pictures directory and sets default options for every image request.
 */
package com.lormetor.lib_common.utils

import android.content.Context
import android.os.Environment
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions

/**
 * Description: 提供一些Glide配置
 */
@GlideModule
class GlideConfigModule : AppGlideModule() {

    /**
     * 1024 × 1024 × 300 = 314,572,800 bytes, which fits in an Int and is widened to Long for the
     * cache factory.
     */
    var diskCacheSizeBytes: Int = 1024 * 1024 * 300  //图片缓存文件最大值为300Mb

    override fun applyOptions(context: Context, builder: GlideBuilder) {

        //1. 自定义图片缓存路径
        val externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        // getExternalFilesDir returns null when external storage is unavailable; Glide then keeps its
        // default disk cache.
        if (externalFilesDir != null) {
            // The cache goes in a DEFAULT_DISK_CACHE_DIR subfolder under that directory.
            builder.setDiskCache(DiskLruCacheFactory(externalFilesDir.absolutePath, DiskCache.Factory.DEFAULT_DISK_CACHE_DIR, diskCacheSizeBytes.toLong()))
        }

        //2. 自定义图片默认配置
        val defaultOptions = RequestOptions()
            .dontAnimate() // 不用动画
            .centerCrop() // 居中裁剪显示
            .skipMemoryCache(false)// 不跳过内存缓存
            .diskCacheStrategy(DiskCacheStrategy.ALL)   // 缓存策略全开   DiskCacheStrategy.ALL

        // Unless a request sets its own options, images are center-cropped with no animation and
        // cached in memory and on disk.
        builder.setDefaultRequestOptions(defaultOptions)
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
    }
}
