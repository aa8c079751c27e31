/*
 * Shows the detail of one order, picked by the order number in the launching Intent, and offers
 * the actions allowed on it. initData wires the buttons and asks for the detail; registerData
 * observes the view model's results, fills the views, and picks the visible buttons and header row
 * from the order status combined with the user type. Actions run as request chains whose results
 * come back through LiveData. Each successful one posts an OpOrderEvent on LiveEventBus and then
 * finishes the activity. Fields carry state between the detail response, the click handlers and
 * later responses, so clicks made before the detail arrives see default values.
 */
package com.selvidex.palmcarteam.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Checkable
import androidx.lifecycle.ViewModelProvider
import com.lormetor.lib_common.dialog.ConfirmDialog
import com.lormetor.lib_common.data.UserModel
import com.lormetor.lib_common.dialog.WheelChooseItemDialog
import com.lormetor.lib_common.utils.lastClickTime
import com.lormetor.lib_common.widgets.wheelview.OptionEntity
import com.selvidex.palmcarteam.R
import com.selvidex.palmcarteam.constants.OrderConstants
import com.selvidex.palmcarteam.constants.OpOrder
import com.selvidex.palmcarteam.constants.OpOrderEvent
import com.selvidex.palmcarteam.databinding.ActivityOrderDetailBinding
import com.selvidex.palmcarteam.token.BaseTokenActivity
import com.selvidex.palmcarteam.ui.main.bean.DriverBean
import com.selvidex.palmcarteam.ui.main.bean.WeighingListDetailBean
import com.selvidex.palmcarteam.ui.main.dialog.WeighingListDetailDialog
import com.selvidex.palmcarteam.ui.main.dialog.WeighingListDialog
import com.selvidex.palmcarteam.utils.GlideUtils
import com.selvidex.palmcarteam.viewmodel.OrderViewModel
import com.belronor.common.loadsir.LoadingCallback
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadSir
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

class OrderDetailActivity : BaseTokenActivity<ActivityOrderDetailBinding, OrderViewModel>() {

    /**
     * Read from the "order_no" extra in getParameter, so it is null if the extra is missing. It is
     * passed unchanged to every view model request and to every posted OpOrderEvent.
     */
    var order_no: String? = ""  //订单号

    /**
     * Stays -1 until the first detail response. The weighing-slip buttons compare it with the
     * OrderConstants statuses, so a click before then matches no branch and does nothing.
     */
    var currentOrderStatus = -1 //当前状态

    /**
     * Filled from the detail response. Until that arrives it is empty, so picking a driver or
     * loading the group's drivers sends an empty group id.
     */
    var mGroupId = "" //运输组id

    /**
     * Set only from the DriverListActivity result in onActivityResult, and sent with
     * modifyOrderAddDriver there.
     */
    var driverId: String? = "" //司机id

    /**
     * Holds the orderWeighImg entry of type 1 from the detail response. It stays null when the
     * response has no such entry, and the weighing dialogs receive it as it is.
     */
    var weightListDetail1: WeighingListDetailBean? = null

    /**
     * Holds the entry of type 2, filled the same way. Only WeighingListDetailDialog reads it.
     */
    var weightListDetail2: WeighingListDetailBean? = null

    /**
     * Keeps the open upload dialog so the upload success observers can dismiss it before
     * finishing.
     */
    var weightDialog: BasePopupView? = null

    /**
     * Weight and remark typed in the load (type 1) dialog. They are stored before the image upload
     * starts because the image result observer reads them to build the follow-up modify request.
     */
    var weightStr1: String? = ""
    var remarkStr1: String? = ""
    /**
     * Same pair for the discharge (type 2) dialog, read by the weightImage2LiveData observer.
     */
    var weightStr2: String? = ""
    var remarkStr2: String? = ""

    /**
     * Cache of the group's drivers. The dispatch button fetches only while it is empty, so one
     * successful fetch serves every later dispatch click on this screen.
     */
    var driverList: MutableList<DriverBean> = arrayListOf()

    companion object {
        // Launches the screen with the order number stored under the "order_no" key that
        // getParameter reads back.
        fun start(context: Context, order_no: String) {
            context.startActivity(
                Intent(context, OrderDetailActivity::class.java).putExtra(
                    "order_no",
                    order_no
                )
            )
        }
    }

    override fun getParameter() {
        super.getParameter()
        // Runs before initData, so order_no is set by the time the first detail request is made.
        order_no = intent.getStringExtra("order_no")
    }

    override fun getLayoutId(): Int = R.layout.activity_order_detail

    override fun initData(savedInstanceState: Bundle?) {
        // Registers the load-state overlay on the scroll content. Its reload listener shows the
        // loading state again and repeats the detail request for the same order_no.
        mLoadService = LoadSir.getDefault().register(mBinding.nsvContent, Callback.OnReloadListener {
            mLoadService.showCallback(LoadingCallback::class.java)
            mViewModel.getOrderDetail(order_no)
        })
        mBinding.myTitleBar.setLeft(_mActivity)
        mBinding.myTitleBar.setTitle("订单详情")
        // The picked driver comes back through onActivityResult, which then sends the dispatch
        // request right away.
        mBinding.llChooseDriver.onClick {                     //点击选择司机
            DriverListActivity.startChoose(_mActivity, mGroupId)
        }

        mBinding.btnCancelOrder.onClick {  //取消订单
            // Only the confirm button's callback runs. It shows loading and asks to delete the
            // order, and delOrderLiveData delivers the outcome.
            XPopup.Builder(_mActivity)
                .asCustom(
                    ConfirmDialog(
                        _mActivity,
                        "确认要取消该订单吗？",
                        "我再想想",
                        "确认"
                    ) {
                        showLoading()
                        mViewModel.delOrder(order_no)
                    }).show()
        }

        mBinding.btnCancelDistribute.onClick { //取消派单
            // Same confirm pattern as cancel order. The result arrives on
            // cancelDistributeLiveData.
            XPopup.Builder(_mActivity)
                .asCustom(
                    ConfirmDialog(
                        _mActivity,
                        "确认要取消派单任务吗？",
                        "我再想想",
                        "确认"
                    ) {
                        showLoading()
                        mViewModel.modifyOrderDelDriver(order_no)
                    }).show()
        }

        mBinding.btnDistribute.onClick { //派单
            // The first click fetches the group's drivers, and the driverAllListLiveData observer
            // opens the picker. Later clicks open it at once from the cache.
            if (driverList.isEmpty()){
                showLoading()
                mViewModel.getGroupDriverAll(mGroupId)
            }else{
                showDriverList()//展示司机列表
            }
        }

        mBinding.btnWeighingList.onClick { //过磅单操作
            // The dialog type depends on the status. A status other than these two does nothing,
            // and the confirm listener ignores any callback whose type differs from the type this
            // dialog was built with.
            if (currentOrderStatus == OrderConstants.OrderStatusLoading) { //已签收：上传装货过磅单
                weightDialog =
                    XPopup.Builder(_mActivity).autoFocusEditText(false).autoOpenSoftInput(false)
                        .asCustom(
                            WeighingListDialog(
                                _mActivity,
                                WeighingListDialog.opLoad,
                                weightListDetail1,
                                object : WeighingListDialog.IConfirmListener {
                                    // Weight and remark are stored before the upload because the
                                    // upload response is handled elsewhere. That observer needs
                                    // them to build the modifyOrderWeighingList1 request.
                                    override fun confirm(type: Int, path: String, weight: String?, remark: String?) {
                                        if (type == WeighingListDialog.opLoad) {
                                            weightStr1 = weight
                                            remarkStr1 = remark
                                            showLoading()
                                            // First step of a two-request chain: the image is
                                            // uploaded, then weightImage1LiveData delivers its URL
                                            // and the order is updated.
                                            mViewModel.uploadWeightImage1(
                                                path,
                                            )
                                        }
                                    }
                                })).apply {
                            show()
                        }
            } else if (currentOrderStatus == OrderConstants.OrderStatusLoadFinish) { //装货中：上传卸货过磅单
                // Discharge branch. The chain is the same but uses the *2 fields,
                // uploadWeightImage2 and weightImage2LiveData.
                weightDialog =
                    XPopup.Builder(_mActivity).autoFocusEditText(false).autoOpenSoftInput(false)
                        .asCustom(
                            WeighingListDialog(
                                _mActivity,
                                WeighingListDialog.opDischarge,
                                weightListDetail1,
                                object : WeighingListDialog.IConfirmListener {
                                    // Acts only when the dialog reports the discharge type. It
                                    // stores weight and remark for the weightImage2LiveData
                                    // observer and then starts the upload.
                                    override fun confirm(type: Int, path: String, weight: String?, remark: String?) {
                                        if (type == WeighingListDialog.opDischarge) {
                                            weightStr2 = weight
                                            remarkStr2 = remark
                                            showLoading()
                                            mViewModel.uploadWeightImage2(
                                                path
                                            )
                                        }
                                    }
                                })).apply {
                            show()
                        }
            }
        }

        mBinding.btnSeeWeighingList.onClick { //查看过磅单
            // Mode 1 is passed while the status is OrderStatusLoadFinish and mode 2 while it is
            // OrderStatusDischarge. Both weighing entries are passed either way, and other
            // statuses show nothing.
            if (currentOrderStatus == OrderConstants.OrderStatusLoadFinish) {
                XPopup.Builder(_mActivity).autoFocusEditText(false).autoOpenSoftInput(false)
                    .asCustom(
                        WeighingListDetailDialog(
                            _mActivity,
                            1,
                            weightListDetail1,
                            weightListDetail2
                        )
                    ).show()
            } else if (currentOrderStatus == OrderConstants.OrderStatusDischarge) {
                XPopup.Builder(_mActivity).autoFocusEditText(false).autoOpenSoftInput(false)
                    .asCustom(
                        WeighingListDetailDialog(
                            _mActivity,
                            2,
                            weightListDetail1,
                            weightListDetail2
                        )
                    ).show()
            }
        }

        // First load. It shows the loading overlay and requests the detail, and the
        // orderDetailLiveData observer in registerData handles the answer.
        mLoadService.showCallback(LoadingCallback::class.java)
        mViewModel.getOrderDetail(order_no)//获取详情
    }

    /**
     * Calling the factory's create directly builds a new OrderViewModel each time. That instance
     * is not kept in the activity's ViewModelStore.
     */
    override fun initViewModel(): OrderViewModel =
        ViewModelProvider.NewInstanceFactory().create(OrderViewModel::class.java)

    override fun registerData() {
        // Renders the detail. The block unwraps getData() with !!, so it expects every response it
        // receives to carry data.
        mViewModel.orderDetailLiveData.observe(this) {     //详情
            handleDataLoadSir(it, "获取订单信息失败") {
                val detail = it.getData()!!
                // Status and group id are kept because the click handlers and
                // DriverListActivity.startChoose read them later.
                currentOrderStatus = detail.orderStatus
                mGroupId = detail.groupId
                mBinding.tvOrderCode.text = "订单号:${detail.orderNo}"
                mBinding.tvOrderStatusName.text = detail.orderStatusName
                mBinding.tvStartLocationName.text = detail.startLocationName
                mBinding.tvEndLocationName.text = detail.endLocationName
                // orEmpty() turns a null remark into an empty string, so the label shows its
                // prefix and no text.
                mBinding.tvRemark.text = "备注：${detail.remark.orEmpty()}"
                mBinding.stlGoodsName.setContent(detail.goodsName)
                mBinding.stlWeight.setContent(detail.weight)
                mBinding.stlGroup.setContent(detail.groupName)
                mBinding.stlDriver.setContent(detail.driveName)

                mBinding.stlStartLocationName.setContent(detail.startLocationName)
                mBinding.stlEndLocationName.setContent(detail.endLocationName)
                mBinding.stlDistance.setContent(detail.distance)

                mBinding.tvGroup.text = detail.groupName

                // Each entry is sorted by its type. A later entry of the same type replaces an
                // earlier one, and types other than 1 and 2 are ignored. Entries found here are
                // not cleared on reload, so a missing entry leaves the previous value in place.
                if (detail.orderWeighImg != null && detail.orderWeighImg.size > 0) {
                    for (item in detail.orderWeighImg) {
                        if (item.type == 1) {
                            weightListDetail1 = item
                            //装货单状态，有值上传时间
                            mBinding.stlLoadGoodsDate.setContent(weightListDetail1!!.createtime)
                        } else if (item.type == 2) {
                            weightListDetail2 = item
                            //卸货单状态，有值上传时间
                            mBinding.stlDischargeGoodsDate.setContent(weightListDetail2!!.createtime)
                        }
                    }
                }

                // Read at render time. Together with the order status it picks one of the branches
                // below.
                val userType = UserModel.getInstance().userType

                // The visibility table is keyed by status and then by user type. A pair with no
                // branch (for example OrderStatusDispatching with a driver user) changes no
                // visibility. Whatever the layout or an earlier render set then stays.
                when (detail.orderStatus) {
                    OrderConstants.OrderStatusDispatching -> {
                        when (userType) {     //订单未签收
                            UserModel.userTypeGroupLeader -> { //调度：派单任务+经营组显示指派人
                                // A leader on an order waiting for dispatch sees only the dispatch
                                // button and the choose-driver row. The driver row and both slip
                                // date rows are hidden.
                                setBtnVisibility(
                                    cancelOrder = false,
                                    cancelDistribute = false,
                                    distribute = true,
                                    weighingList = false,
                                    seeWeighingList = false
                                )
                                showChooseDriverLayout()
                                mBinding.stlDriver.visibility = View.GONE
                                mBinding.stlLoadGoodsDate.visibility = View.GONE
                                mBinding.stlDischargeGoodsDate.visibility = View.GONE
                            }
                            UserModel.userTypeChiefAdmin -> { //老板：取消订单+经营组显示指派人
                                // The chief admin on the same status can only cancel the order.
                                // The group row shows the plain group name.
                                setBtnVisibility(
                                    cancelOrder = true,
                                    cancelDistribute = false,
                                    distribute = false,
                                    weighingList = false,
                                    seeWeighingList = false
                                )
                                showGroupLayout(detail.groupName)
                                mBinding.stlDriver.visibility = View.GONE
                                mBinding.stlLoadGoodsDate.visibility = View.GONE
                                mBinding.stlDischargeGoodsDate.visibility = View.GONE
                            }
                        }
                    }
                    OrderConstants.OrderStatusLoading -> {    //订单已签收
                        when (userType) {
                            UserModel.userTypeGroupLeader -> {   //调度：取消派单+经营组显示指派人+派单司机
                                // After dispatch, a leader can only cancel the dispatch. The group
                                // row shows the fixed prefix joined to the driver name.
                                setBtnVisibility(
                                    cancelOrder = false,
                                    cancelDistribute = true,
                                    distribute = false,
                                    weighingList = false,
                                    seeWeighingList = false
                                )
                                showGroupLayout("组员-${detail.driveName}")
                                mBinding.stlDriver.visibility = View.VISIBLE
                                mBinding.stlLoadGoodsDate.visibility = View.GONE
                                mBinding.stlDischargeGoodsDate.visibility = View.GONE
                            }
                            UserModel.userTypeDriver -> {  //司机：过磅单+司机信息
                                // A driver on this status gets the upload button, which opens the
                                // load dialog through the OrderStatusLoading branch of the click
                                // handler.
                                setBtnVisibility(
                                    cancelOrder = false,
                                    cancelDistribute = false,
                                    distribute = false,
                                    weighingList = true,
                                    seeWeighingList = false
                                )
                                showDriverInfoLayout()
                                mBinding.tvDriverName.text = detail.driveName
                                // The avatar loads as a circle. The default drawable stands in
                                // when the URL is missing or fails.
                                GlideUtils.loadCircleWithDefault(
                                    _mActivity,
                                    detail.driverAvatar,
                                    mBinding.ivDriverHeaderImage,
                                    R.drawable.default_user_avatar
                                )
                                mBinding.stlDriver.visibility = View.VISIBLE
                                mBinding.stlLoadGoodsDate.visibility = View.GONE
                                mBinding.stlDischargeGoodsDate.visibility = View.GONE
                            }
                            UserModel.userTypeChiefAdmin -> { //老板：取消订单+经营组显示指派人+派单司机
                                setBtnVisibility(
                                    cancelOrder = true,
                                    cancelDistribute = false,
                                    distribute = false,
                                    weighingList = false,
                                    seeWeighingList = false
                                )
                                // The admin's group row joins the group name and the driver name
                                // with a hyphen, for example "GroupA-Li" (placeholder names).
                                showGroupLayout("${detail.groupName}-${detail.driveName}")
                                mBinding.stlDriver.visibility = View.VISIBLE
                                mBinding.stlLoadGoodsDate.visibility = View.GONE
                                mBinding.stlDischargeGoodsDate.visibility = View.GONE
                            }
                        }
                    }
                    OrderConstants.OrderStatusLoadFinish -> {  //装货中
                        when (userType) {
                            UserModel.userTypeGroupLeader -> {   //调度：查看过磅单+司机信息
                                // From this status on, leaders and admins get only the view-slips
                                // button. The load date row becomes visible, since the type 1
                                // entry may have filled it.
                                setBtnVisibility(
                                    cancelOrder = false,
                                    cancelDistribute = false,
                                    distribute = false,
                                    weighingList = false,
                                    seeWeighingList = true
                                )
                                showGroupLayout("组员-${detail.driveName}")

                                mBinding.stlDriver.visibility = View.VISIBLE
                                mBinding.stlLoadGoodsDate.visibility = View.VISIBLE
                                mBinding.stlDischargeGoodsDate.visibility = View.GONE
                            }
                            UserModel.userTypeDriver -> {//司机：上传过磅单+司机信息
                                // A driver here gets the upload button again, and the click
                                // handler opens the discharge dialog for this status.
                                setBtnVisibility(
                                    cancelOrder = false,
                                    cancelDistribute = false,
                                    distribute = false,
                                    weighingList = true,
                                    seeWeighingList = false
                                )
                                showDriverInfoLayout()
                                mBinding.tvDriverName.text = detail.driveName
                                GlideUtils.loadCircleWithDefault(
                                    _mActivity,
                                    detail.driverAvatar,
                                    mBinding.ivDriverHeaderImage,
                                    R.drawable.default_user_avatar
                                )

                                mBinding.stlDriver.visibility = View.VISIBLE
                                mBinding.stlLoadGoodsDate.visibility = View.VISIBLE
                                mBinding.stlDischargeGoodsDate.visibility = View.GONE
                            }

                            UserModel.userTypeChiefAdmin -> {            //老板：查看过磅单+组员司机信息
                                setBtnVisibility(
                                    cancelOrder = false,
                                    cancelDistribute = false,
                                    distribute = false,
                                    weighingList = false,
                                    seeWeighingList = true
                                )
                                showGroupLayout("${detail.groupName}-${detail.driveName}")
                                mBinding.stlDriver.visibility = View.VISIBLE
                                mBinding.stlLoadGoodsDate.visibility = View.VISIBLE
                                mBinding.stlDischargeGoodsDate.visibility = View.GONE
                            }
                        }
                    }
                    OrderConstants.OrderStatusDischarge -> {   //卸货中
                        when (userType) {
                            UserModel.userTypeGroupLeader -> {   //调度：查看过磅单+司机信息
                                // On this status every role sees both date rows. Only the view
                                // button is shown, so uploads are no longer offered.
                                setBtnVisibility(
                                    cancelOrder = false,
                                    cancelDistribute = false,
                                    distribute = false,
                                    weighingList = false,
                                    seeWeighingList = true
                                )
                                showGroupLayout("组员-${detail.driveName}")
                                mBinding.stlDriver.visibility = View.VISIBLE
                                mBinding.stlLoadGoodsDate.visibility = View.VISIBLE
                                mBinding.stlDischargeGoodsDate.visibility = View.VISIBLE
                            }
                            UserModel.userTypeDriver -> { //司机：查看过磅单+司机信息
                                // A driver here can only view the slips. The click handler then
                                // opens WeighingListDetailDialog in mode 2.
                                setBtnVisibility(
                                    cancelOrder = false,
                                    cancelDistribute = false,
                                    distribute = false,
                                    weighingList = false,
                                    seeWeighingList = true
                                )
                                showDriverInfoLayout()
                                mBinding.tvDriverName.text = detail.driveName
                                GlideUtils.loadCircleWithDefault(
                                    _mActivity,
                                    detail.driverAvatar,
                                    mBinding.ivDriverHeaderImage,
                                    R.drawable.default_user_avatar
                                )
                                mBinding.stlDriver.visibility = View.VISIBLE
                                mBinding.stlLoadGoodsDate.visibility = View.VISIBLE
                                mBinding.stlDischargeGoodsDate.visibility = View.VISIBLE
                            }

                            UserModel.userTypeChiefAdmin -> {  //老板：查看过磅单+司机信息
                                setBtnVisibility(
                                    cancelOrder = false,
                                    cancelDistribute = false,
                                    distribute = false,
                                    weighingList = false,
                                    seeWeighingList = true
                                )
                                showGroupLayout("${detail.groupName}-${detail.driveName}")
                                mBinding.stlDriver.visibility = View.VISIBLE
                                mBinding.stlLoadGoodsDate.visibility = View.VISIBLE
                                mBinding.stlDischargeGoodsDate.visibility = View.VISIBLE
                            }
                        }
                    }
                }

            }
        }

        // On success it shows a toast and posts a cancel event, so observers of opOrderEventTag
        // can react to this order_no. It then closes the screen. The other success observers below
        // follow the same toast, post, finish order.
        mViewModel.delOrderLiveData.observe(this) { //删除订单/取消
            handleDataEmptySuccess(it, "取消订单失败") {
                showToast("已取消订单！")
                LiveEventBus.get<OpOrderEvent>(OrderConstants.opOrderEventTag)
                    .post(OpOrderEvent(OpOrder.cancel, order_no))
                finish()
            }
        }

        // Posts a cancelDistribute event for this order before closing.
        mViewModel.cancelDistributeLiveData.observe(this) { //取消派单
            handleDataEmptySuccess(it, "取消派单失败") {
                showToast("已取消派单！")
                LiveEventBus.get<OpOrderEvent>(OrderConstants.opOrderEventTag)
                    .post(OpOrderEvent(OpOrder.cancelDistribute, order_no))
                finish()
            }
        }

        // Posts a distribute event for this order before closing.
        mViewModel.distributeOrderLiveData.observe(this) {  //派单
            handleDataEmptySuccess(it, "派单失败") {
                showToast("派单成功！")
                LiveEventBus.get<OpOrderEvent>(OrderConstants.opOrderEventTag)
                    .post(OpOrderEvent(OpOrder.distribute, order_no))
                finish()
            }
        }

        mViewModel.weightImage1LiveData.observe(this) {  //上传过磅单1
            // Second step of the load chain. It sends the uploaded image URL with type 1 and the
            // weight and remark stored when the dialog was confirmed.
            handleData(it, "上传过磅单图片失败，请重试！") {
                showLoading()
                mViewModel.modifyOrderWeighingList1(
                    order_no,
                    1,
                    it.getData()!!.url,
                    weightStr1,
                    remarkStr1,
                )
            }
        }

        mViewModel.modifyOrderWeighingList1LiveData.observe(this) {
            handleDataEmptySuccess(it, "上传过磅单失败!") {
                showToast("上传过磅单成功！")
                // The dialog is dismissed only while it is still showing, so one that is already
                // closed is left alone.
                if (weightDialog != null && weightDialog!!.isShown) {
                    weightDialog!!.dismiss()
                }
                // Posts a loadGoods event, then finishes.
                LiveEventBus.get<OpOrderEvent>(OrderConstants.opOrderEventTag)
                    .post(OpOrderEvent(OpOrder.loadGoods, order_no))
                finish()
            }
        }

        mViewModel.weightImage2LiveData.observe(this) {  //上传过磅单2
            // Second step of the discharge chain: same as type 1 but with type 2 and weightStr2
            // and remarkStr2.
            handleData(it, "上传过磅单图片失败，请重试！") {
                showLoading()
                mViewModel.modifyOrderWeighingList2(
                    order_no,
                    2,
                    it.getData()!!.url,
                    weightStr2,
                    remarkStr2
                )
            }
        }

        mViewModel.modifyOrderWeighingList2LiveData.observe(this) {
            handleDataEmptySuccess(it, "上传过磅单失败!") {
                showToast("上传过磅单成功！")
                // Dismisses the upload dialog if it is still showing, then posts a dischargeGoods
                // event and finishes.
                if (weightDialog != null && weightDialog!!.isShown) {
                    weightDialog!!.dismiss()
                }
                LiveEventBus.get<OpOrderEvent>(OrderConstants.opOrderEventTag)                  //卸货单
                    .post(OpOrderEvent(OpOrder.dischargeGoods, order_no))
                finish()
            }
        }
        // Replaces the whole cache with the response and opens the picker. Because of clear() a
        // repeat fetch never duplicates entries.
        mViewModel.driverAllListLiveData.observe(this) {   //查找组员
            handleData(it, "获取组内司机失败！") {
                driverList.clear()
                driverList.addAll(it.getData()!!)
                showDriverList()
            }
        }
    }

    //展示司机列表
    fun showDriverList() {
        // Each driver becomes one wheel option whose id is drivePid. The chosen id is sent as the
        // driver for this order, so an empty list gives a picker with nothing to choose.
        val options = arrayListOf<OptionEntity>()
        driverList.forEach {
            options.add(OptionEntity(it.drivePid, it.name))
        }
        XPopup.Builder(this).enableDrag(false).asCustom(WheelChooseItemDialog(
            this,
            options
        ) { id, name ->
            showLoading()
            // The chosen option's id goes straight to the dispatch request, and its name is not
            // used.
            mViewModel.modifyOrderAddDriver(
                order_no, id
            )
        }).show()
    }


    /**
     * Second way to dispatch. The picked name is shown in the choose-driver row and the driver id
     * is sent at once.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is used only when extras exist and both requestCode and resultCode equal 500:
        // the chosen driver is dispatched for this order. Anything else is ignored.
        if (null != data && data.extras != null && requestCode == DriverListActivity.code_choose_Driver && resultCode == DriverListActivity.code_choose_Driver) {
            val driverName = data.extras!!.getString("driverName")
            // orEmpty() sends an empty id when the extras hold no "driverId".
            driverId = data.extras!!.getString("driverId")
            mBinding.tvChooseDriver.text = driverName
            showLoading()
            mViewModel.modifyOrderAddDriver(order_no, driverId.orEmpty())
        }
    }

    /**
     * 防止重复点击，两次点击间隔需超过1500毫秒
     */
    private inline fun View.onClick(crossinline block: () -> Unit) {
        // A click runs the block only when more than 1500 ms have passed since the last accepted
        // click, as tracked by the imported lastClickTime. Checkable views always pass. With an
        // accepted click at 10000 ms, a click at 11000 is dropped (difference 1000), while one at
        // 11600 runs (difference 1600).
        setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > 1500L || this is Checkable) {
                // Only accepted clicks refresh the timestamp, so dropped clicks do not extend the
                // wait.
                lastClickTime = currentTimeMillis
                block()
            }
        }
    }

    /**
     * 设置按钮是否显示
     */
    private fun setBtnVisibility(
        cancelOrder: Boolean,
        cancelDistribute: Boolean,
        distribute: Boolean,
        weighingList: Boolean,
        seeWeighingList: Boolean,
    ) {
        // GONE rather than INVISIBLE, so hidden buttons take no space and the visible ones close
        // up.
        mBinding.btnCancelOrder.visibility = if (cancelOrder) View.VISIBLE else View.GONE
        mBinding.btnCancelDistribute.visibility = if (cancelDistribute) View.VISIBLE else View.GONE
        mBinding.btnDistribute.visibility = if (distribute) View.VISIBLE else View.GONE
        mBinding.btnWeighingList.visibility = if (weighingList) View.VISIBLE else View.GONE
        mBinding.btnSeeWeighingList.visibility = if (seeWeighingList) View.VISIBLE else View.GONE
    }

    /**
     * 经营组显示
     */
    private fun showGroupLayout(groupText: String?) {
        // The three header helpers each show exactly one of llGroup, llChooseDriver and
        // llDriverInfo and hide the other two. Calling one therefore resets whatever an earlier
        // render set.
        mBinding.llGroup.visibility = View.VISIBLE
        mBinding.tvGroup.text = groupText
        mBinding.llChooseDriver.visibility = View.GONE
        mBinding.llDriverInfo.visibility = View.GONE
    }

    /**
     * 选择司机显示
     */
    private fun showChooseDriverLayout() {
        // Used only for a leader on an order waiting for dispatch, where the row opens
        // DriverListActivity.
        mBinding.llGroup.visibility = View.GONE
        mBinding.llChooseDriver.visibility = View.VISIBLE
        mBinding.llDriverInfo.visibility = View.GONE
    }


    private fun showDriverInfoLayout() {
        // Used for the driver user type. The caller fills in the name and avatar after this call.
        mBinding.llGroup.visibility = View.GONE
        mBinding.llChooseDriver.visibility = View.GONE
        mBinding.llDriverInfo.visibility = View.VISIBLE
    }
}
