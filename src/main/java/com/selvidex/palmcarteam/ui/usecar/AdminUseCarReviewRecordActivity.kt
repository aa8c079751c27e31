/*
 * Shows an admin's use-car review records in a searchable, paged list, and opens a detail screen
 * when a row is tapped. initData puts LoadSir over the content area and wires the search box,
 * pull-to-refresh and load-more. It then requests page 1 through the lazy call. registerData
 * observes two streams: the lazy one fills the list on the first load or a reload, and the other
 * serves refresh and load-more. The shared page counter and dataList link the callbacks to the
 * observers: page decides whether a result replaces or extends the list, and the adapter renders
 * dataList directly.
 */
package com.selvidex.palmcarteam.ui.usecar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.lormetor.common.net.DataState
import com.lormetor.lib_common.base.BaseMyActivity
import com.lormetor.lib_common.bsview.MySearchLayout
import com.lormetor.lib_common.utils.DensityUtils
import com.selvidex.palmcarteam.R
import com.selvidex.palmcarteam.databinding.ActivityAdminUsecarReviewRecordBinding
import com.selvidex.palmcarteam.token.BaseTokenActivity
import com.selvidex.palmcarteam.ui.usecar.adapter.AdminUseCarReviewRecordAdapter
import com.selvidex.palmcarteam.ui.usecar.bean.UserCarInfoBean
import com.selvidex.palmcarteam.viewmodel.UseCarViewModel
import com.selvidex.palmcarteam.widget.decoration.LinearDecoration
import com.belronor.common.loadsir.LoadingCallback
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadSir

class AdminUseCarReviewRecordActivity : BaseTokenActivity<ActivityAdminUsecarReviewRecordBinding, UseCarViewModel>() {
    lateinit var mAdapter: AdminUseCarReviewRecordAdapter
    /**
     * Backing list of the adapter, changed in place and followed by notifyDataSetChanged, so the
     * adapter must keep this same instance.
     */
    var dataList = mutableListOf<UserCarInfoBean>()
    /**
     * Starts at 1, is reset to 1 on refresh or reload, goes up before a load-more request and goes
     * back down when that request fails.
     */
    var page = 1

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AdminUseCarReviewRecordActivity::class.java))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_admin_usecar_review_record

    override fun initViewModel(): UseCarViewModel {
        return ViewModelProvider.NewInstanceFactory().create(UseCarViewModel::class.java)
    }

    override fun initData(savedInstanceState: Bundle?) {
        //LoadSir注册
        mLoadService = LoadSir.getDefault().register(mBinding.llContent, Callback.OnReloadListener {
            // A reload always starts again from page 1 with an empty search string, whatever text
            // is in the search box.
            mLoadService.showCallback(LoadingCallback::class.java)
            page = 1
            mViewModel.getAdminReviewRecordLazy(page, "")
        })

        //业务代码
        mBinding.let {
            it.myTitleBar.setTitle("审核记录")
            it.myTitleBar.setLeft(_mActivity)
            it.searchLayout.setSearchListener(object : MySearchLayout.SearchListener {
                override fun onStartSearch(text: String) {
                    // Searching only triggers autoRefresh, so the refresh listener runs and
                    // requests page 1 with the current search text.
                    mBinding.refreshLayout.autoRefresh()
                }

                override fun onClear() {
                }

            })
            it.refreshLayout.setOnRefreshListener {
                page = 1
                mViewModel.getAdminReviewRecord(page, mBinding.searchLayout.getSearchStr())
            }
            it.refreshLayout.setOnLoadMoreListener {
                // Incremented before the request; error() undoes it so a retry asks for the same
                // page.
                page++
                mViewModel.getAdminReviewRecord(page, mBinding.searchLayout.getSearchStr())
            }

            it.recyclerView.setLayoutManager(LinearLayoutManager(_mActivity))
            it.recyclerView.addItemDecoration(
                LinearDecoration(
                    DensityUtils.dip2px(_mActivity, 10f),
                    DensityUtils.dip2px(_mActivity, 15f)
                )
            )
            mAdapter = AdminUseCarReviewRecordAdapter(dataList)
            // Position indexes dataList directly, so the list and the adapter must stay in step.
            mAdapter.setOnItemClickListener { adapter, view, position ->
                AdminUseCarReviewDetailActivity.start(_mActivity, dataList[position].id,true)
            }
            it.recyclerView.setAdapter(mAdapter)
        }

        //获取审核记录
        mLoadService.showCallback(LoadingCallback::class.java)
        page = 1
        mViewModel.getAdminReviewRecordLazy(page, "")
    }

    override fun registerData() {
        mViewModel.adminUsecarReviewRecordLazyLiveData.observe(this) {
            handleDataLoadSir(it, "获取审核记录失败！") {
                mLoadService.showSuccess()
                dataList.clear()
                dataList.addAll(it.data!!)
                // Fewer than 10 rows means there is no next page; for example, 7 rows turns
                // load-more off. This path never turns it back on; only the refresh observer does
                // that.
                if (dataList.size < 10) {
                    mBinding.refreshLayout.setEnableLoadMore(false)
                }
                mAdapter.notifyDataSetChanged()
            }
            addEmptyView()
        }
        mViewModel.adminUsecarReviewRecordLiveData.observe(this) {
            // Both are finished on every emission, because the observer cannot tell which gesture
            // started the request.
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            handleDataSilent(it.dataState, object : BaseMyActivity.INetDataSilent {
                override fun success() {

                    // Page 1 replaces the list and later pages append to it; for example, page 3
                    // with 10 rows brings the list to 30.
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
                    // Never goes below 1, so a failed first page stays at 1.
                    if (page > 1) {
                        page--
                    }
                    if (it.dataState == DataState.state_server_error) {
                        showToast(it.msg)
                    }
                }
            })
            addEmptyView()
        }
    }

    /**
     * Inflates and sets the empty view only once; later calls see hasEmptyView and do nothing.
     */
    fun addEmptyView() {
        if (!mAdapter.hasEmptyView()) {
            val emptyView = LayoutInflater.from(_mActivity).inflate(R.layout.empty_list_nodata, null, false)
            mAdapter.setEmptyView(emptyView)
        }
    }
}
