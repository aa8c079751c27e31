package com.selvidex.palmcarteam.api

import com.lormetor.common.net.BaseResp
import com.lormetor.lib_common.data.EmptyBean
import com.lormetor.lib_common.data.UserInfoBean
import com.selvidex.palmcarteam.common.bean.UploadImageBean
import com.selvidex.palmcarteam.common.bean.UploadManyImageBean
import com.selvidex.palmcarteam.token.RefreshTokenBean
import com.selvidex.palmcarteam.ui.common.CarInfoBean
import com.selvidex.palmcarteam.ui.login.bean.LoginBean
import com.selvidex.palmcarteam.ui.main.bean.DriverBean
import com.selvidex.palmcarteam.ui.main.bean.GroupBean
import com.selvidex.palmcarteam.ui.main.bean.OrderInfoBean
import com.selvidex.palmcarteam.ui.message.bean.MessageDetailBean
import com.selvidex.palmcarteam.ui.message.bean.MessagePreviewBean
import com.selvidex.palmcarteam.ui.mine.aboutus.bean.AboutUsBean
import com.selvidex.palmcarteam.ui.mine.costdetail.bean.FeaDetailInfoBean
import com.selvidex.palmcarteam.ui.mine.costdetail.bean.FeaTypeBean
import com.selvidex.palmcarteam.ui.mine.customercenter.bean.CustomerInfoBean
import com.selvidex.palmcarteam.ui.usecar.bean.CarDetailBean
import com.selvidex.palmcarteam.ui.usecar.bean.CarManageInfoBean
import com.selvidex.palmcarteam.ui.usecar.bean.ReviewRefuseReasonBean
import com.selvidex.palmcarteam.ui.usecar.bean.UserCarInfoBean
import com.selvidex.palmcarteam.ui.usecar.bean.UserCarReasonBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface RequestApi {

    /**
     * 车辆归还
     * @param id  用车记录id（必填）
     */
    @POST("cxkj/mod/car/modifyReturnCar")
    @FormUrlEncoded
    suspend fun modifyReturnCar(
        @Field("id") id: String
    ): BaseResp<String>

    /**
     * 用车申请
     * @param reason_id 用车原因（选填）
     * @param car_id  用车车辆id（必填）
     * @param starttime 开始时间（必填）
     * @param endtime 结束时间（必填）
     * @param startlocation 开始地址（选填）
     * @param endlocation 结束地址（选填）
     * @param remark 备注（选填）
     */
    @POST("cxkj/mod/car/addCarRecord")
    @FormUrlEncoded
    suspend fun addCarRecord(
        @Field("reason_id") reason_id: String,
        @Field("car_id") car_id: String,
        @Field("starttime") starttime: String,
        @Field("endtime") endtime: String,
        @Field("startlocation") startlocation: String,
        @Field("endlocation") endlocation: String,
        @Field("remark") remark: String
    ): BaseResp<String>

    /**
     * 获取用车记录原因
     * @param token 用户token（必填）
     */
    @POST("cxkj/mod/car/getReason")
    @FormUrlEncoded
    suspend fun getReason(
        @Field("token") token: String
    ): BaseResp<List<UserCarReasonBean>>

    /**
     * 获取车辆列表
     * @param page 页码（必填）
     * @param page_size 每页的数目（必填）
     */
    @POST("cxkj/mod/car/getCar")
    @FormUrlEncoded
    suspend fun getCar(
        @Field("page") page: Int,
        @Field("page_size") page_size: Int,
        @Field("license_plate") license_plate: String
    ): BaseResp<List<CarInfoBean>>

    /**
     * 获取用车记录列表
     * @param type 用车记录状态（必填：0:审核中, 1:待使用(可申请使用), 2:使用中(可申请归还),3:已归还 ）
     * @param page 页码（必填）
     * @param page_size 每页的数目（必填）
     */
    @POST("cxkj/mod/car/getRecord")
    @FormUrlEncoded
    suspend fun getRecord(
        @Field("type") type: Int,
        @Field("page") page: Int,
        @Field("page_size") page_size: Int,
        @Field("license_plate") license_plate: String?,
    ): BaseResp<List<UserCarInfoBean>>

    /**
     * 获取拒绝理由列表
     * @param token 用户token（必填）
     */
    @POST("cxkj/mod/car/getRejectReason")
    @FormUrlEncoded
    suspend fun getRejectReason(
        @Field("token") token: String
    ): BaseResp<List<ReviewRefuseReasonBean>>

    /**
     * 获取车辆列表
     * @param status 车辆状态状态 0:待使用, 1:使用，2:归还, '' → 全部 （非必填）
     * @param page 页码（必填）
     * @param page_size 每页的数目（必填）
     */
    @POST("cxkj/mod/car/getAllCar")
    @FormUrlEncoded
    suspend fun getAllCar(
        @Field("status") status: Int,
        @Field("page") page: Int,
        @Field("page_size") page_size: Int,
    ): BaseResp<List<CarManageInfoBean>>

    /**
     * 修改车辆状态
     * @param status 车辆状态 0:待使用, 1:使用，2:归还（必填）
     * @param car_id 车辆id
     */
    @POST("cxkj/mod/car/modifyCarStatus")
    @FormUrlEncoded
    suspend fun modifyCarStatus(
        @Field("status") status: Int,
        @Field("car_id") car_id: String
    ): BaseResp<String>

    /**
     * 获取用车记录详情
     * @param id 用车记录id（必填）
     */
    @POST("cxkj/mod/car/getRecordDetail")
    @FormUrlEncoded
    suspend fun getRecordDetail(
        @Field("id") id: String
    ): BaseResp<UserCarInfoBean>

    /**
     * 用车申请（审批）
     * @param id 用车记录id（必填）
     * @param type 用车记录类型（必填 type == 1： 同意， type == 2： 拒绝）
     * @param reject_reason 拒绝理由（选填）
     * @param reject_reason_id 拒绝理由id（选填）
     */
    @POST("cxkj/mod/car/modifyExamineRecord")
    @FormUrlEncoded
    suspend fun modifyExamineRecord(
        @Field("id") id: String,
        @Field("type") type: Int,
        @Field("reject_reason") reject_reason: String,
        @Field("reject_reason_id") reject_reason_id: String,
    ): BaseResp<String>

    /**
     * 获取车辆详情
     * @param car_id 车辆id（必填）
     * @param page 页码（必填）
     * @param page_size 每页的数目（必填）
     */
    @POST("cxkj/mod/car/getCarDetail")
    @FormUrlEncoded
    suspend fun getCarDetail(
        @Field("car_id") car_id: String,
        @Field("page") page: Int,
        @Field("page_size") page_size: Int
    ): BaseResp<CarDetailBean>

    /**
     * 使用车辆
     * @param id 记录id（必填）
     * @param car_id 车辆id（必填）
     */
    @POST("cxkj/mod/car/modifyUseCar")
    @FormUrlEncoded
    suspend fun modifyUseCar(
        @Field("id") id: String,
        @Field("car_id") car_id: String
    ): BaseResp<String>

    /**
     * 取消用车
     * @param id 用车记录id（必填）
     */
    @POST("cxkj/mod/car/cancelRecord")
    @FormUrlEncoded
    suspend fun cancelRecord(
        @Field("id") id: String
    ): BaseResp<String>

    /**
     * 获取客户列表
     * @param search 搜索内容（非必填）
     * @param page 页码（必填）
     * @param page_size 每页的数目（必填）
     */
    @POST("cxkj/mod/customer/getCustomerList")
    @FormUrlEncoded
    suspend fun getCustomerList(
        @Field("search") search: String,
        @Field("page") page: Int,
        @Field("page_size") page_size: Int
    ): BaseResp<List<CustomerInfoBean>>

    /**
     * 新增地址
     * @param company_name 公司名称（必填）
     * @param company_name1 公司名称（简称）（必填）
     * @param manager_name 联系人（必填）
     * @param manager_mobile 联系电话（必填）
     * @param address 地址（必填）
     * @param longitude 经度（必填）
     * @param latitude 纬度（必填）
     * @param remark 备注（选填）
     */
    @POST("cxkj/mod/customer/addCustomer")
    @FormUrlEncoded
    suspend fun addCustomer(
        @Field("company_name") company_name: String,
        @Field("company_name1") company_name1: String,
        @Field("manager_name") manager_name: String,
        @Field("manager_mobile") manager_mobile: String,
        @Field("address") address: String,
        @Field("longitude") longitude: String,
        @Field("latitude") latitude: String,
        @Field("remark") remark: String,
    ): BaseResp<EmptyBean>

    /**
     * 获取团队列表
     * @param page 页码（必填）
     * @param page_size 每页的数目（必填）
     */
    @POST("cxkj/mod/group/getGroup")
    @FormUrlEncoded
    suspend fun getGroup(
        @Field("page") page: Int,
        @Field("page_size") page_size: Int
    ): BaseResp<List<GroupBean>>

    /**
     * 获取团队成员列表
     * @param group_id 团队id（必填）
     * @param page 页码（必填）
     * @param page_size 每页的数目（必填）
     */
    @POST("cxkj/mod/group/getGroupDriverById")
    @FormUrlEncoded
    suspend fun getGroupDriverById(
        @Field("group_id") group_id: String,
        @Field("page") page: Int,
        @Field("page_size") page_size: Int
    ): BaseResp<List<DriverBean>>

    /**
     * 新增订单
     * @param goods_name 货物名称（必填）
     * @param weight 	公斤（选填）
     * @param start_customer_id 客户id（必填）
     * @param start_location_name 补充地址（选填）
     * @param start_longitude 经度（非必填）
     * @param start_latitude 纬度（非必填）
     * @param end_customer_id 客户id（必填）
     * @param end_location_name 补充地址（选填）
     * @param end_longitude 经度（选填）
     * @param end_latitude 纬度（选填）
     * @param group_id 团队id（非必填）
     * @param remark 备注（选填）
     * @param is_batch 是否批量下单（0->否 1->是）
     * @param nums 订单数量（批量下单必需）
     */
    @POST("cxkj/mod/order/addOrder")
    @FormUrlEncoded
    suspend fun addOrder(
        @Field("goods_name") goods_name: String,
        @Field("weight") weight: String,
        @Field("start_customer_id") start_customer_id: String,
        @Field("start_location_name") start_location_name: String,
        @Field("start_longitude") start_longitude: String,
        @Field("start_latitude") start_latitude: String,
        @Field("end_customer_id") end_customer_id: String,
        @Field("end_location_name") end_location_name: String,
        @Field("end_longitude") end_longitude: String,
        @Field("end_latitude") end_latitude: String,
        @Field("group_id") group_id: String,
        @Field("remark") remark: String,
        @Field("is_batch") is_batch: String,
        @Field("nums") nums: String,
    ): BaseResp<EmptyBean>

    /**
     * 删除订单
     * @param order_no 订单编号（必填）
     */
    @POST("cxkj/mod/order/delOrder")
    @FormUrlEncoded
    suspend fun delOrder(
        @Field("order_no") order_no: String,
    ): BaseResp<EmptyBean>

    /**
     * 获取订单列表
     * @param type 其中-1->已取消 0->待分配司机 1->待装货 2->待卸货 3->配送中 4->已完结（0待接单，1已接单,2装货,3卸货,4完成），不传为全部（非必填）
     * @param page 页码（必填）
     * @param page_size 每页的数目（必填）
     */
    @POST("cxkj/mod/order/getOrderList")
    @FormUrlEncoded
    suspend fun getOrderList(
        @Field("type") type: Int,
        @Field("page") page: Int,
        @Field("page_size") page_size: Int
    ): BaseResp<List<OrderInfoBean>>

    /**
     * 获取订单详情
     * @param order_no 订单编号（必填）
     */
    @POST("cxkj/mod/order/getOrderDetail")
    @FormUrlEncoded
    suspend fun getOrderDetail(
        @Field("order_no") order_no: String,
    ): BaseResp<OrderInfoBean>

    /**
     * 订单追加司机
     * @param order_no 订单编号（必填）
     * @param driver_pid 司机id（必填）
     */
    @POST("cxkj/mod/order/modifyOrderAddDriver")
    @FormUrlEncoded
    suspend fun modifyOrderAddDriver(
        @Field("order_no") order_no: String,
        @Field("driver_pid") driver_pid: String,
    ): BaseResp<String>

    /**
     * 订单移除司机
     * @param order_no 订单编号（必填）
     */
    @POST("cxkj/mod/order/modifyOrderDelDriver")
    @FormUrlEncoded
    suspend fun modifyOrderDelDriver(
        @Field("order_no") order_no: String,
    ): BaseResp<EmptyBean>

    /**
     * 提交过磅单
     * @param order_no 订单编号（必填）
     * @param type 类型（必填：1装车 2卸车）
     * @param img 图片（选填）
     * @param weight 重量（选填）
     * @param remark 备注（选填）
     */
    @POST("cxkj/mod/order/modifyOrderWeighingList")
    @FormUrlEncoded
    suspend fun modifyOrderWeighingList(
        @Field("order_no") order_no: String,
        @Field("type") type: Int,
        @Field("img") img: String,
        @Field("weight") weight: String,
        @Field("remark") remark: String,
    ): BaseResp<String>


    /**
     * 获取用户消息
     */
    @POST("cxkj/mod/message/getMessage")
    @FormUrlEncoded
    suspend fun getMessage(@Field("token") token: String): BaseResp<MessagePreviewBean>

    /**
     * 获取用户消息
     * @param type 消息类型 （选填：type ==  1 同意/拒绝  type ==  2  使用归还 type == 3 订单）
     * @param page 页码（必填）
     * @param page_size 每页的数目（必填）
     */
    @POST("cxkj/mod/message/getMsgListByType")
    @FormUrlEncoded
    suspend fun getMsgListByType(
        @Field("type") type: String,
        @Field("page") page: Int,
        @Field("page_size") page_size: Int
    ): BaseResp<List<MessageDetailBean>>

    /**
     * 修改消息已读
     * @param type 消息类型 （选填：type ==  1 同意/拒绝  type ==  2  使用归还 type == 3 订单）
     */
    @POST("cxkj/mod/message/modifyMsgRead")
    @FormUrlEncoded
    suspend fun modifyMsgRead(@Field("type") type: String): BaseResp<String>

    /**
     * 登录
     */
    @POST("user/login")
    @FormUrlEncoded
    suspend fun login(
        @Field("mobile") mobile: String,
        @Field("password") password: String
    ): BaseResp<LoginBean>

    /**
     * 短信发送
     * @param event 事件 （必填：event == 1  注册 event== 2  找回密码 event== 3  验证码登录 event== 4  修改手机号）
     */
    @POST("sms/send")
    @FormUrlEncoded
    suspend fun send(
        @Field("mobile") mobile: String,
        @Field("event") event: String,
    ): BaseResp<String>

    /**
     * 忘记密码
     * @param mobile 手机号（必填）
     * @param newpassword 新密码（必填）
     * @param newpassword1 重复新密码（必填）
     * @param captcha 验证码（必填）

     */
    @POST("user/resetpwd")
    @FormUrlEncoded
    suspend fun resetpwd(
        @Field("mobile") mobile: String,
        @Field("newpassword") newpassword: String,
        @Field("newpassword1") newpassword1: String,
        @Field("captcha") captcha: String,
    ): BaseResp<String>

    /**
     * 获取用户信息
     * @param userId 用户Id （必填）
     */
    @POST("cxkj/mod/user/getUserInfo")
    @FormUrlEncoded
    suspend fun getUserInfo(
        @Field("userId") userId: String
    ): BaseResp<UserInfoBean>

    /**
     * 修改用户信息
     * @param avatar  头像（必填）
     * @param username 用户名（非必填）
     * @param mobile 手机号（非必填）
     */
    @POST("cxkj/mod/user/modifyUserInfo")
    @FormUrlEncoded
    suspend fun modifyUserInfo(
        @Field("avatar") avatar: String,
        @Field("username") username: String?,
        @Field("mobile") mobile: String?
    ): BaseResp<String>

    /**
     * 修改密码
     * @param oldPwd 原密码（必填）
     * @param newPwd 新密码（必填）
     * @param newPwd1 重复新密码（必填）
     */
    @POST("cxkj/mod/user/modifyPassword")
    @FormUrlEncoded
    suspend fun modifyPassword(
        @Field("oldPwd") oldPwd: String,
        @Field("newPwd") newPwd: String,
        @Field("newPwd1") newPwd1: String
    ): BaseResp<String>

    /**
     * Token刷新
     * @param token Token （必填）
     */
    @POST("token/refreshToken")
    @FormUrlEncoded
    suspend fun refreshToken(
        @Field("token") token: String
    ): BaseResp<RefreshTokenBean>

    /**
     * 获取设备信息
     * @param deviceIds 设备ids （必填）
     * @param mobileInfo 手机信息 （必填）
     * @param deviceType 设备类型 （必填：1 Android 2 IOS）
     */
    @POST("cxkj/mod/index/getMobileInfo")
    @FormUrlEncoded
    suspend fun getMobileInfo(
        @Field("deviceIds") deviceIds: String,@Field("mobileInfo") mobileInfo: String,@Field("deviceType") deviceType: Int
    ): BaseResp<String>

    /**
     * 获取费用类型
     * @param token Token （必填）
     */
    @POST("cxkj/mod/fee/getFeeType")
    @FormUrlEncoded
    suspend fun getFeeType(
        @Field("token") token: String
    ): BaseResp<List<FeaTypeBean>>

    /**
     * 添加费用
     * @param car_id 用车Id（必填）
     * @param type_id 费用类型id（必填）
     * @param fee 费用（必填）
     * @param usetime 时间（必填）
     * @param remark 备注（选填）
     * @param images 图片（选填）
     * @param mileage 里程（必填）
     */
    @POST("cxkj/mod/fee/addFee")
    @FormUrlEncoded
    suspend fun addFee(
        @Field("car_id") car_id: String,
        @Field("type_id") type_id: String,
        @Field("fee") fee: String,
        @Field("usetime") usetime: String,
        @Field("remark") remark: String,
        @Field("images") images: String,
        @Field("mileage") mileage: String,
    ): BaseResp<String>

    /**
     * 获取费用列表
     * @param type 类型
     * @param page 页数（必填）
     * @param page_size 每页大小（必填）
     */
    @POST("cxkj/mod/fee/getFeeList")
    @FormUrlEncoded
    suspend fun getFeeList(
        @Field("type") type: String,
        @Field("page") page: Int,
        @Field("page_size") page_size: Int,
    ): BaseResp<List<FeaDetailInfoBean>>

    /**
     * 获取费用明细
     * @param id id（必填）
     */
    @POST("cxkj/mod/fee/getFeeDetail")
    @FormUrlEncoded
    suspend fun getFeeDetail(
        @Field("id") id: String,
    ): BaseResp<FeaDetailInfoBean>

    /**
     * 添加反馈
     * @param content 反馈内容（必填）
     * @param images 图片（选填）
     */
    @POST("cxkj/mod/feedback/addFeedBack")
    @FormUrlEncoded
    suspend fun addFeedBack(
        @Field("content") content: String,
        @Field("images") images: String,
    ): BaseResp<String>

    /**
     * 关于我们
     * @param token token（必填）
     */
    @POST("cxkj/mod/index/appInfo")
    @FormUrlEncoded
    suspend fun appInfo(
        @Field("token") token: String,
    ): BaseResp<AboutUsBean>

    /**
     * 上传图片
     * @param body RequestBody（必填）
     */
    @POST("common/upload")
    suspend fun uploadImage(@Body body: RequestBody): BaseResp<UploadImageBean>

    /**
     * 上传图片
     * @param body RequestBody（必填）
     */
    @POST("common/uploadMoreImages")
    suspend fun uploadMoreImages(@Body body: RequestBody): BaseResp<UploadManyImageBean>
}
