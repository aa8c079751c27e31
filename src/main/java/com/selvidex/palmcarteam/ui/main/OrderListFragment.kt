/*
 * Shows the order list for one status tab, with pull-to-refresh and paging. getParameter reads the
 * status, and initData sets up the LoadSir wrapper, the refresh and load-more listeners and an
 * adapter over dataList. onLazyInitView loads the first page through getOrderListLazy, whose
 * result replaces the list. Refresh and load-more go through getOrderList, whose result clears the
 * list on page 1 and appends otherwise. page and dataList are shared by all of these paths, and a
 * bus listener in registerData auto-refreshes the tab when an order operation elsewhere affects
 * it.
 */
package com.selvidex.palmcarteam.ui.main

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lormetor.common.net.DataState
import com.lormetor.lib_common.base.BaseMyActivity
import com.lormetor.lib_common.utils.DensityUtils
import com.selvidex.palmcarteam.R
import com.selvidex.palmcarteam.constants.OrderConstants
import com.selvidex.palmcarteam.constants.OpOrder
import com.selvidex.palmcarteam.constants.OpOrderEvent
import com.selvidex.palmcarteam.databinding.FragmentOrderListBinding
import com.selvidex.palmcarteam.token.BaseTokenFragment
import com.selvidex.palmcarteam.ui.main.adapter.OrderListAdapter
import com.selvidex.palmcarteam.ui.main.bean.OrderInfoBean
import com.selvidex.palmcarteam.viewmodel.OrderViewModel
import com.selvidex.palmcarteam.widget.decoration.LinearDecoration
import com.belronor.common.loadsir.LoadingCallback
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kingja.loadsir.core.LoadSir

class OrderListFragment : BaseTokenFragment<FragmentOrderListBinding, OrderViewModel>() {

    companion object {
        /**
         * Stored under "type" and read back in getParameter; a missing value falls back to
         * OrderStatusAll (全部).
         */
        fun newInstance(type: Int): OrderListFragment {
            val fragment = OrderListFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    //0 全部 1 待派单 2 待装货 3 已装货 4 已卸货
    var orderType = OrderConstants.OrderStatusAll
    /**
     * Number of the most recently requested page, starting at 1; load-more raises it before the
     * request, and error() lowers it again on failure.
     */
    var page = 1

    /**
     * The adapter holds this same list instance, so it is changed in place and then
     * notifyDataSetChanged is called, never reassigned.
     */
    var dataList:MutableList<OrderInfoBean> = mutableListOf()
    lateinit var mAdapter: OrderListAdapter


    override fun getLayoutId(): Int {
        return R.layout.fragment_order_list
    }

    override fun getParameter() {
        super.getParameter()
        orderType = requireArguments().getInt("type", OrderConstants.OrderStatusAll)
    }

    override fun initData() {
        // Tapping the LoadSir status page shows loading again and repeats the first-page lazy
        // load.
        mLoadService = LoadSir.getDefault().register(mBinding.refreshLayout) {
            mLoadService.showCallback(LoadingCallback::class.java)
            page = 1
            mViewModel.getOrderListLazy(orderType,page)
        }

        mBinding.refreshLayout.setOnRefreshListener { //刷新
            // Resetting to 1 makes the success handler clear the list before adding the new rows.
            page = 1
            mViewModel.getOrderList(orderType,page)
        }
        mBinding.refreshLayout.setOnLoadMoreListener { //加载更多
            // For example, if the request for page 2 fails, error() steps page back to 1, so the
            // next load-more asks for page 2 again.
            page+=1
            mViewModel.getOrderList(orderType,page)
        }

        val recyclerView = mBinding.recyclerView
        recyclerView.addItemDecoration(
            LinearDecoration(
                DensityUtils.dip2px(_mActivity, 10f),
                DensityUtils.dip2px(_mActivity, 15f)
            )
        )
        recyclerView.layoutManager = LinearLayoutManager(_mActivity)
        mAdapter = OrderListAdapter(dataList)
        //单条点击
        mAdapter.setOnItemClickListener { adapter, view, position ->
            OrderDetailActivity.start(_mActivity,dataList[position].orderNo)
        }
        //按钮点击
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            OrderDetailActivity.start(_mActivity,dataList[position].orderNo)
        }

        recyclerView.adapter = mAdapter
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Loads only when the page first becomes visible, and goes through the lazy LiveData so
        // the result replaces the whole list.
        mLoadService.showCallback(LoadingCallback::class.java)
        page = 1
        mViewModel.getOrderListLazy(orderType,page)
    }



    override fun initViewModel(): OrderViewModel {
        return ViewModelProvider.NewInstanceFactory().create(OrderViewModel::class.java)
    }

    override fun registerData() {
        // Each tab refreshes only for operations that can move an order into or out of its status.
        // Cancel checks whether the order is currently listed here; cancel-distribute also refreshes
        // 待派单, where the order returns.
        LiveEventBus.get<OpOrderEvent>(OrderConstants.opOrderEventTag).observe(this){
            when(it.op){
                OpOrder.create -> { // 新增订单 刷新  待派单/全部订单
                    if(OrderConstants.OrderStatusAll == orderType || OrderConstants.OrderStatusDispatching == orderType){
                        // autoRefresh fires the refresh listener, which resets page to 1 and
                        // reloads through getOrderList.
                        mBinding.refreshLayout.autoRefresh()
                    }
                }
                OpOrder.cancel -> { // 取消订单 刷新 包含订单号的界面
                    // containOrder only sees the pages loaded so far, so a cancelled order that
                    // sits on a page not yet fetched does not trigger a refresh on a filtered tab.
                    if(OrderConstants.OrderStatusAll == orderType  || containOrder(it.orderNo)){
                        mBinding.refreshLayout.autoRefresh()
                    }
                }
                OpOrder.distribute -> { // 派单 刷新 待派单/待装货/全部
                    if(OrderConstants.OrderStatusAll == orderType  ||  OrderConstants.OrderStatusDispatching == orderType || OrderConstants.OrderStatusLoading == orderType){
                        mBinding.refreshLayout.autoRefresh()
                    }
                }
                OpOrder.cancelDistribute -> { // 取消派单 刷新 待派单/包含订单号的界面
                    if(OrderConstants.OrderStatusAll == orderType  ||  OrderConstants.OrderStatusDispatching == orderType  ||  containOrder(it.orderNo)){
                        mBinding.refreshLayout.autoRefresh()
                    }
                }
                OpOrder.loadGoods -> { // 装货  刷新 待装货/已装货/全部
                    if(OrderConstants.OrderStatusAll == orderType  || OrderConstants.OrderStatusLoading == orderType || OrderConstants.OrderStatusLoadFinish == orderType){
                        mBinding.refreshLayout.autoRefresh()
                    }
                }
                OpOrder.dischargeGoods -> { // 卸货  刷新 已装货 /已卸货/全部
                    if(OrderConstants.OrderStatusAll == orderType  || OrderConstants.OrderStatusLoadFinish == orderType || OrderConstants.OrderStatusDischarge == orderType){
                        mBinding.refreshLayout.autoRefresh()
                    }
                }
            }
        }

        mViewModel.orderListLazyLiveData.observe(this) {
            // On success the whole list is replaced, which is why clear comes before addAll.
            handleDataLoadSir(it,"获取订单信息失败！") {
                mLoadService.showSuccess()
                dataList.clear()
                dataList.addAll(it.data!!)
                // Fewer than 10 rows means no further page, so 7 orders turn load-more off; this
                // path never turns it back on, unlike the paged observer.
                if(dataList.size < 10) {
                    mBinding.refreshLayout.setEnableLoadMore(false)
                }
                mAdapter.notifyDataSetChanged()
            }
            addEmptyView()
        }

        mViewModel.orderListLiveData.observe(this) {
            // Both indicators are stopped before the result is checked, so whichever one was
            // running ends on success and on failure alike.
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            handleDataSilent(it.dataState,object: BaseMyActivity.INetDataSilent {
                override fun success() {
                    if(page == 1){
                        dataList.clear()
                    }
                    val data = it.data!!
                    // Applies the same 10-row page test, but a full page re-enables load-more; for
                    // example, a refresh returning 10 rows after an earlier 7-row page turns it
                    // back on.
                    if(data.size < 10) {
                        mBinding.refreshLayout.setEnableLoadMore(false)
                    }else{
                        mBinding.refreshLayout.setEnableLoadMore(true)
                    }
                    dataList.addAll(data)
                    mAdapter.notifyDataSetChanged()
                }

                override fun error() {
                   // Only pages above 1 are rolled back, so page never goes below 1.
                   if(page > 1) page -=1
                   // Only server errors are shown to the user; other failure states stay silent
                   // apart from the stopped indicators.
                   if(it.dataState == DataState.state_server_error){
                       showToast(it.msg)
                   }
                }

            })
            // Runs after every result, success or failure, so the adapter has an empty layout to
            // show whenever the list ends up empty.
            addEmptyView()
        }
    }

    /**
     * 是否包含订单号
     */
    private fun containOrder(orderNo:String?):Boolean{
        // A null or empty order number matches nothing.
        if(TextUtils.isEmpty(orderNo)) return false
        dataList.forEach {
            if(it.orderNo == orderNo){
                return  true
            }
        }
        return false
    }



    //添加空布局
    private fun addEmptyView(){
        // The empty layout is inflated only once; the check stops it being rebuilt on every
        // result.
        if(!mAdapter.hasEmptyView()){
            val emptyView: View = LayoutInflater.from(_mActivity).inflate(R.layout.empty_list_nodata, null, false)
            mAdapter.setEmptyView(emptyView)
        }
    }

}
