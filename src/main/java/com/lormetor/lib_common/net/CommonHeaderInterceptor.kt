/*
 * Attaches a "token" header to every request, using UserModel's refresh token for the refresh
 * endpoint and its access token for every other URL.
 */
package com.lormetor.lib_common.net

import com.lormetor.lib_common.data.UserModel
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Description:简单的公用token加入器
 */
class CommonHeaderInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val urlStr: String = request.url.toString()


        // The check is a substring test on the full URL, query included. A null token is still
        // sent, as an empty header.
        return if (urlStr.contains("token/refreshToken")) {
            val builder: Request.Builder = request.newBuilder()
            builder.addHeader("token", UserModel.instance.refreshToken ?: "") // 添加一个新的请求头
            chain.proceed(builder.build())

        }
        else {
            val builder: Request.Builder = request.newBuilder()
            builder.addHeader("token", UserModel.instance.token ?: "") // 添加一个新的请求头
            chain.proceed(builder.build())
        }

    }
}
