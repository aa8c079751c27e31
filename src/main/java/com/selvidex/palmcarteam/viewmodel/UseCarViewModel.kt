/*
 * Exposes car-use operations (reason lists, applications, reviews, returns, fleet listing, car
 * status and car details) as calls that return nothing. Each call starts a coroutine in
 * viewModelScope and forwards its arguments to one UserCarRepository, together with the
 * StateLiveData field that belongs to that operation. Views learn the outcome by observing the
 * matching field, so a screen must be subscribed to the right field before the call is of any use.
 * Nullable strings are turned into empty strings before they reach the repository, and every paged
 * request uses a page size of 10.
 */
package com.selvidex.palmcarteam.viewmodel

import androidx.lifecycle.viewModelScope
import com.lormetor.common.net.StateLiveData
import com.lormetor.lib_common.data.UserModel
import com.selvidex.palmcarteam.repository.UserCarRepository
import com.selvidex.palmcarteam.token.BaseTokenViewModel
import com.selvidex.palmcarteam.ui.usecar.bean.CarDetailBean
import com.selvidex.palmcarteam.ui.usecar.bean.CarManageInfoBean
import com.selvidex.palmcarteam.ui.usecar.bean.ReviewRefuseReasonBean
import com.selvidex.palmcarteam.ui.usecar.bean.UserCarInfoBean
import com.selvidex.palmcarteam.ui.usecar.bean.UserCarReasonBean
import kotlinx.coroutines.launch

class UseCarViewModel : BaseTokenViewModel() {

    /**
     * Created with the ViewModel and shared by every call below, so all requests go through the
     * same repository instance.
     */
    private val repo: UserCarRepository = UserCarRepository()

    //获取用车理由的列表liveData

    var reasonListLiveData: StateLiveData<List<UserCarReasonBean>> = StateLiveData()

    //添加记录的liveData

    var addCarRecordLiveData: StateLiveData<String> = StateLiveData()

    //查看详情的liveData

    var useCarDetailLiveData: StateLiveData<UserCarInfoBean> = StateLiveData()

    //取消用车的liveData

    var cancelUseCarLiveData: StateLiveData<String> = StateLiveData()

    /**
     * Filled by modifyUseCar, not by a method named after starting a trip.
     */
    var startUseCarLiveData: StateLiveData<String> = StateLiveData()

    var reviewUseCarLiveData: StateLiveData<String> = StateLiveData()

    var returnCarLiveData: StateLiveData<String> = StateLiveData()

    var carListLiveData: StateLiveData<List<CarManageInfoBean>> = StateLiveData()

    /**
     * Each Lazy field gets exactly the same request as its plain twin. Only the target differs, so
     * two observers, for example a first load and a later page, can be kept apart.
     */
    var carListLazyLiveData: StateLiveData<List<CarManageInfoBean>> = StateLiveData()

    var refuseReasonListLiveData: StateLiveData<List<ReviewRefuseReasonBean>> = StateLiveData()

    var driverUsecarListLiveData: StateLiveData<List<UserCarInfoBean>> = StateLiveData()

    var driverUsecarListLazyLiveData: StateLiveData<List<UserCarInfoBean>> = StateLiveData()


    var driverUsecarRecordLiveData: StateLiveData<List<UserCarInfoBean>> = StateLiveData()

    var driverUsecarRecordLazyLiveData: StateLiveData<List<UserCarInfoBean>> = StateLiveData()

    var adminUsecarReviewListLiveData: StateLiveData<List<UserCarInfoBean>> = StateLiveData()

    var adminUsecarReviewListLazyLiveData: StateLiveData<List<UserCarInfoBean>> = StateLiveData()


    var adminUsecarReviewRecordLiveData: StateLiveData<List<UserCarInfoBean>> = StateLiveData()

    var adminUsecarReviewRecordLazyLiveData: StateLiveData<List<UserCarInfoBean>> = StateLiveData()


    /**
     * Filled by modifyCarStatus.
     */
    var carStatusLiveData: StateLiveData<String> = StateLiveData()

    var carInfoLiveData: StateLiveData<CarDetailBean> = StateLiveData()

    var carInfoLazyLiveData: StateLiveData<CarDetailBean> = StateLiveData()


    fun getReason() {
        viewModelScope.launch {
            // The token is read when the coroutine runs, not when getReason is called, and a null
            // token is sent as an empty string.
            val token = UserModel.getInstance().token
            repo.getReason(token.orEmpty(), reasonListLiveData)
        }
    }

    fun getApplyRecord(page: Int) {
        viewModelScope.launch {
            // Uses type code 2 with an empty search string. getAdminReviewList sends exactly the
            // same arguments, so the driver application list and the admin review list differ only
            // in which LiveData they fill.
            repo.getRecord(2, page, 10, "", driverUsecarListLiveData)
        }
    }

    fun getApplyRecordLazy(page: Int) {
        viewModelScope.launch {
            repo.getRecord(2, page, 10, "", driverUsecarListLazyLiveData)
        }
    }


    fun getAdminReviewList(page: Int) {
        viewModelScope.launch {
            repo.getRecord(2, page, 10, "", adminUsecarReviewListLiveData)
        }
    }

    fun getAdminReviewListLazy(page: Int) {
        viewModelScope.launch {
            repo.getRecord(2, page, 10, "", adminUsecarReviewListLazyLiveData)
        }
    }


    //获取管理员审核记录
    fun getAdminReviewRecord(page: Int, searchStr: String?) {
        viewModelScope.launch {
            // Uses type code 1 and passes the caller's search text through without orEmpty, so a
            // null searchStr reaches the repository as null.
            repo.getRecord(1, page, 10, searchStr, adminUsecarReviewRecordLiveData)
        }
    }

    //获取管理员审核记录Lazy
    fun getAdminReviewRecordLazy(page: Int, searchStr: String?) {
        viewModelScope.launch {
            repo.getRecord(1, page, 10, searchStr, adminUsecarReviewRecordLazyLiveData)
        }
    }


    //获取司机用车记录

    fun getDriverUseCarRecord(page: Int, searchStr: String?) {
        // This is the same request as getAdminReviewRecord with the same page and search
        // arguments. Only the receiving LiveData differs.
        viewModelScope.launch {
            repo.getRecord(1, page, 10, searchStr, driverUsecarRecordLiveData)
        }
    }

    //获取司机用车记录Lazy

    fun getDriverUseCarRecordLazy(page: Int, searchStr: String?) {
        viewModelScope.launch {
            repo.getRecord(1, page, 10, searchStr, driverUsecarRecordLazyLiveData)
        }
    }


    fun addCarRecord(
        reason_id: String,
        car_id: String?,
        starttime: String,
        endtime: String,
        startlocation: String,
        endlocation: String,
        remark: String?
    ) {
        viewModelScope.launch {
            // car_id and remark may be null and are sent as empty strings. The non-null types of
            // the other fields make the caller supply them.
            repo.addCarRecord(
                reason_id,
                car_id.orEmpty(),
                starttime,
                endtime,
                startlocation,
                endlocation,
                remark.orEmpty(),
                addCarRecordLiveData
            )
        }
    }

    fun getRecordDetail(id: String?) {
        viewModelScope.launch {
            repo.getRecordDetail(id.orEmpty(), useCarDetailLiveData)
        }
    }

    fun cancelRecord(id: String?) {
        viewModelScope.launch {
            repo.cancelRecord(id.orEmpty(), cancelUseCarLiveData)
        }
    }

    //修改用车记录状态

    fun modifyUseCar(id: String?, car_id: String?) {
        // The outcome is posted through startUseCarLiveData, which observers of a start action
        // must watch.
        viewModelScope.launch {
            repo.modifyUseCar(id.orEmpty(), car_id.orEmpty(), startUseCarLiveData)
        }
    }

    //审核用车记录
    fun modifyExamineRecord(id: String?, type: Int, reject_reason: String?,reject_reason_id:String?) {
        viewModelScope.launch {
            // type is passed unchanged, while null reject texts and ids become empty strings.
            // Callers can therefore leave both reject arguments null.
            repo.modifyExamineRecord(id.orEmpty(), type, reject_reason.orEmpty(),reject_reason_id.orEmpty(), reviewUseCarLiveData)
        }
    }
    //归还车辆
    fun modifyReturnCar(id: String?) {
        viewModelScope.launch {
            repo.modifyReturnCar(id.orEmpty(), returnCarLiveData)
        }
    }

    //获取所有车辆


    fun getAllCar(status: Int, page: Int) {
        // status and page go straight through with a size of 10. For example, getAllCar(status, 2)
        // asks for page 2 with size 10.
        viewModelScope.launch {
            repo.getAllCar(status, page, 10, carListLiveData)
        }
    }

    //获取所有车辆 lazy


    fun getAllCarLazy(status: Int, page: Int) {
        viewModelScope.launch {
            repo.getAllCar(status, page, 10, carListLazyLiveData)
        }
    }

    //获取拒绝理由
    fun getRejectReason() {
        viewModelScope.launch {
            val token = UserModel.getInstance().token
            repo.getRejectReason(token.orEmpty(), refuseReasonListLiveData)
        }
    }

    //修改车辆状态

    fun modifyCarStatus(status: Int, car_id: String) {
        // car_id is non-null here, unlike the other car_id parameters, so it is not defaulted.
        viewModelScope.launch {
            repo.modifyCarStatus(status, car_id, carStatusLiveData)
        }
    }

    //获取车辆详情lazy

    fun getCarDetailLazy(car_id: String?, page: Int) {
        viewModelScope.launch {
            repo.getCarDetail(car_id.orEmpty(), page, 10, carInfoLazyLiveData)
        }
    }

    /**
     * Car detail is paged as well: the page argument and the fixed size of 10 are sent along with
     * the id.
     */
    fun getCarDetail(car_id: String?, page: Int) {
        viewModelScope.launch {
            repo.getCarDetail(car_id.orEmpty(), page, 10, carInfoLiveData)
        }

    }


}
