/*
 * Wraps the fee endpoints of RequestApi as suspend calls. Each method builds a block that gets the
 * service from the RetrofitManager singleton and calls one endpoint, then passes that block and
 * the caller's StateLiveData to executeResp from BaseRepository. The class keeps no state, and its
 * methods need no call order.
 */
package com.selvidex.palmcarteam.repository

import com.lormetor.common.net.BaseRepository
import com.lormetor.common.net.StateLiveData
import com.lormetor.lib_common.net.RetrofitManager
import com.selvidex.palmcarteam.api.RequestApi
import com.selvidex.palmcarteam.common.bean.UploadManyImageBean
import com.selvidex.palmcarteam.ui.mine.costdetail.bean.FeaDetailInfoBean
import com.selvidex.palmcarteam.ui.mine.costdetail.bean.FeaTypeBean
import okhttp3.RequestBody

class FeaRepository:BaseRepository() {
    suspend fun getFeeType(  token: String,state: StateLiveData<List<FeaTypeBean>>){
        // The endpoint call is wrapped in a lambda rather than made here, so it runs only when
        // executeResp invokes it.
        executeResp({
            RetrofitManager.getInstance().getService(RequestApi::class.java).getFeeType(token) }, state)
    }
    /**
     * page and page_size go to the endpoint unchanged, and no token is passed, unlike getFeeType.
     */
    suspend fun getFeeList( type:String, page:Int,page_size:Int,state: StateLiveData<List<FeaDetailInfoBean>>){
        executeResp({
            RetrofitManager.getInstance().getService(RequestApi::class.java).getFeeList(type,page,page_size) }, state)
    }
    suspend fun uploadMoreImages(body:RequestBody,state: StateLiveData<UploadManyImageBean>){
        executeResp({RetrofitManager.getInstance().getService(RequestApi::class.java).uploadMoreImages(body) },state)
    }

    suspend fun addFee(car_id:String,type_id:String,fee:String,usetime:String,remark:String,images:String,mileage:String,state: StateLiveData<String>){
        // The seven strings are passed straight through in this order, with no check for empty
        // values.
        executeResp({RetrofitManager.getInstance().getService(RequestApi::class.java).addFee(car_id,type_id,fee,usetime,remark,images,mileage) },state)
    }
    suspend fun getFeeDetail(id:String,state: StateLiveData<FeaDetailInfoBean>){
        executeResp({RetrofitManager.getInstance().getService(RequestApi::class.java).getFeeDetail(id) },state)
    }

}
