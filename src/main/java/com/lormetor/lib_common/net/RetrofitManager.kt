/*
 * Keeps one process-wide OkHttpClient and Retrofit. Call initRetrofit with a base URL before
 * getService, which builds API proxies from that Retrofit. Each request goes through the token
 * interceptor and then the logging interceptor, which logs full bodies only in debuggable builds.
 */
package com.lormetor.lib_common.net

import android.content.pm.ApplicationInfo
import android.util.Log
import com.lormetor.lib_common.utils.AppHelper
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

private const val TAG = "RetrofitManager"

/**
 * Description: Retrofit统一管理类，单例类
 */
class RetrofitManager private constructor(){

    companion object {
        /**
         * Renaming the JVM getter keeps it from clashing with getInstance, which Java callers use.
         */
        @get:JvmName("instanceLazy")
        val instance by lazy (LazyThreadSafetyMode.SYNCHRONIZED) { RetrofitManager() }
        @JvmStatic fun getInstance() = instance
    }

    private var mRetrofit: Retrofit? = null

    /**
     * The client is built once, when the singleton is created, so httpLogLevel reads AppHelper at
     * that moment and every initRetrofit call reuses this client.
     */
    private val mOkClient: OkHttpClient = OkHttpClient.Builder()
        .callTimeout(30, TimeUnit.SECONDS)
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .addInterceptor(CommonHeaderInterceptor()) // 添加公用的请求Header拦截
        .addInterceptor(HttpLoggingInterceptor { message -> Log.e(TAG, "log: $message") }.setLevel(
            httpLogLevel()))

        .build()

    /**
     * @Description  传入基地址，并返回RetrofitManager
     * @return RetrofitManager
     */
    fun initRetrofit(baseUrl: String): RetrofitManager {
        // Each call replaces the previous Retrofit, so services created earlier keep the old base
        // URL.
        mRetrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(mOkClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return this
    }

    private fun httpLogLevel(): HttpLoggingInterceptor.Level {
        val debuggable = try {
            (AppHelper.mContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        } catch (e: UninitializedPropertyAccessException) {
            false
        }
        return if (debuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
    }

    fun <T> getService(serviceClass: Class<T>): T {
         if (mRetrofit == null) {
             throw UninitializedPropertyAccessException("Retrofit必须初始化")
         }
        return mRetrofit!!.create(serviceClass)
    }



}
