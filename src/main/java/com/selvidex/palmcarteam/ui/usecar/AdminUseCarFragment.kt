/*
 * Shows the administrator's paged list of car-use review requests, topped by a header with two
 * entry tiles, where tapping a row opens its review detail. The first page is loaded lazily behind
 * a LoadSir loading view registered on the refresh layout. Pull-to-refresh and load-more then
 * request pages through a second view-model call, whose result is observed separately. Both
 * observers fill dataList, which is passed to the adapter, changed in place, and followed by
 * notifyDataSetChanged. An admin-review event on the bus forces a refresh.
 */
package com.selvidex.palmcarteam.ui.usecar

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Checkable

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.lormetor.common.net.DataState
import com.lormetor.lib_common.base.BaseMyActivity
import com.lormetor.lib_common.utils.getLastClickTime
import com.lormetor.lib_common.utils.setLastClickTime
import com.selvidex.palmcarteam.R
import com.selvidex.palmcarteam.constants.UseCarConstants
import com.selvidex.palmcarteam.constants.OpUseCar
import com.selvidex.palmcarteam.constants.OpUseCarEvent
import com.selvidex.palmcarteam.databinding.FragmentAdminUsecarBinding
import com.selvidex.palmcarteam.token.BaseTokenFragment
import com.selvidex.palmcarteam.ui.usecar.adapter.UseCarReviewListAdapter
import com.selvidex.palmcarteam.ui.usecar.bean.UserCarInfoBean
import com.selvidex.palmcarteam.ui.usecar.carmanager.CarManagerActivity
import com.selvidex.palmcarteam.viewmodel.UseCarViewModel
import com.belronor.common.loadsir.LoadingCallback
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kingja.loadsir.core.LoadSir

/**
 * @description:    管理员端-用车管理
 */
class AdminUseCarFragment :
    BaseTokenFragment<FragmentAdminUsecarBinding, UseCarViewModel>() {


    /**
     * One-based page counter: reset to 1 on refresh or retry, raised on load-more, and lowered
     * again when a later page fails.
     */
    var page = 1

    lateinit var mAdapter: UseCarReviewListAdapter

    var dataList: MutableList<UserCarInfoBean> = mutableListOf()

    companion object {
        fun newInstance(): AdminUseCarFragment {
            return AdminUseCarFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_admin_usecar
    }

    override fun initViewModel(): UseCarViewModel {
        val factory = ViewModelProvider.NewInstanceFactory()
        return factory.create(UseCarViewModel::class.java)
    }

    override fun initData() {
        // The retry callback shows loading again and reloads page 1 through the lazy call, whose
        // observer replaces the whole list.
        mLoadService = LoadSir.getDefault().register(mBinding.refreshLayout) { v ->
            mLoadService.showCallback(LoadingCallback::class.java)
            page = 1
            mViewModel.getAdminReviewListLazy(page)
        }


        mBinding.myTitleBar.setTitle("用车管理")

        mBinding.refreshLayout.setOnRefreshListener {
            page = 1
            mViewModel.getAdminReviewList(page)
        }

        mBinding.refreshLayout.setOnLoadMoreListener {
            // The page is raised before the request, so error() must step it back or the failed
            // page would be skipped on the next load-more.
            page++
            mViewModel.getAdminReviewList(page)
        }

        mBinding.recyclerView.layoutManager = LinearLayoutManager(_mActivity)
        mAdapter = UseCarReviewListAdapter(dataList)
        // Keeps the header visible while the empty view is shown, so both entry tiles stay
        // reachable on an empty list.
        mAdapter.headerWithEmptyEnable = true

        val headerView = LayoutInflater.from(_mActivity)
            .inflate(R.layout.header_usecar_fragment_admin, null)
        val clCarManager = headerView.findViewById<ConstraintLayout>(R.id.clCarManager)
        val clReviewRecord = headerView.findViewById<ConstraintLayout>(R.id.clReviewRecord)

        // Ignore repeated clicks within 1500 ms
        clCarManager.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Example: a tap 1000 ms after the last accepted one fails the 1500 ms test and is
            // dropped, while a tap at 1600 ms opens the screen and stores the new time.
            if (currentTimeMillis - clCarManager.getLastClickTime() > 1500L || clCarManager is Checkable) {
                clCarManager.setLastClickTime(currentTimeMillis)
                CarManagerActivity.start(_mActivity)
            }
        }

        clReviewRecord.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - clReviewRecord.getLastClickTime() > 1500L || clReviewRecord is Checkable) {
                clReviewRecord.setLastClickTime(currentTimeMillis)
                AdminUseCarReviewRecordActivity.start(_mActivity)
            }
        }
        mAdapter.addHeaderView(headerView)

        // A whole-row click and a child-view click both open the same detail screen, passing the
        // row's id and false.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            AdminUseCarReviewDetailActivity.start(
                _mActivity,
                dataList[position].id,
                false
            )
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            AdminUseCarReviewDetailActivity.start(
                _mActivity,
                dataList[position].id,
                false
            )

        }

        mBinding.recyclerView.adapter = mAdapter
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Runs when the fragment is first shown: it shows loading and fetches page 1 through the
        // lazy path.
        mLoadService.showCallback(LoadingCallback::class.java)
        page = 1
        mViewModel.getAdminReviewListLazy(page)
    }

    override fun setImmersionBar() {
        ImmersionBar.with(this).statusBarView(mBinding.myTitleBar.viewStatusBar)
            .statusBarDarkFont(false)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()
    }

    override fun registerData() {

        // Only the adminReview operation reacts. autoRefresh fires the refresh listener above,
        // which reloads page 1.
        LiveEventBus.get<OpUseCarEvent>(UseCarConstants.opUseCarEventTag).observe(this) {
            when (it.op) {
                OpUseCar.adminReview -> {
                    mBinding.refreshLayout.autoRefresh()
                }
                else -> {}
            }
        }

        mViewModel.adminUsecarReviewListLazyLiveData.observe(this) {
            // The block runs on success and replaces the list. A page shorter than ten items turns
            // load-more off, and a full page leaves the current setting unchanged.
            handleDataLoadSir(it,"获取用车信息失败！"){
                mLoadService.showSuccess()
                dataList.clear()
                dataList.addAll(it.data!!)
                if (dataList.size < 10) {
                    mBinding.refreshLayout.setEnableLoadMore(false)
                }
                mAdapter.notifyDataSetChanged()
            }

            // Called after every result, success or failure. The empty view is installed only
            // once.
            addEmptyView()
        }

        mViewModel.adminUsecarReviewListLiveData.observe(this) {
            // Both indicators are stopped because this observer serves both refresh and load-more
            // requests.
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            handleDataSilent(it.dataState, object : BaseMyActivity.INetDataSilent {
                override fun success() {
                    // Page 1 replaces the list and later pages append. For example, if page 3
                    // returns 7 items, they are appended and load-more is switched off.
                    if (page == 1) {
                        dataList.clear()
                    }
                    if (it.data!!.size < 10) {
                        mBinding.refreshLayout.setEnableLoadMore(false)
                    } else {
                        mBinding.refreshLayout.setEnableLoadMore(true)
                    }
                    dataList.addAll(it.data!!)
                    mAdapter.notifyDataSetChanged()
                }

                override fun error() {
                    // Steps back the page raised by load-more, so that the same page is requested
                    // again next time.
                    if (page > 1)
                        page--

                    if (it.dataState == DataState.state_server_error)
                        showToast(it.msg)
                }

            })

            addEmptyView()
        }
    }

    private fun addEmptyView() {
        // The check stops the empty layout being inflated again on every result.
        if (!mAdapter.hasEmptyView()) {
            val emptyView = LayoutInflater.from(_mActivity)
                .inflate(R.layout.empty_list_nodata2, null, false)
            mAdapter.setEmptyView(emptyView)
        }
    }

}
