/*
 * Loads message data for the UI. Each public method launches a coroutine in viewModelScope that
 * calls MessageRepository, passing one of the StateLiveData fields for the repository to publish
 * its result into. The two list methods make the same repository call and differ only in which
 * live data they pass, so the UI can observe their loads separately.
 */
package com.selvidex.palmcarteam.viewmodel

import androidx.lifecycle.viewModelScope
import com.lormetor.common.net.StateLiveData
import com.lormetor.lib_common.data.UserModel
import com.selvidex.palmcarteam.repository.MessageRepository
import com.selvidex.palmcarteam.token.BaseTokenViewModel
import com.selvidex.palmcarteam.ui.message.bean.MessageDetailBean
import com.selvidex.palmcarteam.ui.message.bean.MessagePreviewBean
import kotlinx.coroutines.launch

class MessageViewModel : BaseTokenViewModel() {
    private val repo = MessageRepository()
    var messagePreviewLiveData = StateLiveData<MessagePreviewBean>()
    var messageReadLiveData = StateLiveData<String>()
    var messageListLiveData = StateLiveData<List<MessageDetailBean>>()
    /**
     * Receives results only from getMsgListByTypeLazy, while messageListLiveData receives them
     * only from getMsgListByType.
     */
    var messageListLazyLiveData = StateLiveData<List<MessageDetailBean>>()

    fun getMessage() {
        viewModelScope.launch {
            repo.getMessage(UserModel.getInstance().token.orEmpty(), messagePreviewLiveData)
        }
    }

    fun modifyMsgRead(type: String) {
        viewModelScope.launch {
            repo.modifyMsgRead(type, messageReadLiveData)
        }
    }

    fun getMsgListByType(type: String, page: Int) {
        viewModelScope.launch {
            // The page size is fixed at 10, and page is passed through unchanged.
            repo.getMsgListByType(type, page, 10, messageListLiveData)
        }
    }

    fun getMsgListByTypeLazy(type: String, page: Int) {
        viewModelScope.launch {
            repo.getMsgListByType(type, page, 10, messageListLazyLiveData)
        }
    }
}
