/*
 * Wraps RequestApi endpoints in suspend functions that each hand a deferred Retrofit call and a
 * caller-supplied StateLiveData to the inherited executeResp. Every method takes the same path:
 * inside a lambda, get the RequestApi service from the RetrofitManager singleton, call the
 * endpoint of the same name with the arguments unchanged, and let executeResp deliver the outcome
 * to the state object. The class keeps no state, so calls need no order, but as suspend functions
 * they must run in a coroutine.
 */
package com.selvidex.palmcarteam.repository

import com.lormetor.common.net.BaseRepository
import com.lormetor.common.net.StateLiveData
import com.lormetor.lib_common.net.RetrofitManager
import com.selvidex.palmcarteam.api.RequestApi
import com.selvidex.palmcarteam.ui.usecar.bean.CarDetailBean
import com.selvidex.palmcarteam.ui.usecar.bean.CarManageInfoBean
import com.selvidex.palmcarteam.ui.usecar.bean.ReviewRefuseReasonBean
import com.selvidex.palmcarteam.ui.usecar.bean.UserCarInfoBean
import com.selvidex.palmcarteam.ui.usecar.bean.UserCarReasonBean

/**
 * Has no fields; all result handling comes from executeResp in BaseRepository.
 */
class UserCarRepository() : BaseRepository() {
    /**
     * 获取用车理由
     */
    suspend fun getReason(token: String, state: StateLiveData<List<UserCarReasonBean>>) {
        // The service lookup sits inside the lambda, so no request is made until executeResp
        // invokes it.
        executeResp({ RetrofitManager.getInstance().getService(RequestApi::class.java).getReason(token) }, state)
    }

    /**
     * 获取用车记录列表
     */
    suspend fun getRecord(type: Int,page: Int,page_size: Int,license_plate:String?,state: StateLiveData<List<UserCarInfoBean>>) {
        // license_plate may be null and is forwarded as null; page and page_size are not checked
        // here.
        executeResp({ RetrofitManager.getInstance().getService(RequestApi::class.java).getRecord(type,page,page_size,license_plate) }, state)
    }

    /**
     * 添加用车申请
     */
    suspend fun addCarRecord(reason_id: String,car_id:String,starttime:String,endtime:String,startlocation:String,
    endlocation:String,remark:String,state: StateLiveData<String>) {
        // All seven strings go to the endpoint in declaration order with no format check on the
        // times or locations.
        executeResp({ RetrofitManager.getInstance().getService(RequestApi::class.java).addCarRecord(reason_id, car_id, starttime, endtime, startlocation, endlocation, remark) }, state)
    }

    /**
     * 获取用车记录详情
     */
    suspend fun getRecordDetail(id: String, state: StateLiveData<UserCarInfoBean>) {
        executeResp({ RetrofitManager.getInstance().getService(RequestApi::class.java).getRecordDetail(id) }, state)
    }

    /**
     * 取消申请(撤回)
     */
    suspend fun cancelRecord(id: String, state: StateLiveData<String>) {
        executeResp({ RetrofitManager.getInstance().getService(RequestApi::class.java).cancelRecord(id) }, state)
    }

    /**
     * 用车记录修改
     */
    suspend fun modifyUseCar(id: String,car_id:String, state: StateLiveData<String>) {
        executeResp({ RetrofitManager.getInstance().getService(RequestApi::class.java).modifyUseCar(id,car_id) }, state)
    }

    /**
     * 用车记录审核
     */
    suspend fun modifyExamineRecord(id: String,type:Int,reject_reason:String,reject_reason_id:String, state: StateLiveData<String>) {
        // The reject fields are sent for every type value; nothing here requires them to be
        // filled.
        executeResp({ RetrofitManager.getInstance().getService(RequestApi::class.java).modifyExamineRecord(id,type,reject_reason,reject_reason_id) }, state)
    }

    /**
     * 车辆归还
     */
    suspend fun modifyReturnCar(id: String, state: StateLiveData<String>) {
        executeResp({ RetrofitManager.getInstance().getService(RequestApi::class.java).modifyReturnCar(id) }, state)
    }

    /**
     * 获取所有车辆信息列表
     */
    suspend fun getAllCar(status: Int, page: Int, page_size: Int, state: StateLiveData<List<CarManageInfoBean>>) {
        // status is passed through as an Int with no range check.
        executeResp({ RetrofitManager.getInstance().getService(RequestApi::class.java).getAllCar(status,page,page_size) }, state)
    }

    /**
     * 获取审核驳回理由
     */
    suspend fun getRejectReason(token: String, state: StateLiveData<List<ReviewRefuseReasonBean>>) {
        executeResp({ RetrofitManager.getInstance().getService(RequestApi::class.java).getRejectReason(token) }, state)
    }

    /**
     * 修改车辆状态
     */
    suspend fun modifyCarStatus(status: Int,car_id: String, state: StateLiveData<String>) {
        executeResp({ RetrofitManager.getInstance().getService(RequestApi::class.java).modifyCarStatus(status,car_id) }, state)
    }

    /**
     * 车辆信息详情
     */
    suspend fun getCarDetail(car_id: String,page:Int,page_size:Int,state: StateLiveData<CarDetailBean>) {
        // page and page_size travel with car_id in one request, and the whole response fills one
        // CarDetailBean state.
        executeResp({ RetrofitManager.getInstance().getService(RequestApi::class.java).getCarDetail(car_id,page,page_size) }, state)
    }
}
