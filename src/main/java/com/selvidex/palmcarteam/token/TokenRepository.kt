/*
 * Passes the refresh call as a lambda to executeResp, together with the StateLiveData whose value
 * the screens observe for the outcome.
 */
package com.selvidex.palmcarteam.token

import com.lormetor.common.net.BaseRepository
import com.lormetor.common.net.StateLiveData
import com.lormetor.lib_common.net.RetrofitManager

class TokenRepository :BaseRepository(){
    suspend fun refreshToken(token:String?,state:StateLiveData<RefreshTokenBean>){
        executeResp({
            RetrofitManager.getInstance().getService(TokenApi::class.java).refreshToken(token)
        },state)
    }
}
