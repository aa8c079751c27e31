/*
 * Screen for filing a car-use application, where the user picks a reason, an optional car and
 * start and end times, types both locations and an optional remark, then submits. Reasons are
 * fetched through the view model the first time the reason row is tapped. The observer in
 * registerData caches them in dataList and opens the wheel picker, and later taps reuse that
 * cache. The car comes back from ChooseCarActivity through onActivityResult. Submitting checks the
 * required fields in order, calls addCarRecord, and on success posts an apply event on the event
 * bus and closes the screen.
 */
package com.selvidex.palmcarteam.ui.usecar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Checkable

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.lormetor.lib_common.data.UserModel
import com.lormetor.lib_common.dialog.WheelChooseDateTimeDialog
import com.lormetor.lib_common.dialog.WheelChooseItemDialog
import com.lormetor.lib_common.utils.getLastClickTime
import com.lormetor.lib_common.utils.setLastClickTime
import com.lormetor.lib_common.widgets.wheelview.OptionEntity
import com.selvidex.palmcarteam.R
import com.selvidex.palmcarteam.constants.UseCarConstants
import com.selvidex.palmcarteam.constants.OpUseCar
import com.selvidex.palmcarteam.constants.OpUseCarEvent
import com.selvidex.palmcarteam.databinding.ActivityApplyUserCarBinding
import com.selvidex.palmcarteam.token.BaseTokenActivity
import com.selvidex.palmcarteam.ui.common.ChooseCarActivity
import com.selvidex.palmcarteam.ui.usecar.bean.UserCarReasonBean
import com.selvidex.palmcarteam.viewmodel.UseCarViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup

/**
 * 申请用车
 */
class ApplyUseCarActivity : BaseTokenActivity<ActivityApplyUserCarBinding,UseCarViewModel>() {

    companion object{
        /**
         * Launches the screen with no extras, so every form field starts empty except the user
         * name.
         */
        fun start(context: Context) {
            val starter = Intent(context, ApplyUseCarActivity::class.java)
            context.startActivity(starter)
        }
    }

    /**
     * Cache of reasons from the server. While it is empty, each tap on the reason row fetches
     * again instead of opening the picker.
     */
    val dataList = mutableListOf<UserCarReasonBean>()
    /**
     * Set only by the reason picker's callback. Submission is blocked while it is empty.
     */
    var useCarReasonId = ""
    /**
     * Filled from the car picker's result. It is not validated, so it is submitted as an empty
     * string when no car was chosen.
     */
    var chooseCarId = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_apply_user_car
    }

    override fun initViewModel(): UseCarViewModel {
        // The factory builds the view model through its no-argument constructor, without going
        // through this activity's ViewModelStore.
        return ViewModelProvider.NewInstanceFactory().create(UseCarViewModel::class.java)
    }

    override fun initData(savedInstanceState: Bundle?) {
        with(mBinding){
            myTitleBar.setTitle("添加申请")
            myTitleBar.setLeft(_mActivity)

            // A null user name is shown as an empty string.
            stlUserName.content = UserModel.instance.userName ?: ""

            stlReason.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // Debounce: a tap within 1500 ms of the last accepted tap is ignored, unless the
                // view is Checkable. For example, taps at 0 and 1000 ms after an accepted one are
                // dropped, and a tap at 1600 ms is accepted.
                if (currentTimeMillis - stlReason.getLastClickTime() > 1500 || stlReason is Checkable) {
                    stlReason.setLastClickTime(currentTimeMillis)
                    // With no cached reasons, the dialog is not opened here but from the
                    // reasonListLiveData observer once the data arrives.
                    if(dataList.isEmpty()) {
                        showLoading()
                        mViewModel.getReason()
                    }else{
                        showReasonDialog()
                    }
                }
            }

            stlCar.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - stlCar.getLastClickTime() > 1500 || stlCar is Checkable) {
                    stlCar.setLastClickTime(currentTimeMillis)
                    // The chosen car returns through onActivityResult.
                    ChooseCarActivity.startChoose(_mActivity)
                }
            }

            stlStartDate.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - stlStartDate.getLastClickTime() > 1500 || stlStartDate is Checkable) {
                    stlStartDate.setLastClickTime(currentTimeMillis)

                    XPopup.Builder(_mActivity)
                        .enableDrag(false)
                        .asCustom(
                            WheelChooseDateTimeDialog(
                                _mActivity,
                                object : WheelChooseDateTimeDialog.IChooseDateTimeListener {
                                    override fun onChoose(year: Int, month: Int, day: Int, hour: Int, minute: Int) {

                                        // Each part below 10 gets a leading zero, so month 3, day
                                        // 7, hour 9 and minute 5 become 03, 07, 09 and 05.
                                        val trueMonth = if (month < 10) "0$month" else month.toString()
                                        val trueDay = if (day < 10) "0$day" else day.toString()
                                        val trueHour = if (hour < 10) "0$hour" else hour.toString()
                                        val trueMinute = if (minute < 10) "0$minute" else minute.toString()

                                        // Produces the form yyyy-MM-dd HH:mm, which is passed to
                                        // addCarRecord as it is.
                                        stlStartDate.content = year.toString() + "-" + trueMonth + "-" + trueDay + " " + trueHour + ":" + trueMinute
                                    }
                                }
                            )
                        )
                        .show()
                }
            }

            stlEndDate.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - stlEndDate.getLastClickTime() > 1500 || stlEndDate is Checkable) {
                    stlEndDate.setLastClickTime(currentTimeMillis)

                    XPopup.Builder(_mActivity)
                        .enableDrag(false)
                        .asCustom(
                            WheelChooseDateTimeDialog(
                                _mActivity,
                                object : WheelChooseDateTimeDialog.IChooseDateTimeListener {
                                    // Same formatting as the start picker, but this listener
                                    // writes to the end row.
                                    override fun onChoose(year: Int, month: Int, day: Int, hour: Int, minute: Int) {

                                        val trueMonth = if (month < 10) "0$month" else month.toString()
                                        val trueDay = if (day < 10) "0$day" else day.toString()
                                        val trueHour = if (hour < 10) "0$hour" else hour.toString()
                                        val trueMinute = if (minute < 10) "0$minute" else minute.toString()

                                        stlEndDate.content = year.toString() + "-" + trueMonth + "-" + trueDay + " " + trueHour + ":" + trueMinute
                                    }
                                }
                            )
                        )
                        .show()
                }
            }

            btnSub.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - btnSub.getLastClickTime() > 1500 || btnSub is Checkable) {
                    btnSub.setLastClickTime(currentTimeMillis)

                    // The checks run in this order, and the first empty field shows its own hint
                    // as a toast and stops the submit. The car and the remark are not required.
                    if(TextUtils.isEmpty(useCarReasonId)){
                        showToast(stlReason.hint)
                        return@setOnClickListener
                    }

                    if(TextUtils.isEmpty(stlStartDate.content)){
                        showToast(stlStartDate.hint)
                        return@setOnClickListener
                    }

                    if(TextUtils.isEmpty(stlEndDate.content)){
                        showToast(stlEndDate.hint)
                        return@setOnClickListener
                    }

                    if(TextUtils.isEmpty(edlStartLocation.content)){
                        showToast(edlStartLocation.hint)
                        return@setOnClickListener
                    }

                    if(TextUtils.isEmpty(edlEndLocation.content)){
                        showToast(edlEndLocation.hint)
                        return@setOnClickListener
                    }

                    showLoading()
                    mViewModel.addCarRecord(
                        useCarReasonId,
                        chooseCarId,
                        stlStartDate.content,
                        stlEndDate.content,
                        edlStartLocation.content,
                        edlEndLocation.content,
                        etRemark.text.toString()
                    )
                }
            }
        }
    }

    override fun registerData() {
        // handleData shows the failure text on error and runs the block on success. The block
        // assumes data is non-null and throws if it is null.
        mViewModel.reasonListLiveData.observe(this, Observer { value ->
            handleData(value,"获取用车事由失败！") {
                dataList.clear()
                dataList.addAll(value.data!!)
                // An empty result leaves dataList empty, so the next tap on the reason row fetches
                // again.
                if(dataList.isEmpty()){
                    showToast("未查询到用车事由数据！")
                }else{
                    showReasonDialog()
                }
            }
        })

        //添加申请记录回调
        mViewModel.addCarRecordLiveData.observe(this, Observer { value ->
            handleDataEmptySuccess(value,"提交申请失败！"){
                showToast("提交申请成功！")
                // Posts an apply operation with a null payload under the shared tag, so screens
                // listening on that tag can react, and then closes this one.
                LiveEventBus.get<OpUseCarEvent>(UseCarConstants.opUseCarEventTag).post(OpUseCarEvent(OpUseCar.apply,null))
                finish()
            }
        })
    }

    private fun showReasonDialog() {
        // Each reason becomes an option carrying its id and title, in the order the server
        // returned them.
        val optionList = mutableListOf<OptionEntity>()
        dataList.forEach {
            optionList.add(OptionEntity(it.getId(),it.getTitle()))
        }

        XPopup.Builder(this)
            .enableDrag(false)
            .asCustom(
                WheelChooseItemDialog(
                    this,
                    optionList
                ) { id, name ->
                    useCarReasonId = id
                    // The picker callback stores the id for submission and shows the name in the
                    // row.
                    mBinding.stlReason.content = name
                }
            ).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code and the result code must both be code_choose_Car for the picked car to
        // be applied.
        if (data != null && data.extras != null && requestCode == ChooseCarActivity.code_choose_Car && resultCode == ChooseCarActivity.code_choose_Car) {
            // Both values default to an empty string when the extra is missing, and the car row
            // then shows an empty name.
            chooseCarId = data.extras!!.getString("carId","")
            val carName = data.extras!!.getString("carName","")
            mBinding.stlCar.content = carName
        }
    }
}
