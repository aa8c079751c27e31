/*
 * Holds the refresh result that both base screens observe, and launches the request in
 * viewModelScope so it is cancelled when the view model is cleared.
 */
package com.selvidex.palmcarteam.token

import androidx.lifecycle.viewModelScope
import com.lormetor.common.net.StateLiveData
import com.lormetor.lib_common.base.BaseViewModel
import kotlinx.coroutines.launch

open class BaseTokenViewModel : BaseViewModel(){
    private val tokenRepo = TokenRepository()
    var refreshTokenLiveData = StateLiveData<RefreshTokenBean>()

    fun refreshToken(token:String?){
        viewModelScope.launch {
            tokenRepo.refreshToken(token,refreshTokenLiveData)
        }
    }

}
