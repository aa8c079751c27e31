/*
 * Wraps the message endpoints of RequestApi as suspend calls. Each call is a block that gets the
 * service from the RetrofitManager singleton, and executeResp receives it together with the
 * caller's StateLiveData. The class holds no state of its own.
 */
package com.selvidex.palmcarteam.repository

import com.lormetor.common.net.BaseRepository
import com.lormetor.common.net.StateLiveData
import com.lormetor.lib_common.net.RetrofitManager
import com.selvidex.palmcarteam.api.RequestApi
import com.selvidex.palmcarteam.ui.message.bean.MessageDetailBean
import com.selvidex.palmcarteam.ui.message.bean.MessagePreviewBean

class MessageRepository :BaseRepository(){
    suspend fun getMessage(token:String,state: StateLiveData<MessagePreviewBean>){
        executeResp({
            RetrofitManager.getInstance().getService(RequestApi::class.java).getMessage(token) }, state)
    }
    suspend fun modifyMsgRead(type: String,state: StateLiveData<String>){
        // Only the type string is sent, and the state receives a plain String.
        executeResp({
            RetrofitManager.getInstance().getService(RequestApi::class.java).modifyMsgRead(type) }, state)
    }
    suspend fun getMsgListByType(type: String, page:Int, page_size:Int, state: StateLiveData<List<MessageDetailBean>>){
        // page and page_size are passed on unchanged, with no bounds check here.
        executeResp({
            RetrofitManager.getInstance().getService(RequestApi::class.java).getMsgListByType(type,page,page_size) }, state)
    }

}
