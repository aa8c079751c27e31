/*
 * Forwards customer, order, group, driver and image requests to the backend, with one suspend
 * method for each endpoint. Each method builds a lambda that calls the matching RequestApi method
 * on the service from RetrofitManager. It passes that lambda, not yet run, to executeResp along
 * with the caller's StateLiveData. Callers must invoke these methods from a coroutine and supply
 * the LiveData they observe. The class holds no state between calls.
 */
package com.selvidex.palmcarteam.repository

import com.lormetor.common.net.BaseRepository
import com.lormetor.common.net.StateLiveData
import com.lormetor.lib_common.data.EmptyBean
import com.lormetor.lib_common.net.RetrofitManager
import com.selvidex.palmcarteam.api.RequestApi
import com.selvidex.palmcarteam.common.bean.UploadImageBean
import com.selvidex.palmcarteam.ui.main.bean.DriverBean
import com.selvidex.palmcarteam.ui.main.bean.GroupBean
import com.selvidex.palmcarteam.ui.main.bean.OrderInfoBean
import com.selvidex.palmcarteam.ui.mine.customercenter.bean.CustomerInfoBean
import okhttp3.RequestBody

/**
 * Inherits executeResp from BaseRepository; no field here keeps a result, so every method relies
 * on the StateLiveData argument to hand its outcome back.
 */
class OrderRepository:BaseRepository() {
    /**
     * 获取客户列表
     */
    suspend fun getCustomerList(search:String,page:Int, mutableLiveData: StateLiveData<List<CustomerInfoBean>>){
        // The service is looked up inside the lambda, so the lookup runs when executeResp invokes
        // it, not when this method is entered.
        executeResp({
            // The page size is fixed at 10 here, while the other list methods take it from the
            // caller, so customer pages cannot be resized without changing this line.
            RetrofitManager.getInstance().getService(RequestApi::class.java).getCustomerList(search,page,10)
        },mutableLiveData)
    }
    /**
     * 添加客户
     */
    suspend fun addCustomer(
        companyName:String,
        companyAbbr:String,
        managerName:String,
        managerMobile:String,
        address:String,
        longitude:String,
        latitude:String,
        remark:String, mutableLiveData: StateLiveData<EmptyBean>){
        executeResp({
            // All eight arguments are Strings passed by position, so this order must match
            // RequestApi.addCustomer exactly; swapping longitude and latitude would still compile
            // and send wrong values.
            RetrofitManager.getInstance().getService(RequestApi::class.java).addCustomer(
            companyName,companyAbbr,managerName,managerMobile,address,longitude,latitude,remark
            )
        },mutableLiveData)
    }
    /**
     * 添加订单获取班次
     */
    suspend fun getGroup(page:Int,page_size:Int,mutableLiveData: StateLiveData<List<GroupBean>>) {
        executeResp({
            RetrofitManager.getInstance().getService(RequestApi::class.java).getGroup(page,page_size)
        },mutableLiveData)
    }
    /**
     *添加订单
     */
    suspend fun addOrder(
        goods_name:String,
        weight:String,
        start_customer_id:String,
        start_location_name:String,
        start_longitude:String,
        start_latitude:String,
        end_customer_id:String,
        end_location_name:String,
        end_longitude:String,
        end_latitude:String,
        group_id:String,
        remark:String,
        is_batch:String,
        nums:String,
        mutableLiveData: StateLiveData<EmptyBean>){
        executeResp({
            // All fourteen values are Strings, including weight, the coordinates, is_batch and
            // nums, so the compiler cannot catch a misordered argument; keep this list in step
            // with RequestApi.addOrder.
            RetrofitManager.getInstance().getService(RequestApi::class.java).addOrder(goods_name,
            weight,
            start_customer_id,
            start_location_name,
            start_longitude,
            start_latitude,
            end_customer_id,
            end_location_name,
            end_longitude,
            end_latitude,
            group_id,
            remark,
            is_batch,
            nums)
        },mutableLiveData)
    }
    /**
     * 分页获取订单列表
     */
    suspend fun getOrderList(type:Int,page:Int, pageSize: Int, mutableLiveData: StateLiveData<List<OrderInfoBean>>) {
        // type is passed through unchanged; this method gives its values no meaning of its own.
        executeResp({
            RetrofitManager.getInstance().getService(RequestApi::class.java).getOrderList(type,page,pageSize)
        },mutableLiveData)
    }
    /**
     * 根据订单ID获取订单详情
     */
    suspend fun getOrderDetail(orderNo:String, mutableLiveData: StateLiveData<OrderInfoBean>){
        // Delivers a single OrderInfoBean, the same bean type the list endpoint returns for each
        // item.
        executeResp({
            RetrofitManager.getInstance().getService(RequestApi::class.java).getOrderDetail(orderNo)
        },mutableLiveData)
    }
    /**
     * 删除订单
     */
    suspend fun delOrder(orderNo:String, mutableLiveData: StateLiveData<EmptyBean>){
        executeResp({
            RetrofitManager.getInstance().getService(RequestApi::class.java).delOrder(orderNo)
        },mutableLiveData)
    }
    /**
     * 删除车辆
     */
    suspend fun modifyOrderDelDriver(orderNo:String, mutableLiveData: StateLiveData<EmptyBean>){
        // Sends only the order number and no driver identifier, unlike modifyOrderAddDriver, which
        // also needs driverPid.
        executeResp({
            RetrofitManager.getInstance().getService(RequestApi::class.java).modifyOrderDelDriver(orderNo)
        },mutableLiveData)
    }
    /**
     * 获取添加车辆列表
     */
    suspend fun getGroupDriverById(groupId:String,page:Int,pageSize:Int, mutableLiveData: StateLiveData<List<DriverBean>>){
        executeResp({
            RetrofitManager.getInstance().getService(RequestApi::class.java).getGroupDriverById(groupId,page,pageSize)
        },mutableLiveData)
    }
    /**
     * 添加车辆
     */
    suspend fun modifyOrderAddDriver(orderNo:String,driverPid:String, mutableLiveData: StateLiveData<String>){
        // Unlike delOrder and modifyOrderDelDriver, which deliver EmptyBean, this call delivers a
        // String payload into the LiveData.
        executeResp({
            RetrofitManager.getInstance().getService(RequestApi::class.java).modifyOrderAddDriver(orderNo,driverPid)
        },mutableLiveData)
    }
    /**
     * 上传图片
     */
    suspend fun uploadImage(body: RequestBody, mutableLiveData: StateLiveData<UploadImageBean>){
        // The body is forwarded untouched, so building and encoding it is entirely the caller's
        // job.
        executeResp({
            RetrofitManager.getInstance().getService(RequestApi::class.java).uploadImage(body)
        },mutableLiveData)
    }

    /**
     * Forwards order_no, type, img, weight and remark by position; only type is an Int, and the
     * result arrives as a String.
     */
    suspend fun modifyOrderWeighingList(order_no:String,
                                        type:Int,
                                        img:String,
                                        weight:String,
                                        remark:String, mutableLiveData: StateLiveData<String>) {
        executeResp({
            RetrofitManager.getInstance().getService(RequestApi::class.java).modifyOrderWeighingList(
                order_no,type,img,weight,remark
            )
        },mutableLiveData)
    }
}
