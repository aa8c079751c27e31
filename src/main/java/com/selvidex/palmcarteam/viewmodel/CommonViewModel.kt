/*
 * Launches CommonRepository requests on viewModelScope, so they are cancelled when the ViewModel
 * is cleared. Results reach observers through the StateLiveData fields handed to the repository.
 */
package com.selvidex.palmcarteam.viewmodel

import androidx.lifecycle.viewModelScope

import com.lormetor.common.net.StateLiveData
import com.selvidex.palmcarteam.repository.CommonRepository
import com.selvidex.palmcarteam.token.BaseTokenViewModel
import com.selvidex.palmcarteam.ui.common.CarInfoBean

import kotlinx.coroutines.launch

class CommonViewModel : BaseTokenViewModel() {

    private val repo = CommonRepository()

    var carListLiveData: StateLiveData<List<CarInfoBean>> = StateLiveData()

    fun getCar(page: Int, license_plate: String?) {
        viewModelScope.launch {
            // Page size is fixed at 10; a null plate is sent as an empty string.
            repo.getCar(page, 10, license_plate.orEmpty(), carListLiveData)
        }
    }

    var mobileInfoLiveData: StateLiveData<String> = StateLiveData()

    fun getMobileInfo(deviceIds: String?, mobileInfo: String?, deviceType: Int) {
        viewModelScope.launch {
            // Null ids or info are sent as empty strings.
            repo.getMobileInfo(
                deviceIds.orEmpty(), mobileInfo.orEmpty(), deviceType, mobileInfoLiveData
            )
        }
    }

}
