/*
 * Repository that runs two Retrofit calls through executeResp, passing each request as a suspend
 * block together with the caller's StateLiveData.
 */
package com.selvidex.palmcarteam.repository

import com.lormetor.common.net.BaseRepository
import com.lormetor.common.net.StateLiveData
import com.lormetor.lib_common.net.RetrofitManager
import com.selvidex.palmcarteam.api.RequestApi
import com.selvidex.palmcarteam.ui.common.CarInfoBean

class CommonRepository : BaseRepository() {
    suspend fun getCar(
        page: Int,
        page_size: Int,
        license_plate: String,
        state: StateLiveData<List<CarInfoBean>>
    ) {
        // The service is looked up inside the lambda, so it is fetched whenever executeResp
        // invokes the block, not when getCar is called.
        executeResp({
            RetrofitManager.getInstance().getService(RequestApi::class.java)
                .getCar(page, page_size, license_plate)
        }, state)
    }

    suspend fun getMobileInfo(
        deviceIds: String,
        mobileInfo: String,
        deviceType: Int,
        state: StateLiveData<String>
    ) {
        // Same pattern as getCar, with the state typed to String for this endpoint.
        executeResp({
            RetrofitManager.getInstance().getService(RequestApi::class.java)
                .getMobileInfo(deviceIds, mobileInfo, deviceType)
        }, state)
    }
}
