/*
 * Builds one cost record from a car, a fee type, an amount, a date and time, an optional remark
 * and images, with mileage required only for the fuel fee type. The car comes back from
 * ChooseCarActivity through onActivityResult, and the fee types are fetched through FeaViewModel
 * on first use and then kept in dataList. Submitting is two steps: the button validates and
 * uploads the images, then the manyImageLiveData observer joins the returned URLs and calls
 * addFee. When addFeeLiveData reports success, the chosen fee type id is posted on the "addFea"
 * bus and the screen closes.
 */
package com.selvidex.palmcarteam.ui.mine.costdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Checkable

import androidx.lifecycle.ViewModelProvider

import com.lormetor.lib_common.dialog.WheelChooseDateTimeDialog
import com.lormetor.lib_common.dialog.WheelChooseItemDialog
import com.lormetor.lib_common.utils.lastClickTime
import com.lormetor.lib_common.widgets.wheelview.OptionEntity
import com.selvidex.palmcarteam.R
import com.selvidex.palmcarteam.constants.FeaConstants
import com.selvidex.palmcarteam.databinding.ActivityAddCostBinding
import com.selvidex.palmcarteam.token.BaseTokenActivity
import com.selvidex.palmcarteam.ui.common.ChooseCarActivity
import com.selvidex.palmcarteam.ui.mine.costdetail.bean.FeaTypeBean
import com.selvidex.palmcarteam.viewmodel.FeaViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup

/**
 * 描述：费用新增
 */
class AddCostActivity : BaseTokenActivity<ActivityAddCostBinding, FeaViewModel>() {


    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AddCostActivity::class.java))
        }
    }

    /**
     * Empty until a car result arrives in onActivityResult, and submit refuses to proceed while it
     * is empty.
     */
    private var chooseCarId = ""
    /**
     * Fee types cached after the first successful fetch; the feaTypeListLiveData observer replaces
     * the whole content on each load.
     */
    private val dataList = mutableListOf<FeaTypeBean>()
    /**
     * Set only by the fee type dialog callback, and compared against FeaConstants.FeaTypeOil both
     * to show the mileage field and to require it.
     */
    private var feaTypeId = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_add_cost
    }

    override fun initData(savedInstanceState: Bundle?) {

        mBinding.myTitleBar.setTitle("费用新增")
        mBinding.myTitleBar.setLeft(_mActivity)
        mBinding.apply {

            // 1500 ms 内的重复点击不处理（可勾选控件除外）
            stlCar.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - stlCar.lastClickTime > 1500 || stlCar is Checkable) {
                    stlCar.lastClickTime = currentTimeMillis
                    // The chosen car is not returned here but later, through onActivityResult.
                    ChooseCarActivity.startChoose(_mActivity)
                }
            }
            stlFeaType.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - stlFeaType.lastClickTime > 1500 || stlFeaType is Checkable) {
                    stlFeaType.lastClickTime = currentTimeMillis
                    // On the first tap the dialog is opened by the feaTypeListLiveData observer
                    // once the types load. If the server returned an empty list, each later tap
                    // fetches again.
                    if (dataList.isEmpty()) {
                        showLoading()
                        mViewModel.getFeeType()
                    } else {
                        showFeaTypeDialog()
                    }
                }
            }
            stlDateTime.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - stlDateTime.lastClickTime > 1500 || stlDateTime is Checkable) {
                    stlDateTime.lastClickTime = currentTimeMillis
                    XPopup.Builder(_mActivity)
                        .enableDrag(false)
                        .asCustom(WheelChooseDateTimeDialog(
                            _mActivity,
                            object : WheelChooseDateTimeDialog.IChooseDateTimeListener {
                                override fun onChoose(
                                    year: Int,
                                    month: Int,
                                    day: Int,
                                    hour: Int,
                                    minute: Int
                                ) {
                                    // Each part is zero-padded to two digits, so month 3, day 7,
                                    // hour 9 and minute 5 become "$year-03-07 09:05".
                                    val trueMonth =
                                        if (month < 10) {
                                            "0$month"
                                        } else {
                                            month.toString()
                                        }
                                    val trueDay =
                                        if (day < 10) {
                                            "0$day"
                                        } else {
                                            day.toString()
                                        }
                                    val trueHour =
                                        if (hour < 10) {
                                            "0$hour"
                                        } else {
                                            hour.toString()
                                        }
                                    val trueMinute =
                                        if (minute < 10) {
                                            "0$minute"
                                        } else {
                                            minute.toString()
                                        }
                                    // This text is the only place the chosen time is kept, and it
                                    // is read back as-is for validation and for both requests.
                                    stlDateTime.setContent("$year-$trueMonth-$trueDay $trueHour:$trueMinute")
                                }
                            }))
                        .show()
                }
            }
        }
        mBinding.imageRecyclerView.setRowNumber(3)
        mBinding.imageRecyclerView.setAddModel(true)
        mBinding.imageRecyclerView.initRecyclerView()
        mBinding.btnSub.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - mBinding.btnSub.lastClickTime > 1500 || mBinding.btnSub is Checkable) {
                mBinding.btnSub.lastClickTime = currentTimeMillis
                // Checks run in a fixed order, and the first failure shows its toast and returns
                // before any request is sent.
                if (TextUtils.isEmpty(chooseCarId)) {
                    showToast("请选择车辆")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(feaTypeId)) {
                    showToast("请选择费用类型")
                    return@setOnClickListener
                }
                // Mileage is required only for the fuel fee type, the same id that makes edlMileage
                // visible in showFeaTypeDialog.
                if (FeaConstants.FeaTypeOil == feaTypeId) {
                    if (TextUtils.isEmpty(mBinding.edlMileage.getContent())) {
                        // The field's own hint text serves as the error message.
                        showToast(mBinding.edlMileage.getHint())
                        return@setOnClickListener
                    }
                }
                if (TextUtils.isEmpty(mBinding.edlMoney.getContent())) {
                    showToast("请输入所用金额")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(mBinding.stlDateTime.getContent())) {
                    showToast("请选择使用时间")
                    return@setOnClickListener
                }
                // Only the image upload starts here. addFee runs later from the manyImageLiveData
                // observer, which reads the view values again at that time.
                showLoading()
                mViewModel.uploadMoreImages(
                    chooseCarId,
                    feaTypeId,
                    mBinding.edlMoney.getContent(),
                    mBinding.stlDateTime.getContent(),
                    mBinding.etRemark.text.toString(),
                    mBinding.imageRecyclerView.getDataList(),
                    mBinding.edlMileage.getContent()
                )
            }
        }

    }

    override fun initViewModel(): FeaViewModel {
        // The instance is built directly by the factory rather than obtained through a provider
        // tied to this activity, so it is not held in the activity's ViewModelStore.
        return ViewModelProvider.NewInstanceFactory().create(FeaViewModel::class.java)
    }

    override fun registerData() {
        mViewModel.feaTypeListLiveData.observe(this) {
            handleData(it, "获取费用类型失败！") {
                dataList.clear()
                // The cache is cleared before adding, so repeated loads do not duplicate entries.
                dataList.addAll(it.data!!)
                if (dataList.isEmpty()) {
                    showToast("未查询到费用类型数据！")
                } else {
                    showFeaTypeDialog()
                }
            }
        }

        mViewModel.manyImageLiveData.observe(this) {
            handleData(it, "上传图片失败！") {
                val list = it.data!!.fullurl
                var imageStr = ""
                // Builds a comma-separated list with no trailing comma: URLs a, b and c become
                // "a,b,c". An empty list gives "", and addFee is still called.
                list.forEachIndexed { index, uploadImageBean ->
                    if (index == list.size - 1) {
                        imageStr += uploadImageBean.url
                    } else {
                        imageStr += "${uploadImageBean.url},"
                    }
                }
                // The loading indicator is shown again for the second request.
                showLoading()
                mViewModel.addFee(
                    chooseCarId, feaTypeId, mBinding.edlMoney.getContent(), mBinding.stlDateTime.getContent(),
                    mBinding.etRemark.text.toString(), imageStr,
                    mBinding.edlMileage.getContent()
                )
            }
        }
        mViewModel.addFeeLiveData.observe(this) {
            handleDataEmptySuccess(it, "提交费用失败！") {
                showToast("提交成功！")
                // Listeners on the "addFea" channel receive the fee type id of the record just
                // added, before the activity finishes.
                LiveEventBus.get<String>("addFea").post(feaTypeId)
                finish()
            }
        }
    }

    private fun showFeaTypeDialog() {
        // Each cached type becomes a wheel option of its id and title, and the dialog callback
        // returns that id and the shown text.
        val optionList = mutableListOf<OptionEntity>()
        for (item in dataList) {
            optionList.add(OptionEntity(item.id, item.title))
        }
        XPopup.Builder(this)
            .enableDrag(false)
            .asCustom(WheelChooseItemDialog(
                this, optionList
            ) { id, content ->
                feaTypeId = id
                mBinding.stlFeaType.setContent(content)
                // Switching away from the fuel type hides the mileage field but leaves its text in
                // place.
                if (FeaConstants.FeaTypeOil == feaTypeId) {
                    mBinding.edlMileage.visibility = View.VISIBLE
                }else{
                    mBinding.edlMileage.visibility = View.GONE
                }
            })
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null result or one without extras changes nothing, so the earlier choice stays.
        if (data != null && data.extras != null) {
            // Only a result whose request and result codes are both code_choose_Car is read.
            // Missing extras fall back to empty strings, so an empty carId still blocks submit.
            if (requestCode == ChooseCarActivity.code_choose_Car && resultCode == ChooseCarActivity.code_choose_Car) {
                chooseCarId = data.extras!!.getString("carId", "")
                mBinding.stlCar.setContent(data.extras!!.getString("carName", ""))
            }
        }
    }

}
