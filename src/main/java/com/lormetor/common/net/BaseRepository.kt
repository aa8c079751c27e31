/*
 * Runs a suspending network call and turns its outcome into a DataState on the response, posting
 * that response to the given StateLiveData from a finally block. A 200 code gives success, or
 * empty when data is null. A 401 code gives token timeout, and any other code gives a server
 * error. A thrown exception gives other error, or token timeout for an HTTP 401, and the exception
 * is stored in the response.
 */
package com.lormetor.common.net

import android.util.Log
import retrofit2.HttpException

/**
 * Repository基类
 */
open class BaseRepository {

    companion object{
        /**
         * 网络请求成功
         */
        const val server_code_success = 200

        /**
         * 网络请求token过期
         */
        const val server_code_token_timeout = 401
    }


    suspend fun  <T> executeResp(
        block: suspend () -> BaseResp<T>,
        stateLiveData: StateLiveData<T>
    ){
        // Starts as an empty response so that, if block throws, the finally step still has an
        // object to post.
        var baseResp = BaseResp<T>()
        try {

            baseResp.dataState = DataState.state_loading

            val netWorkData = block()

            baseResp = netWorkData

            // A code other than success or token timeout is a server error.
            if (server_code_success == netWorkData.code) {
                if (netWorkData.data == null){
                    baseResp.dataState = DataState.state_empty
                }else {
                    baseResp.dataState = DataState.state_success
                }
            } else if (server_code_token_timeout == netWorkData.code) {
                baseResp.dataState = DataState.state_server_token_timeout
            }else {
                baseResp.dataState = DataState.state_server_error
            }


        }catch (e: Exception) {
            baseResp.dataState = DataState.state_other_error
            if (e is HttpException){
                if (401 == e.code()){
                    baseResp.dataState = DataState.state_server_token_timeout
                }
            }
            baseResp.error = e
            Log.e("错误信息", e.message.toString())
        }finally {
            stateLiveData.postValue(baseResp)
        }
    }
}
