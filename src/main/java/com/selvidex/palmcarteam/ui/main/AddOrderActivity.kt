/*
 * Collects a new task's goods name, weight, start and end customers, team, remark and optional
 * quantity, then submits them through OrderViewModel.addOrder. The start place, end place and team
 * come back from chooser screens through onActivityResult, which stores their ids and coordinates
 * and shows their names. The submit handler checks the fields in a fixed order and shows the first
 * empty field's hint as a toast. registerData observes addOrderLiveData, and on success it
 * broadcasts a create event and closes the screen.
 */
package com.selvidex.palmcarteam.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Checkable
import androidx.lifecycle.ViewModelProvider
import com.lormetor.lib_common.utils.lastClickTime
import com.selvidex.palmcarteam.R
import com.selvidex.palmcarteam.constants.OrderConstants
import com.selvidex.palmcarteam.constants.OpOrder
import com.selvidex.palmcarteam.constants.OpOrderEvent
import com.selvidex.palmcarteam.databinding.ActivityAddOrderBinding
import com.selvidex.palmcarteam.token.BaseTokenActivity
import com.selvidex.palmcarteam.ui.mine.customercenter.CustomerListActivity
import com.selvidex.palmcarteam.viewmodel.OrderViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

class AddOrderActivity : BaseTokenActivity<ActivityAddOrderBinding, OrderViewModel>() {

    /**
     * Mirrors the switch state. It enables the quantity field and is sent to addOrder as "1" or
     * "0".
     */
    var manyOrder = false
    /**
     * These place and team values start empty and are set only in onActivityResult. They are
     * nullable because the chooser's extras may lack a key.
     */
    var startPlaceId: String? = ""
    var startPlaceLongitude: String? = ""
    var startPlaceLatitude: String? = ""
    var endPlaceId: String? = ""
    var endPlaceLongitude: String? = ""
    var endPlaceLatitude: String? = ""
    var teamId: String? = ""

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AddOrderActivity::class.java))
        }
    }

    // Ignores clicks that follow the previous one within [time] ms, except on checkable views
    private inline fun <T : View> T.singleClick(time: Long = 1500, crossinline block: (T) -> Unit) {
        setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Checkable views skip the time check, so they react to every tap. With time 1500, a
            // click 1000 ms after the last accepted one is dropped, and one 1600 ms after it runs.
            if (currentTimeMillis - lastClickTime > time || this is Checkable) {
                // lastClickTime is kept in each view's own tag, so views are debounced separately.
                lastClickTime = currentTimeMillis
                block(this)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_order
    }

    override fun initData(savedInstanceState: Bundle?) {
        mBinding.myTitleBar.setLeft(_mActivity)
        mBinding.myTitleBar.setTitle("新增任务")

        // The tag 1 or 2 given to the chooser comes back in the result's "tag" extra and decides
        // whether the start or the end place is filled.
        mBinding.stlStartPlace.singleClick(1500) {
            CustomerListActivity.startChoose(_mActivity, 1)
        }
        mBinding.stlEndPlace.singleClick(1500) {
            CustomerListActivity.startChoose(_mActivity, 2)
        }
        mBinding.stlTeam.singleClick(1500) {
            GroupListActivity.startChoose(_mActivity)
        }
        mBinding.switchView.setOnClickCheckedListener {
            manyOrder = mBinding.switchView.isChecked;
            // The quantity field can be edited only while multi-task mode is on.
            mBinding.edlNumbers.etContent.isEnabled = manyOrder
            if (manyOrder) {
                mBinding.llSwitchBg.setBackgroundResource(R.drawable.shape_switch_on_bg)
                mBinding.edlNumbers.etContent.hint = "请输入任务数量"
            } else {
                mBinding.llSwitchBg.setBackgroundResource(R.drawable.shape_switch_off_bg)
                mBinding.edlNumbers.etContent.hint = ""
            }
        }
        mBinding.btnSub.singleClick(1500) {
            if (TextUtils.isEmpty(mBinding.edlGoodsName.content)) {
                showToast(mBinding.edlGoodsName.hint)
                return@singleClick
            }
            if (TextUtils.isEmpty(mBinding.edlWeight.content)) {
                showToast(mBinding.edlWeight.hint)
                return@singleClick
            }
            // These checks test the ids stored from the chooser results, not the displayed names.
            // TextUtils.isEmpty also treats null as empty, so a missing id is rejected here.
            if (TextUtils.isEmpty(startPlaceId)) {
                showToast(mBinding.stlStartPlace.hint)
                return@singleClick
            }
            if (TextUtils.isEmpty(endPlaceId)) {
                showToast(mBinding.stlEndPlace.hint)
                return@singleClick
            }
            if (TextUtils.isEmpty(teamId)) {
                showToast(mBinding.stlTeam.hint)
                return@singleClick
            }
            // A quantity is required only in multi-task mode.
            if (manyOrder && TextUtils.isEmpty(mBinding.edlNumbers.content)) {
                showToast(mBinding.edlNumbers.hint)
                return@singleClick
            }
            showLoading();
            // The !! on the ids cannot throw, because the checks above return on null. When the
            // quantity field is blank, "1" is sent instead. For example, single-task mode with an
            // empty field sends "0" and "1".
            mViewModel.addOrder(
                mBinding.edlGoodsName.content,
                mBinding.edlWeight.content, startPlaceId!!, mBinding.stlStartPlace.content,
                startPlaceLongitude, startPlaceLatitude, endPlaceId!!, mBinding.stlEndPlace.content,
                endPlaceLongitude, endPlaceLatitude, teamId!!, mBinding.edlRemark.content,
                if (manyOrder) "1" else "0",
                if (TextUtils.isEmpty(mBinding.edlNumbers.content)) "1" else mBinding.edlNumbers.content
            )
        }
    }

    override fun initViewModel(): OrderViewModel {
        // Calling create on NewInstanceFactory directly builds a new instance with the no-argument
        // constructor. That instance is not kept in this activity's ViewModelStore.
        return ViewModelProvider.NewInstanceFactory().create(OrderViewModel::class.java)
    }

    override fun registerData() {
        mViewModel.addOrderLiveData.observe(this) {
            // The string passed here is the failure message. The block runs only on the success
            // path.
            handleDataEmptySuccess(it, "提交失败！") {
                showToast("提交成功")
                // Posts a create event on opOrderEventTag so that its subscribers learn of the new
                // task before this screen finishes.
                LiveEventBus.get<OpOrderEvent>(OrderConstants.opOrderEventTag)
                    .post(OpOrderEvent(OpOrder.create, null))
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with no extras, such as a chooser closed without a pick, leave all fields
        // unchanged.
        if (data == null || data.extras == null) {
            return
        }
        when {
            // Both the request code and the result code must equal code_choose_customer.
            requestCode == CustomerListActivity.code_choose_customer && resultCode == CustomerListActivity.code_choose_customer -> {
                val tag = data.extras!!.getInt("tag")
                val companyName = data.extras!!.getString("companyName")
                val companyId = data.extras!!.getString("companyId")
                val companyLongitude = data.extras!!.getString("companyLongitude")
                val companyLatitude = data.extras!!.getString("companyLatitude")
                // getInt returns 0 when "tag" is absent, and any tag other than 1 or 2 changes
                // nothing.
                if (1 == tag) {
                    startPlaceId = companyId
                    startPlaceLongitude = companyLongitude
                    startPlaceLatitude = companyLatitude
                    mBinding.stlStartPlace.content = companyName
                } else if (2 == tag) {
                    endPlaceId = companyId
                    endPlaceLongitude = companyLongitude
                    endPlaceLatitude = companyLatitude
                    mBinding.stlEndPlace.content = companyName
                }
            }
            // Request and result code code_choose_group come back from the team chooser opened
            // through GroupListActivity.startChoose.
            requestCode == GroupListActivity.code_choose_group && resultCode == GroupListActivity.code_choose_group -> {
                val groupName = data.extras!!.getString("groupName")
                // If "groupId" is missing, teamId becomes null, and submit then stops at the team
                // check.
                teamId = data.extras!!.getString("groupId")
                mBinding.stlTeam.content = groupName
            }
        }

    }
}
