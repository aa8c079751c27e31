/*
 * Retrofit declaration of the refresh call: a form-encoded POST that sends the refresh token as
 * field "token" and wraps the new pair in BaseResp.
 */
package com.selvidex.palmcarteam.token

import com.lormetor.common.net.BaseResp
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface TokenApi {
    /**
     * 刷新登录token
     */
    @FormUrlEncoded
    @POST("token/refreshToken")
    suspend fun refreshToken(@Field("token") token: String?): BaseResp<RefreshTokenBean>
}
