/*
 * Shows a driver's car-use applications in a pull-to-refresh list, with a header that opens the
 * new-application screen and the usage-record screen. The first load runs through onLazyInitView
 * or the LoadSir retry. It calls getApplyRecordLazy, whose LiveData also switches LoadSir from
 * loading to success. Pull-down refresh and load-more call getApplyRecord, whose LiveData feeds a
 * second observer, and the page field tracks the requested page across both. Apply, cancel, start
 * and end events from LiveEventBus trigger an automatic refresh. Both observers mutate the
 * dataList that the adapter was built on, then notify the adapter.
 */
package com.selvidex.palmcarteam.ui.usecar

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lormetor.common.net.DataState
import com.lormetor.lib_common.base.BaseMyActivity
import com.lormetor.lib_common.utils.singleClick
import com.selvidex.palmcarteam.R
import com.selvidex.palmcarteam.constants.UseCarConstants
import com.selvidex.palmcarteam.constants.OpUseCar
import com.selvidex.palmcarteam.constants.OpUseCarEvent
import com.selvidex.palmcarteam.databinding.FragmentDriverUseCarBinding
import com.selvidex.palmcarteam.token.BaseTokenFragment
import com.selvidex.palmcarteam.ui.usecar.adapter.UserCarAppListAdapter
import com.selvidex.palmcarteam.ui.usecar.bean.UserCarInfoBean
import com.selvidex.palmcarteam.viewmodel.UseCarViewModel
import com.belronor.common.loadsir.LoadingCallback
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kingja.loadsir.core.LoadSir

/**
 * 用车管理Ui展示
 */
class DriverUseCarFragment : BaseTokenFragment<FragmentDriverUseCarBinding, UseCarViewModel>() {
    companion object {
        fun newInstance(): DriverUseCarFragment {
            return DriverUseCarFragment()
        }
    }

    lateinit var mAdapter: UserCarAppListAdapter
    /**
     * 1-based page of the latest request. A full reload resets it to 1, load-more raises it, and a
     * failed later page lowers it again.
     */
    private var page = 1
    /**
     * This same instance is handed to the adapter, so observers change it in place rather than
     * replacing it, and the click handlers read ids from it by position.
     */
    var dataList: MutableList<UserCarInfoBean> = ArrayList()

    override fun getLayoutId(): Int = R.layout.fragment_driver_use_car


    @SuppressLint("InflateParams")
    override fun initData() {
        //loadsir注册
        mLoadService = LoadSir.getDefault().register(mBinding.refreshLayout) {
            mLoadService.showCallback(LoadingCallback::class.java)
            page = 1
            mViewModel.getApplyRecordLazy(page)

        }
        mBinding.myTitleBar.setTitle("用车管理")


        //下拉刷新
        mBinding.refreshLayout.setOnRefreshListener {
            page = 1
            mViewModel.getApplyRecord(page)
        }

        //上拉加载更多
        mBinding.refreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request. The error branch undoes this, so the next
            // load-more asks for the same page again.
            page += 1
            mViewModel.getApplyRecord(page)
        }

        mBinding.recyclerView.layoutManager = LinearLayoutManager(_mActivity)

        mAdapter = UserCarAppListAdapter(dataList)

        // Keeps the header shown while the empty view is displayed, so both entry buttons stay
        // reachable with no data.
        mAdapter.headerWithEmptyEnable = true
        val headerView: View =
            LayoutInflater.from(_mActivity).inflate(R.layout.header_usecar_fragment_normal, null)
        val clAddApply = headerView.findViewById<ConstraintLayout>(R.id.clAddApply)
        val clUserCarRecord = headerView.findViewById<ConstraintLayout>(R.id.clUserCarRecord)
        clAddApply.singleClick {
            ApplyUseCarActivity.start(_mActivity)

        }

        clUserCarRecord.singleClick {
            DriverUseCarRecordActivity.start(_mActivity)
        }
        mAdapter.addHeaderView(headerView)
        mAdapter.setOnItemClickListener { _, _, position ->
            DriverUseCarApplyDetailActivity.start(
                _mActivity,
                (dataList[position].id)
            )
        }


        // Child clicks open the same detail screen as a whole-row click.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            DriverUseCarApplyDetailActivity.start(_mActivity, (dataList[position].id))

        }

        mBinding.recyclerView.adapter = mAdapter

    }

    /**
     * First visible load: shows the loading state and fetches page 1 via the lazy path.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        mLoadService.showCallback(LoadingCallback::class.java)
        page = 1
        mViewModel.getApplyRecordLazy(page)
    }

    override fun setImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this)
            .statusBarView(mBinding.myTitleBar.viewStatusBar)
            .statusBarDarkFont(false)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()
    }


    /**
     * Calling the factory's create directly builds a new instance rather than taking one from the
     * fragment's ViewModelStore.
     */
    override fun initViewModel(): UseCarViewModel {
        return ViewModelProvider.NewInstanceFactory().create(
            UseCarViewModel::class.java
        )
    }

    override fun registerData() {

        // Any other op is ignored. autoRefresh fires the refresh listener, which reloads page 1.
        LiveEventBus.get<OpUseCarEvent>(UseCarConstants.opUseCarEventTag).observe(this@DriverUseCarFragment) {
            when (it.op) {
                OpUseCar.apply, OpUseCar.cancel, OpUseCar.startUseCar, OpUseCar.endUseCar
                -> {
                    mBinding.refreshLayout.autoRefresh()
                }
                else -> {}

            }
        }

        // The lazy result replaces the whole list. Load-more is only switched off here, e.g. 7
        // rows disables it, while 10 or more leaves it unchanged.
        mViewModel.driverUsecarListLazyLiveData.observe(this@DriverUseCarFragment) {
            handleDataLoadSir(it, "获取用车信息失败！") {
                mLoadService.showSuccess()
                dataList.clear()
                dataList.addAll(it.data!!)
                //不满10条，禁止上拉加载
                if (dataList.size < 10) {
                    mBinding.refreshLayout.setEnableLoadMore(false)
                }
                mAdapter.notifyDataSetChanged()
            }
            // Runs whether or not the load succeeded.
            addEmptyView()
        }


        mViewModel.driverUsecarListLiveData.observe(this@DriverUseCarFragment) {
            // Both spinners stop first, whatever the outcome.
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            handleDataSilent(it.dataState, object : BaseMyActivity.INetDataSilent {
                override fun success() {
                    // Page 1 replaces the list and later pages append. For example, a page 2 of 10
                    // rows keeps load-more on, and a page of 4 rows turns it off.
                    if (page == 1) {
                        dataList.clear()
                    }
                    //不满10条，禁止上拉加载
                    if (it.data!!.size < 10) {
                        mBinding.refreshLayout.setEnableLoadMore(false)
                    } else {
                        mBinding.refreshLayout.setEnableLoadMore(true)
                    }
                    dataList.addAll(it.data!!)
                    mAdapter.notifyDataSetChanged()
                }

                override fun error() {
                    if (page > 1) {
                        page--
                    }
                    // Only server errors are shown to the user. Other failures stay silent apart
                    // from the page rollback.
                    if (it.dataState === DataState.state_server_error) {
                        showToast(it.msg)
                    }
                }
            })
            //自定义空布局的内容样式
            addEmptyView()

        }
    }

    private fun addEmptyView() {
        // The check means the empty layout is inflated and attached once, and later calls reuse
        // it.
        if (!mAdapter.hasEmptyView()) {
            val emptyView: View =
                LayoutInflater.from(_mActivity).inflate(R.layout.empty_list_nodata2, null, false)
            mAdapter.setEmptyView(emptyView)
        }
    }

}
