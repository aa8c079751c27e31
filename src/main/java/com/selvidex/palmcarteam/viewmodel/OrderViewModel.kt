/*
 * Passes UI requests for customers, groups, orders, driver assignment and weighing uploads to
 * OrderRepository. Each public method starts a coroutine in viewModelScope and makes one
 * repository call, handing over one of the StateLiveData fields for the result. Nullable text
 * arguments become empty strings first, so the repository always receives non-null strings. Calls
 * are independent. Calls that share a field publish into it in whatever order they finish.
 */
package com.selvidex.palmcarteam.viewmodel

import androidx.lifecycle.viewModelScope

import com.lormetor.common.net.StateLiveData
import com.lormetor.lib_common.data.EmptyBean
import com.selvidex.palmcarteam.common.bean.UploadImageBean
import com.selvidex.palmcarteam.repository.OrderRepository
import com.selvidex.palmcarteam.token.BaseTokenViewModel
import com.selvidex.palmcarteam.ui.main.bean.DriverBean
import com.selvidex.palmcarteam.ui.main.bean.GroupBean
import com.selvidex.palmcarteam.ui.main.bean.OrderInfoBean
import com.selvidex.palmcarteam.ui.mine.customercenter.bean.CustomerInfoBean

import java.io.File

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Coroutines launched here run in viewModelScope, so they are cancelled when this ViewModel is
 * cleared.
 */
class OrderViewModel : BaseTokenViewModel() {

    /**
     * One repository instance serves every call made through this ViewModel.
     */
    private val repo = OrderRepository()

    var customerListLiveData = StateLiveData<List<CustomerInfoBean>>()

    /**
     * Receives results of getCustomerListLazy, which makes the same repository request as
     * getCustomerList. Having two fields lets each caller observe only its own results.
     */
    var customerListLazyLiveData = StateLiveData<List<CustomerInfoBean>>()

    var addCustomerLiveData = StateLiveData<EmptyBean>()

    var groupListLiveData = StateLiveData<List<GroupBean>>()

    var addOrderLiveData = StateLiveData<EmptyBean>()

    var orderListLiveData = StateLiveData<List<OrderInfoBean>>()

    /**
     * Target of getOrderListLazy, kept apart from orderListLiveData in the same way as the two
     * customer list fields.
     */
    var orderListLazyLiveData = StateLiveData<List<OrderInfoBean>>()

    var orderDetailLiveData = StateLiveData<OrderInfoBean>()

    var delOrderLiveData = StateLiveData<EmptyBean>()

    var cancelDistributeLiveData = StateLiveData<EmptyBean>()

    var driverListLiveData = StateLiveData<List<DriverBean>>()

    var driverAllListLiveData = StateLiveData<List<DriverBean>>()

    var distributeOrderLiveData = StateLiveData<String>()

    /**
     * The image fields and the weighing fields come in pairs, 1 and 2, so the first and second
     * weighing never overwrite each other's results.
     */
    var weightImage1LiveData = StateLiveData<UploadImageBean>()

    var weightImage2LiveData = StateLiveData<UploadImageBean>()

    var modifyOrderWeighingList1LiveData = StateLiveData<String>()

    var modifyOrderWeighingList2LiveData = StateLiveData<String>()

    //客户列表
    fun getCustomerList(search: String?, page: Int) {
        // A null search becomes "". For example, getCustomerList(null, 1) requests page 1 with an
        // empty search string.
        viewModelScope.launch { repo.getCustomerList(search.orEmpty(), page, customerListLiveData) }
    }

    fun getCustomerListLazy(search: String?, page: Int) {
        viewModelScope.launch {
            repo.getCustomerList(
                search.orEmpty(),
                page,
                customerListLazyLiveData
            )
        }
    }

    //新增客户
    fun addCustomer(
        company_name: String,
        company_name1: String,
        manager_name: String,
        manager_mobile: String,
        address: String,
        longitude: String,
        latitude: String,
        remark: String?
    ) {
        viewModelScope.launch {
            repo.addCustomer(
                company_name,
                company_name1,
                manager_name,
                manager_mobile,
                address,
                longitude,
                latitude,
                remark.orEmpty(),
                addCustomerLiveData
            )
        }
    }

    //获取当前分组
    fun getGroup(page: Int) {
        // The page size is fixed at 20 rows.
        viewModelScope.launch { repo.getGroup(page, 20, groupListLiveData) }
    }

    //新增订单
    fun addOrder(
        goods_name: String,
        weight: String,
        start_customer_id: String,
        start_location_name: String,
        start_longitude: String?,
        start_latitude: String?,
        end_customer_id: String,
        end_location_name: String,
        end_longitude: String?,
        end_latitude: String?,
        group_id: String,
        remark: String?,
        is_batch: String,
        nums: String
    ) {
        // The four coordinates are optional and are sent as "" when null. Remark is handled the
        // same way. Every other argument must be non-null.
        viewModelScope.launch {
            repo.addOrder(
                goods_name,
                weight,
                start_customer_id,
                start_location_name,
                start_longitude.orEmpty(),
                start_latitude.orEmpty(),
                end_customer_id,
                end_location_name,
                end_longitude.orEmpty(),
                end_latitude.orEmpty(),
                group_id,
                remark.orEmpty(),
                is_batch,
                nums,
                addOrderLiveData
            )
        }
    }

    //订单列表
    fun getOrderList(type: Int, page: Int) {
        // Orders are fetched 10 per page. For example, getOrderList(0, 3) asks for page 3 of type
        // 0 with 10 rows.
        viewModelScope.launch { repo.getOrderList(type, page, 10, orderListLiveData) }
    }

    /**
     * Makes the same request as getOrderList but publishes to orderListLazyLiveData.
     */
    fun getOrderListLazy(type: Int, page: Int) {
        viewModelScope.launch { repo.getOrderList(type, page, 10, orderListLazyLiveData) }
    }

    //订单详情
    fun getOrderDetail(order_no: String?) {
        // A null order_no is sent as an empty string rather than skipped. delOrder and
        // modifyOrderDelDriver below do the same.
        viewModelScope.launch {
            repo.getOrderDetail(order_no.orEmpty(), orderDetailLiveData)
        }
    }

    //删除订单
    fun delOrder(order_no: String?) {
        viewModelScope.launch {
            repo.delOrder(order_no.orEmpty(), delOrderLiveData)
        }
    }

    //撤销分配
    fun modifyOrderDelDriver(order_no: String?) {
        viewModelScope.launch {
            repo.modifyOrderDelDriver(order_no.orEmpty(), cancelDistributeLiveData)
        }
    }

    //司机列表
    fun getGroupDriverById(group_id: String?, page: Int) {
        // Drivers are fetched 20 per page, like groups.
        viewModelScope.launch { repo.getGroupDriverById(group_id.orEmpty(), page, 20, driverListLiveData) }
    }

    //全量司机列表
    fun getGroupDriverAll(group_id: String?) {
        // Fetches the list in one request by asking for page 1 with 1000 rows, so only the first
        // 1000 drivers are requested.
        viewModelScope.launch {
            repo.getGroupDriverById(
                group_id.orEmpty(),
                1,
                1000,
                driverAllListLiveData
            )
        }
    }


    //分配司机
    fun modifyOrderAddDriver(order_no: String?, driver_pid: String) {
        // Only order_no is defaulted to "". driver_pid must be non-null.
        viewModelScope.launch {
            repo.modifyOrderAddDriver(
                order_no.orEmpty(),
                driver_pid,
                distributeOrderLiveData
            )
        }
    }

    //上传称重图片1
    fun uploadWeightImage1(localPath: String?) {
        //创建文件上传的网络请求对象
        val builder: MultipartBody.Builder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
        builder
            .addFormDataPart(
                "file",
                File(localPath).name,
                RequestBody.create("image/*; charset=utf-8".toMediaTypeOrNull(), File(localPath))
            )
        // The multipart body is built inside the coroutine, and the upload result goes to
        // weightImage1LiveData for the first weighing.
        viewModelScope.launch {
            val multipartBody: MultipartBody = builder.build()
            repo.uploadImage(multipartBody, weightImage1LiveData)
        }
    }

    //上传称重信息1
    fun modifyOrderWeighingList1(
        order_no: String?,
        type: Int,
        img: String,
        weight: String?,
        remark: String?
    ) {
        // type and img are passed through unchanged. weight and remark default to "" when null.
        viewModelScope.launch {
            repo.modifyOrderWeighingList(
                order_no.orEmpty(),
                type,
                img,
                weight.orEmpty(),
                remark.orEmpty(),
                modifyOrderWeighingList1LiveData
            )
        }
    }

    //上传称重图片2
    fun uploadWeightImage2(localPath: String?) {
        //创建文件上传的网络请求对象
        val builder: MultipartBody.Builder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
        // Builds the same kind of part as uploadWeightImage1; only the result target differs.
        builder
            .addFormDataPart(
                "file",
                File(localPath).name,
                RequestBody.create("image/*; charset=utf-8".toMediaTypeOrNull(), File(localPath))
            )
        viewModelScope.launch {
            val multipartBody: MultipartBody = builder.build()
            repo.uploadImage(multipartBody, weightImage2LiveData)
        }
    }

    //上传称重信息2
    fun modifyOrderWeighingList2(
        order_no: String?,
        type: Int,
        img: String,
        weight: String?,
        remark: String?
    ) {
        // Makes the same request as modifyOrderWeighingList1 but publishes to
        // modifyOrderWeighingList2LiveData.
        viewModelScope.launch {
            repo.modifyOrderWeighingList(
                order_no.orEmpty(),
                type,
                img,
                weight.orEmpty(),
                remark.orEmpty(),
                modifyOrderWeighingList2LiveData
            )
        }
    }


}
